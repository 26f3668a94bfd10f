/*
 * Request descriptor for /goods/ordersJudgement, sent with a JSON body; its reply Data holds two
 * flags that are read only through getters.
 */
package cn.lantarex.gcmc.app.shopdetails.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ConfirmOrderSelfPayApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/goods/ordersJudgement";
    }

    public static final class Data {
        /**
         * Gson fills private fields by name through reflection, so the JSON keys must be
         * isCampaign and checkAll; an absent key leaves false.
         */
        private boolean isCampaign;
        private boolean checkAll;

        public boolean isIsCampaign() {
            return isCampaign;
        }

        public boolean isCheckAll() {
            return checkAll;
        }
    }
}
