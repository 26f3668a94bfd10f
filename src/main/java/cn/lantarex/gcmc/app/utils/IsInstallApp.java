/*
 * Reports whether an app is installed by asking PackageManager for its package info; the two
 * public checks pass fixed package names.
 */
package cn.lantarex.gcmc.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断手机上是否安装了微信、支付宝
 */
public class IsInstallApp {

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException when the package is absent or, on Android 11 and later,
            // not visible to this app under package-visibility rules.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }
}
