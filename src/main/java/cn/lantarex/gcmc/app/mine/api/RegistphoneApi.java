/*
 * Registers an account by phone. It sends registphone, password and name, which are filled through
 * chained setters.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

/**
 * <pre>
 * 手机号注册
 */
public class RegistphoneApi implements IRequestApi {

    public String registphone;
    public String password;
    public String name;

    /**
     * The setter is named setPhone, but it writes the field registphone.
     */
    public RegistphoneApi setPhone(String registphone) {
        this.registphone = registphone;
        return this;
    }
    public RegistphoneApi setPassword(String password) {
        this.password = password;
        return this;
    }
    public RegistphoneApi setName(String name) {
        this.name = name;
        return this;
    }


    @Override
    public String getApi() {
        return "/user/vipregister";
    }

    public final static class Bean {

    }
}
