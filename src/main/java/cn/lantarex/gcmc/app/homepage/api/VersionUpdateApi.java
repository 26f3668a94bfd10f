/*
 * Describes the request for the newest released app version. setType records the platform and
 * returns the same object so calls can be chained. getApi gives the endpoint path, and ShopBean is
 * the shape the reply's data is read into.
 */
package cn.lantarex.gcmc.app.homepage.api;

import com.hjq.http.config.IRequestApi;

/**
 * The latest released version of the app for one platform.
 */
public class VersionUpdateApi implements IRequestApi {
    private String type;

    public VersionUpdateApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/version/findLatestVersion";
    }

    public static final class ShopBean {
        /**
         * A primitive int, so a reply without androidVersion reads as 0.
         */
        private int androidVersion;
        /**
         * Boxed Boolean, so an omitted flag stays null rather than false, and code that unboxes it
         * must check for null first.
         */
        private Boolean isForceUpdates;
        private String downloadAddress;
        private String content;

        public int getAndroidVersion() {
            return androidVersion;
        }

        public Boolean getIsForceUpdates() {
            return isForceUpdates;
        }

        public String getDownloadAddress() {
            return downloadAddress;
        }

        public String getContent() {
            return content;
        }
    }
}
