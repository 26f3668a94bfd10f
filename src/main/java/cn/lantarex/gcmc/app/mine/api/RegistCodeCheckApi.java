/*
 * Checks a registration verification code. It sends registphone and code, which are set through
 * chained setters.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

/**
 * <pre>
 * 注册 验证码验证
 */
public class RegistCodeCheckApi implements IRequestApi {

    public String registphone;
    public String code;

    /**
     * The setter is named setPhone, but it writes the field registphone.
     */
    public RegistCodeCheckApi setPhone(String registphone) {
        this.registphone = registphone;
        return this;
    }
    public RegistCodeCheckApi setCode(String code) {
        this.code = code;
        return this;
    }


    @Override
    public String getApi() {
        return "/user/RegistCodeCheck";
    }

    public final static class Bean {

    }
}
