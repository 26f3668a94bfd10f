/*
 * Reads this app's versionName and versionCode from its own PackageInfo, which is queried anew on
 * every call.
 */
package cn.lantarex.gcmc.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtils {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup of the app's own package is not expected to fail, so the checked exception
            // is rethrown unchecked and callers need not catch it.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return info(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return info(context).versionCode;
    }
}
