/*
 * Requests the phone-code check endpoint, sending no fields of its own.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

public class PhoneCodeApi implements IRequestApi {


    @Override
    public String getApi() {
        return "/msg/appCheck";
    }

    public final static class Bean {

    }
}
