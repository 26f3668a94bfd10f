/*
 * Requests the IM token. The class sends no fields of its own, and the reply Bean holds only the
 * token string.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

/**
 * <pre>
 * 获取融云token
 */
public class ImTokenApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/im/getToken";
    }

    public final static class Bean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
