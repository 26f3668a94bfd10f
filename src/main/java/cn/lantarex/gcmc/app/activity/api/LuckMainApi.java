/*
 * Requests the turntable home data. Its Bean holds two counts plus the raffle and invitation
 * records, all read through getters only. TurntableBigApi calls the same path.
 */
package cn.lantarex.gcmc.app.activity.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 转盘首页：抽奖次数、邀请人数、抽奖记录、邀请记录
 */
public class LuckMainApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/luckDeaw/turnplateIndex";
    }

    public final static class Bean {

        /**
         * The counts are ints, so a reply that omits them reads as 0 rather than null.
         */
        private int rafflesNum;
        private int recommendNum;
        /**
         * Either list stays null when the reply has no such key, so check it before iterating.
         */
        private List<RafflesListDTO> rafflesList;
        private List<RecommendListDTO> recommendList;

        public int getRafflesNum() {
            return rafflesNum;
        }

        public int getRecommendNum() {
            return recommendNum;
        }

        public List<RafflesListDTO> getRafflesList() {
            return rafflesList;
        }

        public List<RecommendListDTO> getRecommendList() {
            return recommendList;
        }

        /**
         * One raffle record: its time and the goods name and image path.
         */
        public static class RafflesListDTO {

            private String createTime;
            private String goodsName;
            private String goodsImgPath;

            public String getCreateTime() {
                return createTime;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImgPath() {
                return goodsImgPath;
            }
        }

        /**
         * One invitation record: its date and a user's nickname.
         */
        public static class RecommendListDTO {

            private String recDate;
            private String userNickName;

            public String getRecDate() {
                return recDate;
            }

            public String getUserNickName() {
                return userNickName;
            }
        }
    }
}
