/*
 * Pre-orders a luck bag; bag id and count travel in the caller's JSON body. The reply Bean gives
 * the price, the order id and the seconds left to pay.
 */
package cn.lantarex.gcmc.app.luckbag.api;

import com.hjq.http.config.IRequestApi;

/**
 * 福袋预下单，请求体 {"bagId","bagNum"}；closeOrderTime 为剩余支付秒数
 */
public class LuckPayApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/campaignBag/prepayBag";
    }

    public final static class Bean {

        private String price;
        private String orderId;
        /**
         * A primitive long, so an absent value reads as 0 seconds.
         */
        private long closeOrderTime;

        public String getPrice() {
            return price;
        }

        public String getOrderId() {
            return orderId;
        }

        public long getCloseOrderTime() {
            return closeOrderTime;
        }
    }
}
