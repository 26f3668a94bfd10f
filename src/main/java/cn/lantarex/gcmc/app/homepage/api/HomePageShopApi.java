/*
 * Requests the goods under one home footer tag, with type, subId and id set through chained
 * setters and held in private fields. Each reply item has the same shape as GuessLikeApi.Bean,
 * except that its image key is imagePath, not imgPath. So the two types cannot be filled from the
 * same JSON unchanged.
 */
package cn.lantarex.gcmc.app.homepage.api;

import cn.lantarex.gcmc.app.shopdetails.api.ShopDetailsApi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * Goods of one home footer tag.
 */
public class HomePageShopApi implements IRequestApi {
    private String type;
    private String subId;
    private String id;

    public HomePageShopApi setType(String type) {
        this.type = type;
        return this;
    }

    public HomePageShopApi setSubId(String subId) {
        this.subId = subId;
        return this;
    }

    public HomePageShopApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "/category/home-footer";
    }

    public static final class Bean {
        /**
         * This is null when the reply omits the list, so check it before adapting it.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String id;
            private String name;
            private String shopGoodsClassify;
            private double price;
            private String imagePath;
            /**
             * Shares its campaign type with ShopDetailsApi.Bean, so a campaign is read in the same
             * shape as there.
             */
            private ShopDetailsApi.Bean.CampaignGoodsDTO campaignGoods;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getShopGoodsClassify() {
                return shopGoodsClassify;
            }

            public double getPrice() {
                return price;
            }

            public String getImagePath() {
                return imagePath;
            }

            public ShopDetailsApi.Bean.CampaignGoodsDTO getCampaignGoods() {
                return campaignGoods;
            }

            /** Declared for the search and category beans, whose campaignConfig has this type. */
            public static class CampaignConfigDTO {
                /**
                 * Nests one SaleInfoDTO. valid is a boolean, so it reads false when missing, and
                 * the other three fields stay null.
                 */
                private SaleInfoDTO saleInfo;

                public static class SaleInfoDTO {
                    private String activityName;
                    private String activityVal;
                    private String description;
                    private boolean valid;
                }
            }
        }
    }
}
