/*
 * Requests the phone-change endpoint, sending no fields and expecting no response data.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

public class ChangePhoneApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/user/changePhoneAtPhone";
    }

    public final static class Bean {

    }

}
