/*
 * Gives the shape of the points-detail list reply: one points value plus one entry per record.
 * Each entry carries orderId and pdId, the same names the user and team detail requests take.
 */
package cn.lantarex.gcmc.app.Integral.api;

import java.util.List;

/**
 * 积分明细列表的回复（请求路径见 IntegralViewModel.initDataIntegralAllAllList）
 */
public class IntegralListApi {

    public static final class Bean {
        public String points;
        public List<Level2PointsDetailsListDTO> level2PointsDetailsList;

        public static final class Level2PointsDetailsListDTO {
            public String name;
            public String cdate;
            public String integral;
            public String orderId;
            public String pdId;
        }
    }
}
