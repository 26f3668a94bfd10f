/*
 * Sends a registration verification code to the phone number set through setPhone.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

/**
 * <pre>
 * 注册 发送验证码
 */
public class RegistSendApi implements IRequestApi {

    public String phone;

    public RegistSendApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/registSend";
    }

    public final static class Bean {

    }
}
