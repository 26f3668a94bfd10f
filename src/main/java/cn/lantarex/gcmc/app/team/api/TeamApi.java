/*
 * Request descriptor for /team/getMyTeam. Its public fields hold the filter, sort and paging
 * values, and each chained setter returns this. The reply Bean pairs a total with a list of
 * members.
 */
package cn.lantarex.gcmc.app.team.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 我的团队（直推成员）
 */
public class TeamApi implements IRequestApi {

    public String criteria;
    public String sort;
    /**
     * Primitive ints default to 0 when no setter is called, so pageNum and pageSize should be set
     * explicitly.
     */
    public int pageNum;
    public int pageSize;

    public TeamApi setCriteria(String criteria) {
        this.criteria = criteria;
        return this;
    }

    public TeamApi setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public TeamApi setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public TeamApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "/team/getMyTeam";
    }

    public static final class Bean {
        public String totalNumber;
        /**
         * Null when the key is absent from the reply, so check it before iterating.
         */
        public List<PrimaryRecommendersDTO> primaryRecommenders;

        public static final class PrimaryRecommendersDTO {
            public String id;
            public String img;
            public String name;
            public String createtime;
            public String menuname;
            public String level;
            public int number;
        }
    }
}
