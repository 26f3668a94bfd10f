/*
 * Fetches the detail of one order. setOrderSn stores the order number in ordernum and returns the
 * request for chaining, and getApi names the path. Compared with the list Bean, the reply Bean
 * adds totals, freight, an address, an invoice, per-line logistics and team-buy state. Every
 * nested class implements Serializable, so the Bean can travel in an Intent.
 */
package cn.lantarex.gcmc.app.order.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情 of one order number. The reply is a list holding that order; a Bean travels in an
 * Intent, so it and its parts are Serializable.
 */
public class OrderDetailsApi implements IRequestApi {

    public String ordernum;

    public OrderDetailsApi setOrderSn(String ordernum) {
        this.ordernum = ordernum;
        return this;
    }

    @Override
    public String getApi() {
        return "/dingdan/orderDetail";
    }

    public static final class Bean implements Serializable {
        public String id;
        public String ordernum;
        public String status;
        public String createtime;
        /**
         * allprice, allfeight and payprice all stay strings, so any arithmetic between them needs
         * parsing by the reader.
         */
        public String allprice;
        public String allfeight;
        public String payprice;
        /**
         * Primitive, so it defaults to false if omitted, while isCampaign below is boxed and
         * defaults to null.
         */
        public boolean isWhenEditAddress;
        public Boolean isCampaign;
        public List<Integer> orderButton;
        public List<Integer> orderHideButton;
        public AddressDTO address;
        /**
         * Null when the reply has no invoice part, so readers check it before showing invoice
         * fields.
         */
        public DingdanInvoiceDTO dingdanInvoice;
        public List<GoodlistDTO> goodlist;

        /**
         * For a self-pickup order orgName is the store and province holds the store address.
         */
        public static class AddressDTO implements Serializable {
            public String consignee;
            public String telephone;
            public String orgName;
            public String province;
            public String city;
            public String district;
            public String street;
            public String detailedAddress;
        }

        public static class DingdanInvoiceDTO implements Serializable {
            public String titleTypeName;
            public String titleName;
            public String titleTaxNum;
            public String titleMail;
        }

        public static class GoodlistDTO implements Serializable {
            public String gid;
            public String gname;
            public String aidname;
            public String photoPath;
            public int num;
            public String gprice;
            public String campaignType;
            /**
             * wlname and wlorder are kept per goods line rather than per order, so one order can
             * show different values for each line.
             */
            public String wlname;
            public String wlorder;
            public boolean isCanAftersale;
            public String suoId;
            public String aftersaleReason;
            public ArrayList<NormsDTO> norms;
            /**
             * Null for lines the reply sends no team-buy state for.
             */
            public CarouselDTO carousel;

            public static class NormsDTO implements Serializable {
                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * Team-buy state; closeOrderTime is the seconds left.
             */
            public static class CarouselDTO implements Serializable {
                public String status;
                public String text;
                public String secondText;
                public String teamText;
                public String teamNumsText;
                public String differenceNumberTextTitle;
                /**
                 * A boxed Long, so a missing countdown is null, not 0; unboxing it without a check
                 * throws NullPointerException.
                 */
                public Long closeOrderTime;
                /**
                 * Members carry only a name. An empty list shows no one, and null means the reply
                 * omitted the field.
                 */
                public List<TeamMemberDTO> teamMember;

                public static class TeamMemberDTO implements Serializable {
                    public String name;
                }
            }
        }
    }
}
