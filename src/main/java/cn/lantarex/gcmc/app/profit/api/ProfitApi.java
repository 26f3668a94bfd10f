/*
 * Requests the /profit/getProfitInfo path and describes the profit figures it returns. Because the
 * class does not implement IRequestType, the request uses the library's default body type rather
 * than a form body. The nested Bean only holds the returned values, with no calculation between
 * them.
 */
package cn.lantarex.gcmc.app.profit.api;

import com.hjq.http.config.IRequestApi;

public class ProfitApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/profit/getProfitInfo";
    }

    /**
     * Every amount is kept as a String exactly as received, so callers must parse it before doing
     * any arithmetic or comparison. A field missing from the response stays null. The Bean never
     * checks how the sums relate to their parts, for example whether the settled and unsettled
     * values add up to the total.
     */
    public static final class Bean {
        private String profit;

        private String teamProfit;

        private String settledSum;

        private String profitSum;

        private String settled;

        private String unsettled;

        private String teamUnsettled;

        private String unsettledSum;

        private String teamSettled;

        public String getSettledSum() {
            return settledSum;
        }

        public void setSettledSum(String settledSum) {
            this.settledSum = settledSum;
        }

        public String getProfitSum() {
            return profitSum;
        }

        public void setProfitSum(String profitSum) {
            this.profitSum = profitSum;
        }

        public String getSettled() {
            return settled;
        }

        public void setSettled(String settled) {
            this.settled = settled;
        }

        public String getUnsettled() {
            return unsettled;
        }

        public void setUnsettled(String unsettled) {
            this.unsettled = unsettled;
        }

        public String getTeamUnsettled() {
            return teamUnsettled;
        }

        public void setTeamUnsettled(String teamUnsettled) {
            this.teamUnsettled = teamUnsettled;
        }

        public String getUnsettledSum() {
            return unsettledSum;
        }

        public void setUnsettledSum(String unsettledSum) {
            this.unsettledSum = unsettledSum;
        }

        public String getTeamSettled() {
            return teamSettled;
        }

        public void setTeamSettled(String teamSettled) {
            this.teamSettled = teamSettled;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getTeamProfit() {
            return teamProfit;
        }

        public void setTeamProfit(String teamProfit) {
            this.teamProfit = teamProfit;
        }
    }
}
