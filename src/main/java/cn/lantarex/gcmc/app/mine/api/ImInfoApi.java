/*
 * Looks up display info for IM users; the ids and the part (user or shopAdmin) go in the caller's
 * JSON body. Each reply Bean carries one id's name, shop name and portrait.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

/**
 * <pre>
 * 融云用户信息，请求体 {"ids":[…],"part":"user"|"shopAdmin"}
 */
public class ImInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/im/getInfo";
    }

    public final static class Bean {

        private String id;
        private String name;
        private String shopName;
        private String portrait;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShopName() {
            return shopName;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
