/*
 * Describes a request to the shop campaign list endpoint and the shape of one campaign offer in
 * its response. The request object declares no fields of its own, so getApi's path is all it
 * contributes. Bean carries one offer: shop and goods identifiers, the normal price next to the
 * campaign price, stock, a purchase count and a list of per-spec entries in ShopCampaignSkuDTO.
 * Callers read the parsed data through the getters, and the setters let code adjust an item after
 * it has been filled.
 */
package cn.lantarex.gcmc.app.homepage.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class ShopCampaignApi implements IRequestApi {
    @Override
    public String getApi() {
        // The path is relative, so the HTTP library joins it to its configured host, and only the
        // endpoint segment belongs here.
        return "/shopCampaign/queryList";
    }

    /**
     * Response data is matched to fields by their names, not by getter names. Renaming a field
     * therefore stops it from being filled, even when its getter stays the same.
     */
    public final static class Bean {
        private String campaignId;
        private String shopId;
        private int buyNum;
        /**
         * goodsPrice and campaignPrice are independent doubles, and nothing here checks that the
         * campaign price is lower or that either price is positive.
         */
        private double goodsPrice;
        private double campaignPrice;
        /**
         * campaignStock is a plain int with no bounds check, so a zero or negative count reaches
         * callers unchanged.
         */
        private int campaignStock;
        private String goodsName;
        private String goodsImgPath;
        private String goodsId;
        private String shopName;
        private String shopGoodsClassify;
        private String campaignGoodsId;
        private String campaignType;
        private int closeOrderTime;
        private String shopImg;
        /**
         * fastJump, shopName and shopImg have getters but no setters, so code outside the Bean can
         * read them but not change them.
         */
        private String fastJump;

        /**
         * This list stays null when the response holds no entries for it, so guard it with a null
         * check before looping over it.
         */
        private List<ShopCampaignSkuDTO> shopCampaignSku;

        public String getFastJump() {
            return fastJump;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopImg() {
            return shopImg;
        }

        public String getShopId() {
            return shopId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getCampaignId() {
            return campaignId;
        }

        public void setCampaignId(String campaignId) {
            this.campaignId = campaignId;
        }

        public String getCampaignGoodsId() {
            return campaignGoodsId;
        }

        public void setCampaignGoodsId(String campaignGoodsId) {
            this.campaignGoodsId = campaignGoodsId;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public double getCampaignPrice() {
            return campaignPrice;
        }

        public void setCampaignPrice(double campaignPrice) {
            this.campaignPrice = campaignPrice;
        }

        public String getShopGoodsClassify() {
            return shopGoodsClassify;
        }

        public void setShopGoodsClassify(String shopGoodsClassify) {
            this.shopGoodsClassify = shopGoodsClassify;
        }

        public int getCampaignStock() {
            return campaignStock;
        }

        public void setCampaignStock(int campaignStock) {
            this.campaignStock = campaignStock;
        }

        public String getGoodsImgPath() {
            return goodsImgPath;
        }

        public void setGoodsImgPath(String goodsImgPath) {
            this.goodsImgPath = goodsImgPath;
        }

        public String getCampaignType() {
            return campaignType;
        }

        public void setCampaignType(String campaignType) {
            this.campaignType = campaignType;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public int getCloseOrderTime() {
            return closeOrderTime;
        }

        public void setCloseOrderTime(int closeOrderTime) {
            this.closeOrderTime = closeOrderTime;
        }

        /**
         * Returns the stored list itself, so any change a caller makes to it also changes this
         * Bean's list.
         */
        public List<ShopCampaignSkuDTO> getShopCampaignSku() {
            return shopCampaignSku;
        }

        public void setShopCampaignSku(List<ShopCampaignSkuDTO> shopCampaignSku) {
            this.shopCampaignSku = shopCampaignSku;
        }

        /**
         * One spec of the goods, keyed by goodsId and goodsAttributesId. Its campaignStock and
         * campaignPrice are separate from the same-named fields on the enclosing Bean, and nothing
         * here keeps them in step.
         */
        public static class ShopCampaignSkuDTO {

            private String goodsId;
            private int campaignStock;
            private double campaignPrice;
            /**
             * specPrice is an int, unlike the double prices around it, so it holds whole values
             * only.
             */
            private int specPrice;
            private String goodsAttributesId;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public int getCampaignStock() {
                return campaignStock;
            }

            public void setCampaignStock(int campaignStock) {
                this.campaignStock = campaignStock;
            }

            public double getCampaignPrice() {
                return campaignPrice;
            }

            public void setCampaignPrice(double campaignPrice) {
                this.campaignPrice = campaignPrice;
            }

            public int getSpecPrice() {
                return specPrice;
            }

            public void setSpecPrice(int specPrice) {
                this.specPrice = specPrice;
            }

            public String getGoodsAttributesId() {
                return goodsAttributesId;
            }

            public void setGoodsAttributesId(String goodsAttributesId) {
                this.goodsAttributesId = goodsAttributesId;
            }
        }
    }
}
