/*
 * Requests the saved delivery addresses. Each Bean is one address and is Serializable, so it can
 * be put into an Intent or Bundle whole.
 */
package cn.lantarex.gcmc.app.address.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

/**
 * <pre>
 * 收货地址列表；province、city、district、street 是 area.json 的地区 id
 */
public class AddressListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/address/getList";
    }

    /**
     * Every field is a String or a boolean, which keeps the whole object serializable.
     */
    public final static class Bean implements Serializable {

        private String addressId;
        private String userId;
        private String consignee;
        private String telephone;
        /**
         * Reads false when the reply omits the key, so such an address counts as not default.
         */
        private boolean defaultAddress;
        /**
         * These are region ids, not names. To show them, look the ids up in the Area tree that
         * AppApplication.provinceBean returns.
         */
        private String province;
        private String city;
        private String district;
        private String street;
        private String detailedAddress;

        public String getAddressId() {
            return addressId;
        }

        public String getUserId() {
            return userId;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getTelephone() {
            return telephone;
        }

        public boolean isDefaultAddress() {
            return defaultAddress;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getStreet() {
            return street;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }
    }
}
