/*
 * Requests the send-code endpoint. The phone field set through the chained setter is the value
 * sent.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

/**
 * <pre>
 * 验证码按钮 直接发送验证码
 */
public class AppSendApi implements IRequestApi {

    public String phone;

    public AppSendApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "/msg/appSend";
    }

    public final static class Bean {

    }
}
