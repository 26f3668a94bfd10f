/*
 * Fetches the luck-bag purchase options; the request has no fields of its own, and each option in
 * the reply is one Bean.
 */
package cn.lantarex.gcmc.app.luckbag.api;

import com.hjq.http.config.IRequestApi;

/**
 * 福袋购买选项
 */
public class LuckPayListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/campaignBag/getBagConfigInfo";
    }

    public final static class Bean {

        private String id;
        /**
         * A double, unlike the string prices in the other luck-bag Beans, so the caller formats it
         * for display; an absent price reads as 0.0.
         */
        private double price;
        private String activityName;
        private String activityTag;

        public String getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityTag() {
            return activityTag;
        }
    }
}
