// Stand-in for DSBridge (not the real library): a WebView whose JavaScript objects are registered
// as plain JavaScript interfaces, under their namespace or "_dsbridge" for the default one.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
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
}
