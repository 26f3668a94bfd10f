/*
 * Loads one order line chosen for after-sale; setGid stores the line's suoId in gid and returns
 * the request for chaining. The reply Bean combines three parts: the after-sale types the line
 * allows, the line itself (DingdanGoodDTO with its norms), and its parent order (DingdanDTO with
 * two addresses).
 */
package cn.lantarex.gcmc.app.order.aftersale.api;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

/**
 * One order line picked for after-sale (gid carries the line's suoId), with the types it allows
 * (canAftersaleType: 0 仅退款, 1 退货退款, 2 换货) and its order.
 */
public class OrderAfterSalesShopApi implements IRequestApi {

    public String gid;

    public OrderAfterSalesShopApi setGid(String gid) {
        this.gid = gid;
        return this;
    }

    @Override
    public String getApi() {
        return "/Aftersale/findOneDDGoods";
    }

    public static final class Bean {
        /**
         * Holds the codes 0, 1 or 2. An empty list leaves no type to offer, and null means the
         * reply omitted the field.
         */
        public List<Integer> canAftersaleType;
        public DingdanGoodDTO dingdanGood;
        public DingdanDTO dingdan;

        public static class DingdanGoodDTO {
            public String suoId;
            public String ordernum;
            public String gname;
            public String aidname;
            public String photoPath;
            /**
             * A primitive int, so a missing count reads as 0.
             */
            public int num;
            public String finalGoodsPrice;
            public ArrayList<NormsDTO> norms;

            public static class NormsDTO {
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

        public static class DingdanDTO {
            public String id;
            /**
             * Boxed, so an omitted flag stays null instead of false.
             */
            public Boolean isCampaign;
            /**
             * deliveryAddres and addressObj share AddressDTO; either one is null when the reply
             * leaves it out.
             */
            public AddressDTO deliveryAddres;
            public AddressDTO addressObj;
        }

        /**
         * For a self-pickup order orgName is the store and province holds the store address.
         */
        public static class AddressDTO {
            public String consignee;
            public String telephone;
            public String orgName;
            public String province;
            public String city;
            public String district;
            public String street;
            public String detailedAddress;
        }
    }
}
