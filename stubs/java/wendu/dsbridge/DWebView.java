// Stand-in for DSBridge (not the real library): a WebView whose JavaScript objects are registered
// as plain JavaScript interfaces, under their namespace or "_dsbridge" for the default one. No
// JavaScript engine runs here and the pages' server can't be had, so a script evaluates to "null",
// as one that calls a function the page doesn't define.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class DWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null || namespace.isEmpty() ? "_dsbridge" : namespace);
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        if (resultCallback != null) post(() -> resultCallback.onReceiveValue("null"));
    }
}
