/*
 * Describes a request to /cart/totalAmountInfo sent with a JSON body and uses Bean as the shape of
 * its reply. ShopListDTO is a cart line that can travel in intents or bundles, because both it and
 * its nested attribute type are Serializable.
 */
package cn.lantarex.gcmc.app.shopdetails.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/cart/totalAmountInfo";
    }

    public static final class Bean {
        /**
         * Boxed Double, so a price missing from the reply stays null rather than 0.0 and must be
         * checked before unboxing.
         */
        public Double totalGoodsPrice;
        public Double totalReducePrice;
        public Double totalPrice;
        public String campaignType;
    }

    public static class ShopListDTO implements Serializable {
        public String goodsId;
        public String attrId;
        public String goodsName;
        public String goodsPics;
        /**
         * quantity is text, unlike the Double prices, so it has to be parsed before any
         * arithmetic.
         */
        public String quantity;
        public String cid;
        public String skuName;
        public String campaignGoodsId;
        /**
         * Every element must be Serializable as well, or serializing the enclosing ShopListDTO
         * fails.
         */
        public List<GoodsAttrDTO> goodsAttr;
        public Double price;
        public Double campaignPrice;

        public static class GoodsAttrDTO implements Serializable {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
