/*
 * Abstract FrameLayout base that keeps the hosting Activity and a version string, tells whether
 * that version is "v1", writes cookies for a URL and resumes a WebView's timers; subclasses supply
 * b, a(String) and c.
 */
package com.alipay.sdk.m.x;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class c_2 extends FrameLayout {
    public static final String c = "v1";
    public static final String d_2 = "v2";
    public Activity a;

    public final String b;

    public c_2(Activity activity, String version) {
        super(activity);
        this.a = activity;
        this.b = version;
    }

    public abstract boolean b();

    public abstract void a(String str);

    public abstract void c();

    public boolean a() {
        return "v1".equals(this.b);
    }

    /**
     * An empty or null cookie is skipped; otherwise CookieSyncManager is created from the
     * application context and synced before and after CookieManager stores the cookie.
     */
    public void a(String url, String cookie) {
        if (!TextUtils.isEmpty(cookie)) {
            CookieSyncManager.createInstance(this.a.getApplicationContext()).sync();
            CookieManager.getInstance().setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * A null view is ignored, and any Throwable from resumeTimers is swallowed.
     */
    public static void a(WebView webview) {
        if (webview != null) {
            try {
                webview.resumeTimers();
            } catch (Throwable th) {
            }
        }
    }
}
