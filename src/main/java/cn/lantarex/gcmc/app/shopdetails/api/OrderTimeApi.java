/*
 * Request descriptor for /dingdan/gettime, sent with a JSON body; its reply Bean holds the single
 * value closeOrderTime.
 */
package cn.lantarex.gcmc.app.shopdetails.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class OrderTimeApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/dingdan/gettime";
    }

    public static final class Bean {
        /**
         * Boxed Long, so an absent value is null and must be checked before unboxing.
         */
        public Long closeOrderTime;
    }
}
