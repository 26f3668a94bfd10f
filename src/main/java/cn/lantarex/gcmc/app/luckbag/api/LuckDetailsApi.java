/*
 * Asks for the details of one luck-bag record; the class holds no fields, so the record id travels
 * only in the JSON body the caller sets. The reply Bean splits into two parts.
 * CampaignBagRecordDTO is the bought bag, with one DetailVOListDTO per goods item in it.
 * StoreInfoDTO is the store.
 */
package cn.lantarex.gcmc.app.luckbag.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 福袋记录详情，请求体 {"recordId"}
 */
public class LuckDetailsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/bag/recordDetail";
    }

    /**
     * Each part stays null when the reply omits it, so readers check campaignBagRecord and
     * storeInfo before use.
     */
    public final static class Bean {

        private CampaignBagRecordDTO campaignBagRecord;
        private StoreInfoDTO storeInfo;

        public CampaignBagRecordDTO getCampaignBagRecord() {
            return campaignBagRecord;
        }

        public StoreInfoDTO getStoreInfo() {
            return storeInfo;
        }

        public static class CampaignBagRecordDTO {

            private String id;
            private String bagName;
            private String payPrice;
            /**
             * One entry per goods item of the record. An empty list gives no rows, and an absent
             * one leaves the field null.
             */
            private List<DetailVOListDTO> detailVOList;

            public String getId() {
                return id;
            }

            public String getBagName() {
                return bagName;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public List<DetailVOListDTO> getDetailVOList() {
                return detailVOList;
            }

            public static class DetailVOListDTO {

                /**
                 * Name, opening time and image path are plain strings; no formatting or URL
                 * handling happens here.
                 */
                private String goodsName;
                private String openTime;
                private String goodsImgPath;

                public String getGoodsName() {
                    return goodsName;
                }

                public String getOpenTime() {
                    return openTime;
                }

                public String getGoodsImgPath() {
                    return goodsImgPath;
                }
            }
        }

        public static class StoreInfoDTO {

            /**
             * A list of names rather than one string, so a display has to join them itself.
             */
            private List<String> parentNameAll;
            private String address;
            private String phone;

            public List<String> getParentNameAll() {
                return parentNameAll;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
