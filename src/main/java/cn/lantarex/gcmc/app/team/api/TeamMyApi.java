/*
 * Holds only a reply shape, not a request; Bean matches TeamApi.Bean field for field but is a
 * separate type, so any edit has to be repeated in each.
 */
package cn.lantarex.gcmc.app.team.api;

import java.util.List;

/**
 * 全部团队 / 指定成员的团队的回复（请求路径见 TeamViewModel.initDataTeamMyLiveData）
 */
public class TeamMyApi {

    public static final class Bean {
        public String totalNumber;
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
