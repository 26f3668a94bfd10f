/*
 * Requests the details of one prize. The reply splits into the prize record (DetailsDTO) and the
 * store information (StoreInfoDTO), both read through getters only.
 */
package cn.lantarex.gcmc.app.activity.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 抽奖奖品详情，请求体 {"id"}
 */
public class PrizeDetailsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/luckDeaw/queryDetailById";
    }

    public final static class Bean {

        private DetailsDTO details;
        /**
         * Either part is null when the reply omits it, so check it before reading its fields.
         */
        private StoreInfoDTO storeInfo;

        public DetailsDTO getDetails() {
            return details;
        }

        public StoreInfoDTO getStoreInfo() {
            return storeInfo;
        }

        public static class DetailsDTO {

            private String expressStatus;
            private String goodsImgPath;
            private String goodsName;
            private String createTime;
            private String organName;

            public String getExpressStatus() {
                return expressStatus;
            }

            public String getGoodsImgPath() {
                return goodsImgPath;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrganName() {
                return organName;
            }
        }

        public static class StoreInfoDTO {

            /**
             * This is a list of names rather than one string, and its length comes from the reply.
             * Join or index it without assuming a size.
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
