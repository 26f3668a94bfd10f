/*
 * Shows a web page in a WebView under a title bar. actionStart packs the title and url into the
 * Intent, and init reads them back, applies the TFUtils settings and loads the url. The back key
 * steps through page history before it closes the screen.
 */
package cn.lantarex.gcmc.app.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebViewClient
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.TFUtils
import kotlinx.android.synthetic.main.activity_webview.*

/**
 * 普通网页（协议、活动链接）
 */
class WebViewActivity : BaseActivity() {

    companion object {
        fun actionStart(context: Context, title: String, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        title_tv.text = intent.getStringExtra("title")
        back_img.setOnClickListener { finish() }
        TFUtils.initWebSettings(this, web_view)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        web_view.webViewClient = WebViewClient()
        // toString turns a missing extra into the text "null" instead of throwing, and loadUrl
        // receives that string.
        web_view.loadUrl(intent.getStringExtra("url").toString())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While history exists, back returns to the previous page. Only on the first page does the
        // key fall through to the default handling, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_view.canGoBack()) {
            web_view.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }
}
