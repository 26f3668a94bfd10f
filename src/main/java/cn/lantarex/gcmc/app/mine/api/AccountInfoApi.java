/*
 * Requests the user's account summary, returning the profit total, the points total and the team
 * figure.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

public class AccountInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/user/getAccountInfo";
    }

    public final static class Bean {

        /**
         * profitSum is a String while the other totals are ints, so any arithmetic on it needs
         * parsing first.
         */
        private String profitSum;
        private int pointsSum;
        private int team;

        public String getProfitSum() {
            return profitSum;
        }

        public void setProfitSum(String profitSum) {
            this.profitSum = profitSum;
        }

        public int getPointsSum() {
            return pointsSum;
        }

        public void setPointsSum(int pointsSum) {
            this.pointsSum = pointsSum;
        }

        public int getTeam() {
            return team;
        }

        public void setTeam(int team) {
            this.team = team;
        }
    }
}
