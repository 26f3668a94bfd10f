/*
 * Requests the points summary. Every figure in the reply arrives as a String, with the team*
 * fields beside the others, so parse them before doing arithmetic.
 */
package cn.lantarex.gcmc.app.Integral.api;

import com.hjq.http.config.IRequestApi;

/**
 * 用户积分汇总
 */
public class PointsInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/Points/getPointsInfo";
    }

    public static final class Bean {
        public String pointsSum;
        public String unsettledSum;
        public String settledSum;
        public String points;
        public String unsettled;
        public String settled;
        public String teamPoints;
        public String teamUnsettled;
        public String teamSettled;
    }
}
