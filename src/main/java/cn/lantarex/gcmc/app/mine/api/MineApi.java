/*
 * Fetches the logged-in user's profile, with no request fields. The reply Bean carries id, name,
 * nickname and phone, the level both as a value and by its name, and whether the account is the
 * main shop.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

/**
 * <pre>
 * 登录后的用户信息
 */
public class MineApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/user/checkLoginNew";
    }

    public final static class Bean {

        private String id;
        private String name;
        private String nickname;
        private String phone;
        private String level;
        private String levelName;
        /**
         * Boxed Boolean, so an omitted value reads as null, not false; check for null before
         * unboxing.
         */
        private Boolean isMainShop;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }

        public Boolean getIsMainShop() {
            return isMainShop;
        }
    }
}
