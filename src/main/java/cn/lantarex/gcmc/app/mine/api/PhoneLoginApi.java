/*
 * Logs in with a phone number and SMS code. The chaining setters fill phone and code, and getApi
 * names the path. The reply Bean returns the account's id and name.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

/**
 * <pre>
 * 手机验证码登录
 */
public class PhoneLoginApi implements IRequestApi {

    public String phone;
    public String code;

    public PhoneLoginApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PhoneLoginApi setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public String getApi() {
        return "/msg/phoneLogin";
    }

    public final static class Bean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
