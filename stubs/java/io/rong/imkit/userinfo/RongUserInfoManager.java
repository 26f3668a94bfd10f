// Stand-in for the RongCloud IM SDK (not the real library): keeps the user-info provider and the
// user infos it is given, by user id.
package io.rong.imkit.userinfo;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

public final class RongUserInfoManager {

    public interface UserDataProvider {
        interface UserInfoProvider {
            UserInfo getUserInfo(String userId);
        }
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> mCache = new HashMap<>();
    private UserDataProvider.UserInfoProvider mProvider;
    private boolean mCacheUserInfo;

    private RongUserInfoManager() {
    }

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        mProvider = provider;
        mCacheUserInfo = isCacheUserInfo;
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            mCache.put(info.getUserId(), info);
        }
    }
}
