/*
 * Requests the result of opening a lucky bag, sent with a JSON body. Bean holds the record id, a
 * last-bag flag, the open type and a nested RetBagDTO describing the goods that were won, which
 * repeats its own recordId and openType.
 */
package cn.lantarex.gcmc.app.luckbag.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class LuckOpenBagApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        // Chooses a JSON request body instead of the library's default encoding, so the server has
        // to accept JSON at this path.
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/campaignBag/openBagResult";
    }

    public final static class Bean {

        private String recordId;
        /**
         * The goods won from this opening. It stays null if the response leaves it out, so check
         * it before reading the goods name or image.
         */
        private RetBagDTO retBag;
        private boolean last;
        /**
         * openType and recordId appear both here and inside RetBagDTO as separate fields. Nothing
         * here checks that the two copies agree, so callers should read them from one consistent
         * level.
         */
        private String openType;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public RetBagDTO getRetBag() {
            return retBag;
        }

        public void setRetBag(RetBagDTO retBag) {
            this.retBag = retBag;
        }

        public String getOpenType() {
            return openType;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }

        public static class RetBagDTO {

            private String goodsId;
            private String goodsImgPath;
            private String goodsName;
            private String recordId;
            private String openType;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsImgPath() {
                return goodsImgPath;
            }

            public void setGoodsImgPath(String goodsImgPath) {
                this.goodsImgPath = goodsImgPath;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getOpenType() {
                return openType;
            }

            public void setOpenType(String openType) {
                this.openType = openType;
            }
        }
    }
}
