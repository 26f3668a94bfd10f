/*
 * Fetches the luck-bag winning records shown in a scrolling marquee. Each Bean pairs a user's
 * phone, as the server sends it, with the goods won.
 */
package cn.lantarex.gcmc.app.luckbag.api;

import com.hjq.http.config.IRequestApi;

/**
 * 福袋中奖记录（跑马灯）
 */
public class LuckRecordBagListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/campaignBag/recordList";
    }

    public final static class Bean {

        private String userPhone;
        private String goodsName;

        public String getUserPhone() {
            return userPhone;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
