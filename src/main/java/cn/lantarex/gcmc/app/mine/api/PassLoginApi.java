/*
 * Logs in with a username and password and returns the signed-in user's profile. The public fields
 * are the request values, set through chained setters before the request is sent. Bean holds the
 * user id, level, name, role, shop id, code lists and face-related flags. Several of its fields
 * are typed Object or List<?> and so accept whatever JSON type arrives.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class PassLoginApi implements IRequestApi {

    public String username;
    public String password;
    public String nickname;//给后台数据用的

    /**
     * Each setter returns this, so the username, password and nickname can be set in one chained
     * expression.
     */
    public PassLoginApi setUsername(String username) {
        this.username = username;
        return this;
    }
    public PassLoginApi setPassword(String password) {
        this.password = password;
        return this;
    }
    public PassLoginApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/userLogin";
    }

    public final static class Bean {

        private String id;
        private String level;
        private String name;
        private String shopId;
        /**
         * codes and urlCode are List<?>, so callers can only read their elements as Object and
         * must cast them themselves.
         */
        private List<?> codes;
        private String role;
        /**
         * The Object fields ipAddr, clientType, shopName and shopType take whatever JSON value
         * arrives, such as a string, a number, a map or null.
         */
        private Object ipAddr;
        private Object clientType;
        private List<?> urlCode;
        private Object shopName;
        private String nickname;
        /**
         * isBlingFace and blingFace are two independent fields matched to two different response
         * keys. Setting one never changes the other.
         */
        private boolean isBlingFace;
        private Object shopType;
        private boolean blingFace;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public List<?> getCodes() {
            return codes;
        }

        public void setCodes(List<?> codes) {
            this.codes = codes;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public Object getIpAddr() {
            return ipAddr;
        }

        public void setIpAddr(Object ipAddr) {
            this.ipAddr = ipAddr;
        }

        public Object getClientType() {
            return clientType;
        }

        public void setClientType(Object clientType) {
            this.clientType = clientType;
        }

        public List<?> getUrlCode() {
            return urlCode;
        }

        public void setUrlCode(List<?> urlCode) {
            this.urlCode = urlCode;
        }

        public Object getShopName() {
            return shopName;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * isIsBlingFace reads the isBlingFace field, while isBlingFace() below reads blingFace, so
         * pick the accessor that matches the key you need.
         */
        public boolean isIsBlingFace() {
            return isBlingFace;
        }

        public void setIsBlingFace(boolean isBlingFace) {
            this.isBlingFace = isBlingFace;
        }

        public Object getShopType() {
            return shopType;
        }

        public void setShopType(Object shopType) {
            this.shopType = shopType;
        }

        public boolean isBlingFace() {
            return blingFace;
        }

        public void setBlingFace(boolean blingFace) {
            this.blingFace = blingFace;
        }
    }
}
