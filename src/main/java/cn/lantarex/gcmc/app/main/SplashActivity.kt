/*
 * Splash screen that waits one second, then opens either the store home or MainActivity. It goes
 * on only after the user has agreed to the usage protocol, which is saved under isAgreeUse.
 * Agreeing schedules GO_MAIN on mhandler, and refusing exits the process. A goodid query on the
 * launch URI is passed on to MainActivity, and back cancels the pending message before finishing.
 */
package cn.lantarex.gcmc.app.main

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.store.MainStoreActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.AlertDialogProtocol
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechUtility

/**
 * Function : 启动页面
 */
class SplashActivity : BaseActivity() {
    /**
     * Filled from the launch URI in onResume and read when goMain runs. It stays empty when there
     * is no URI.
     */
    var goodid : String ?=""
    private val GO_MAIN = 100
    private val TIME = 1000
    override fun init(savedInstanceState: Bundle?) {
        showAlertDialogProtocol()
        val intent = intent
        val data = intent.data
    }

    override fun onResume() {
        super.onResume()
        val uri = intent.data
        if (uri != null) {
            goodid = uri.getQueryParameter("goodid")
        }
    }

    /**
     * Delivers the delayed GO_MAIN message. onKeyDown removes that message, so a back press stops
     * the navigation.
     */
    var mhandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == GO_MAIN) {
                goMain()
            }
        }
    }

    private fun showAlertDialogProtocol() {
        // Users who agreed before skip the dialog. On a first launch the dialog cannot be
        // cancelled, so one of its two buttons must be pressed.
        if (AppApplication.kv.decodeBool("isAgreeUse") == true) {
            mhandler.sendEmptyMessageDelayed(GO_MAIN, TIME.toLong())
        } else {
            AlertDialogProtocol(this).builder()
                .setNegativeButton(View.OnClickListener { v: View? ->
                    AppApplication.kv.encode("isAgreeUse", true)
                    mhandler.sendEmptyMessageDelayed(GO_MAIN, TIME.toLong())
                })
                .setCancelable(false)
                .setNoButton(View.OnClickListener { v: View? ->
                    AppApplication.kv.encode("isAgreeUse", false)
                    System.exit(0)
                }).show()
        }
    }

    //主动销毁对象
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mhandler.removeMessages(GO_MAIN)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun goMain() {
        // Sets up the speech SDK just before the next screen opens.
        SpeechUtility.createUtility(this@SplashActivity, "appid=YOUR_APP_ID")
        //关闭讯飞SDK日志
        Setting.setShowLog(false)
        // isMainType selects the store home. MainActivity.init calls setMainTypeState(false).
        if (MMKVConstant.isMainType() == true) {
            MainStoreActivity.actionStart(this)
        } else {
            MainActivity.actionStart(this, goodid)
        }
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }
}
