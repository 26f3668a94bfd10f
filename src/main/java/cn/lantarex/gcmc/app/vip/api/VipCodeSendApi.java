/*
 * Builds the /Vip/recomSend request, which carries one phone number.
 */
package cn.lantarex.gcmc.app.vip.api;

import com.hjq.http.config.IRequestApi;

/**
 * @实现功能： 会员验证码
 */
public class VipCodeSendApi implements IRequestApi {

    public String recomephone;

    /**
     * setPhone writes the recomephone field and returns this for chaining.
     */
    public VipCodeSendApi setPhone(String recomephone) {
        this.recomephone = recomephone;
        return this;
    }

    @Override
    public String getApi() {
        return "/Vip/recomSend";
    }

    public final static class Bean {
    }
}
