/*
 * Names the path of a request without parameters; its Bean holds an institution or shop as strings
 * plus a boolean flag, each read only through a getter.
 */
package cn.lantarex.gcmc.app.vip.api;

import com.hjq.http.config.IRequestApi;

/**
 * @实现功能： 机构、会员店查询
 */
public class VipOganApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/Vip/getOgan";
    }

    public final static class Bean {

        private String id;
        private String name;
        private String type;
        private String phone;
        private String address;
        private String realName;
        private boolean isVipshop;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getRealName() {
            return realName;
        }

        /**
         * The doubled Is comes from adding the is prefix to the field name isVipshop.
         */
        public boolean isIsVipshop() {
            return isVipshop;
        }
    }
}
