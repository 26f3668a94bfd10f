/*
 * Requests the pickup stores. Each Bean gives one store's id, name, address and telephone through
 * getters, and a key missing from the reply leaves its field null.
 */
package cn.lantarex.gcmc.app.address.api;

import com.hjq.http.config.IRequestApi;

/**
 * <pre>
 * 自提门店
 */
public class AddressSelfApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/address/selfLift";
    }

    public final static class Bean {

        private String id;
        private String name;
        private String address;
        private String telephone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
