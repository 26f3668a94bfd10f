/*
 * Requests the raffle prize list. Each Bean is read-only, with no setters, and its fields stay
 * null for any key the reply omits.
 */
package cn.lantarex.gcmc.app.activity.api;

import com.hjq.http.config.IRequestApi;

/**
 * 我的抽奖奖品列表
 */
public class PrizeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/luckDeaw/queryList";
    }

    public final static class Bean {

        private String id;
        private String createTime;
        /**
         * expressStatus is raw reply text, and this class gives no meaning to its values.
         */
        private String expressStatus;
        private String goodsName;
        private String goodsImgPath;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpressStatus() {
            return expressStatus;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImgPath() {
            return goodsImgPath;
        }
    }
}
