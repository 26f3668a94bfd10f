/*
 * Sends a verification code to the phone given through setPhone. The empty Bean keeps none of the
 * reply's data.
 */
package cn.lantarex.gcmc.app.bankcard.api;

import com.hjq.http.config.IRequestApi;

/**
 * 绑定银行卡 发送验证码
 */
public class CodeSendApi implements IRequestApi {

    public String phone;

    public CodeSendApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "/msg/sendBankCard";
    }

    public static final class Bean {
    }
}
