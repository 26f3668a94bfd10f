/*
 * Request descriptor for /team/getOthersTeams with the same chained filter, sort and paging
 * setters as TeamApi, plus setId to name the member. Every setter returns this so calls can be
 * chained.
 */
package cn.lantarex.gcmc.app.team.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 某个成员的下级团队
 */
public class TeamUserApi implements IRequestApi {

    public String criteria;
    public String sort;
    public int pageNum;
    public int pageSize;
    /**
     * A String that stays null until setId is called.
     */
    public String id;

    public TeamUserApi setCriteria(String criteria) {
        this.criteria = criteria;
        return this;
    }

    public TeamUserApi setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public TeamUserApi setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public TeamUserApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public TeamUserApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "/team/getOthersTeams";
    }

    public static final class Bean {
        /**
         * totalNumber is text, not a number, so parse it before comparing or summing.
         */
        public String totalNumber;
        public List<PrimaryRecommendersDTO> primaryRecommenders;

        public static final class PrimaryRecommendersDTO {
            public String id;
            public String img;
            public String name;
            public String createtime;
            public String menuname;
            public String level;
            /**
             * number is a primitive int, so a missing key reads as 0, while the string fields
             * beside it read as null.
             */
            public int number;
        }
    }
}
