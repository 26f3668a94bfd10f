/*
 * Loads a URL from the intent in a web view and exposes JsInterfaceUtil to the page scripts. On
 * back, the page is asked first through phoneBackButtonListener, then web history is used, and
 * finally the activity closes. An h5_back event, which the page raises by calling goBack, also
 * closes it.
 */
package cn.lantarex.gcmc.app.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventTo
import kotlinx.android.synthetic.main.activity_webview_ds.*
import cn.lantarex.gcmc.app.utils.EventCode

class WebDSViewActivity : BaseActivity() {
    /**
     * True while a full-screen video view shows. In that state back hides the view through
     * mCallback instead of navigating.
     */
    private var mIsShowVideo: Boolean? = false
    private var url: String? = null
    private var title: String ? = ""
    override fun init(savedInstanceState: Bundle?) {
        url = intent.getStringExtra("url")
        web_view.addJavascriptObject(JsInterfaceUtil(), null);
        web_view.loadUrl(url.toString())
    }

    //调用h5方法，处理是否可以返回上一级h5的界面
    private fun goBack() {
        // Native handling runs only when the script returns "false" or "null". Any other result,
        // such as "true", leaves both the history and the activity alone, so the page can take
        // over back.
        web_view.evaluateJavascript("javascript:phoneBackButtonListener()") { value: String ->
            if ("false" == value || "null" == value) {
                if (web_view.canGoBack()) {
                    if (!mIsShowVideo!!) {
                        web_view.goBack()
                    }
                    mIsShowVideo = false
                } else {
                    finish()
                }
            }
        }
    }

    // 全屏时按返加键执行退出全屏方法
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Checking repeatCount 0 ignores auto-repeat from a held key, so each press runs one back
        // step and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            if (mIsShowVideo == true) {
                if (mCallback != null) {
                    mCallback!!.onCustomViewHidden()
                }
            } else {
                goBack()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        fun actionStart(context: Context, title : String, url: String) {
            val intent = Intent(context, WebDSViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview_ds
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventTo<*>) {
        if (event.code == EventCode.h5_back) {
            finish()
        }
    }


    /**
     * Hides the full-screen view when back is pressed. It is checked for null before use.
     */
    var mCallback: WebChromeClient.CustomViewCallback? = null

}
