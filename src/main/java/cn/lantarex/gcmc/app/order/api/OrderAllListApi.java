/*
 * Pages through all orders. setPageStart stores the page position as a string and returns the
 * request for chaining, and getApi names the path. Each Bean is one order with its receiver and
 * its goods lines. Every nested class implements Serializable so the whole tree can be put in an
 * Intent extra.
 */
package cn.lantarex.gcmc.app.order.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单, one page per request. The reply is a list of Bean; a Bean travels in an Intent, so it
 * and its parts are Serializable.
 */
public class OrderAllListApi implements IRequestApi {

    public String pagestart;

    public OrderAllListApi setPageStart(String pagestart) {
        this.pagestart = pagestart;
        return this;
    }

    @Override
    public String getApi() {
        return "/dingdan/FindAll";
    }

    public static final class Bean implements Serializable {
        public String id;
        public String ordernum;
        public String status;
        public String storename;
        public String createtime;
        public String payprice;
        /**
         * A primitive here, so a missing flag reads as false, unlike the boxed isCampaign in
         * OrderDetailsApi.Bean.
         */
        public boolean isCampaign;
        public List<Integer> orderButton;
        public List<Integer> orderHideButton;
        public DeliveryAddresDTO deliveryAddres;
        /**
         * One GoodlistDTO per goods line of the order; each line carries its own after-sale flag
         * and suoId.
         */
        public List<GoodlistDTO> goodlist;

        public static class DeliveryAddresDTO implements Serializable {
            public String consignee;
            public String telephone;
        }

        public static class GoodlistDTO implements Serializable {
            public String gid;
            public String gname;
            public String aidname;
            public String photoPath;
            public int num;
            public String gprice;
            public String campaignType;
            public String teamStatusText;
            /**
             * Primitive, so an absent flag reads as false and the line is treated as not eligible.
             */
            public boolean isCanAftersale;
            public String suoId;
            public String aftersaleReason;
            /**
             * Declared as ArrayList, a Serializable class, so this field can only hold a list that
             * serializes with the Bean.
             */
            public ArrayList<NormsBean> norms;

            /**
             * One spec key/value pair. It must stay Serializable because it is nested inside a
             * Bean sent through an Intent.
             */
            public static class NormsBean implements Serializable {
                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
