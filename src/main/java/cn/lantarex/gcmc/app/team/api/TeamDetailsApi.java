/*
 * Describes one HTTP request for the EasyHttp library: the class gives the endpoint path through
 * IRequestApi.getApi, and the nested Bean holds one team member's details. Bean is a data holder
 * with one field per value, each read and written through a getter and setter pair, so it has no
 * logic for a JSON mapper to get around.
 */
package cn.lantarex.gcmc.app.team.api;

import com.hjq.http.config.IRequestApi;

/**
 * It declares no fields of its own, so nothing but the path is defined here.
 */
public class TeamDetailsApi implements IRequestApi {

    @Override
    public String getApi() {
        // A relative path, which EasyHttp resolves against the server base URL in its
        // configuration.
        return "/team/getTeamMemberDetails";
    }


    /**
     * Static nested class, so it can be created without an outer TeamDetailsApi instance, as
     * reflection-based JSON mappers such as Gson need.
     */
    public static final class Bean{

        /**
         * Field names must match their keys exactly for a name-based mapper to fill them, so
         * renaming one leaves it unset.
         */
        private String userId;
        private String img;
        private String nickName;
        private String level;
        private String createTime;
        private String recommendNickName;
        /**
         * The order counts are ints: a field that is never set stays 0, so a missing count reads
         * the same as a real zero.
         */
        private int totalOrderNum;
        private int completeOrderNum;
        private int underwayOrderNum;
        private int afterSalesOrderNum;
        /**
         * The three kickback amounts are kept as String, unlike the integer counts, so they hold
         * the set text, such as a decimal value, without rounding; a field that is never set stays
         * null.
         */
        private String totalKickback;
        private String settleKickback;
        private String waitKickback;

        /**
         * The integral values are ints and default to 0 when never set; nothing here checks that
         * settle plus wait equals total.
         */
        private int totalIntegral;
        private int settleIntegral;
        private int waitIntegral;
        private int totalNumber;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRecommendNickName() {
            return recommendNickName;
        }

        public void setRecommendNickName(String recommendNickName) {
            this.recommendNickName = recommendNickName;
        }

        public int getTotalOrderNum() {
            return totalOrderNum;
        }

        public void setTotalOrderNum(int totalOrderNum) {
            this.totalOrderNum = totalOrderNum;
        }

        public int getCompleteOrderNum() {
            return completeOrderNum;
        }

        public void setCompleteOrderNum(int completeOrderNum) {
            this.completeOrderNum = completeOrderNum;
        }

        public int getUnderwayOrderNum() {
            return underwayOrderNum;
        }

        public void setUnderwayOrderNum(int underwayOrderNum) {
            this.underwayOrderNum = underwayOrderNum;
        }

        public int getAfterSalesOrderNum() {
            return afterSalesOrderNum;
        }

        public void setAfterSalesOrderNum(int afterSalesOrderNum) {
            this.afterSalesOrderNum = afterSalesOrderNum;
        }

        public String getTotalKickback() {
            return totalKickback;
        }

        public void setTotalKickback(String totalKickback) {
            this.totalKickback = totalKickback;
        }

        public String getSettleKickback() {
            return settleKickback;
        }

        public void setSettleKickback(String settleKickback) {
            this.settleKickback = settleKickback;
        }

        public String getWaitKickback() {
            return waitKickback;
        }

        public void setWaitKickback(String waitKickback) {
            this.waitKickback = waitKickback;
        }

        public int getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(int totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        public int getSettleIntegral() {
            return settleIntegral;
        }

        public void setSettleIntegral(int settleIntegral) {
            this.settleIntegral = settleIntegral;
        }

        public int getWaitIntegral() {
            return waitIntegral;
        }

        public void setWaitIntegral(int waitIntegral) {
            this.waitIntegral = waitIntegral;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }
    }
}
