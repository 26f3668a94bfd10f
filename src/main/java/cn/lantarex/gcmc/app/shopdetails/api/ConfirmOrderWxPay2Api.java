/*
 * Request descriptor for /wechat/wechatPay, sent with a JSON body; Bean receives the signed fields
 * of an app payment request, each kept as the string the server sends.
 */
package cn.lantarex.gcmc.app.shopdetails.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ConfirmOrderWxPay2Api implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/wechat/wechatPay";
    }

    public static final class Bean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        /**
         * timestamp stays a String exactly as received, not a number, so it passes on unchanged.
         */
        public String timestamp;
        public String sign;
    }
}
