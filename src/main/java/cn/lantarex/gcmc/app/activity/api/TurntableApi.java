/*
 * Requests one raffle result from a path outside /app/luckDeaw. The Bean reports whether a draw
 * was allowed and whether it won, together with the prize fields.
 */
package cn.lantarex.gcmc.app.activity.api;

import com.hjq.http.config.IRequestApi;

/**
 * 抽奖：isRafflesPower 是否有抽奖次数，isRaffles 是否中奖
 */
public class TurntableApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/campaignRafflesWeb/rafflesResult";
    }

    public final static class Bean {

        private boolean isRaffles;
        private boolean isRafflesPower;
        private String recordId;
        /**
         * This is an Integer, not an int, so it is null when the reply has no value. Unboxing it
         * into an int then throws NullPointerException.
         */
        private Integer goodsLevel;
        private String goodsImgPath;
        private String goodsName;

        /**
         * The boolean fields default to false, so a reply missing them reads as no draw right and
         * no win.
         */
        public boolean isRaffles() {
            return isRaffles;
        }

        public boolean isRafflesPower() {
            return isRafflesPower;
        }

        public String getRecordId() {
            return recordId;
        }

        public Integer getGoodsLevel() {
            return goodsLevel;
        }

        public String getGoodsImgPath() {
            return goodsImgPath;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
