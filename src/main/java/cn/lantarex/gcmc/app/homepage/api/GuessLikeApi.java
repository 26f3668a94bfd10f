/*
 * Requests the suggested goods, each Bean being one item read through getters. price is a double,
 * so a missing key reads as 0.0. campaignGoods shares its type with ShopDetailsApi.Bean. The image
 * key is imgPath, while HomePageShopApi items use imagePath.
 */
package cn.lantarex.gcmc.app.homepage.api;

import cn.lantarex.gcmc.app.shopdetails.api.ShopDetailsApi;

import com.hjq.http.config.IRequestApi;

/**
 * Goods suggested to the user ("guess you like").
 */
public class GuessLikeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/user/guessYouLike";
    }

    public static final class Bean {
        private String id;
        private String name;
        private String shopGoodsClassify;
        private double price;
        private String imgPath;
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

        public String getImgPath() {
            return imgPath;
        }

        public ShopDetailsApi.Bean.CampaignGoodsDTO getCampaignGoods() {
            return campaignGoods;
        }
    }
}
