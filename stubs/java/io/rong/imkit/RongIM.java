// Stand-in for the RongCloud IM SDK (not the real library): no chat service can be reached here, so
// connect reports a network error through the callback (on the main thread); init keeps its
// arguments.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;

public final class RongIM {

    public interface UserInfoProvider extends RongUserInfoManager.UserDataProvider.UserInfoProvider {
    }

    private static final RongIM INSTANCE = new RongIM();
    private static Context sContext;
    private static String sAppKey;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        sContext = context.getApplicationContext();
        sAppKey = appKey;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_NET_UNAVAILABLE));
    }

    public void disconnect() {
    }
}
