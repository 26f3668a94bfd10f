/*
 * Builds the /Vip/verification request from a phone number and a code, set through chained
 * setters.
 */
package cn.lantarex.gcmc.app.vip.api;

import com.hjq.http.config.IRequestApi;

/**
 * @实现功能： 验证码
 */
public class VipVerificationApi implements IRequestApi {

    public String code2;
    public String recomphone;

    public VipVerificationApi setPhone(String recomphone) {
        this.recomphone = recomphone;
        return this;
    }
    /**
     * setCode stores its value in code2; no field is called code.
     */
    public VipVerificationApi setCode(String code2) {
        this.code2 = code2;
        return this;
    }

    @Override
    public String getApi() {
        return "/Vip/verification";
    }

    public final static class Bean {
    }
}
