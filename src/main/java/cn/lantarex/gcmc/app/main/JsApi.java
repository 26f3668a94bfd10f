/*
 * Exposes nativeTunnel to page JavaScript in a synchronous form and an asynchronous form. The
 * async form hands its result to CompletionHandler.complete instead of returning it, and both
 * forms append a fixed marker to the argument.
 */
package cn.lantarex.gcmc.app.main;

import android.webkit.JavascriptInterface;

import wendu.dsbridge.CompletionHandler;

/**
 * <pre>
 *     desc   : 具备映射能力的类
 * </pre>
 */
@SuppressWarnings("unused")
public class JsApi {

    @JavascriptInterface
    public String nativeTunnel(Object arg) {
        return arg + "［syn call］";
    }

    @JavascriptInterface
    public void nativeTunnel(Object arg1, CompletionHandler<String> handler) {
        handler.complete(arg1 + " [ asyn  android ]");
    }
}
