package cn.lantarex.gcmc.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.main.SplashActivity
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.OnClickUtils
import com.alipay.sdk.app.PayTask
import com.hjq.http.config.EasyConfig
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Base of the app's tests: each test gets a fresh stand-in server (on one port for the whole run,
 * which Urls.SERVER reads through the "gcmc.server" setting), and drives the app from its start
 * (SplashActivity) as a person does: clicks, typing, following the screens it opens.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(PORT)
        // The quick-click guards keep their last click time in statics, which outlive a test.
        Class.forName("org.xutils.view.EventListenerManager\$DynamicHandler").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0)
        OnClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // A new process has a new EventBus, without the last test's screens on it.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopServer() {
        server.stop()
        PayTask.resultStatus = "6001"
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Starts the app from SplashActivity with the consent given before, and returns the first screen it opens. */
    fun startApp(intent: Intent = Intent(app, SplashActivity::class.java)): Activity {
        AppApplication.kv.encode("isAgreeUse", true)
        MainActivity.selectPosition = 0 // a new process starts on the first tab
        launch(SplashActivity::class.java, intent)
        idle(1500)
        return next()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** The screen that the app started last, started as the system would start it. */
    fun next(): Activity {
        idle()
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no screen was started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(cls, intent)
    }

    /** Pops started screens until one of the class is found. */
    fun <T : Activity> next(cls: Class<T>): T {
        repeat(10) {
            val a = next()
            if (cls.isInstance(a)) return cls.cast(a)!!
        }
        throw AssertionError("${cls.simpleName} was not started")
    }

    /** The screen of class cls, once the app has started it (after a server answer). */
    fun <T : Activity> awaitNext(cls: Class<T>): T {
        await(cls.simpleName) { shadowOf(app).peekNextStartedActivity() != null }
        return next(cls)
    }

    /** Runs the main thread's due work, and lets the clock go on by ms. */
    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
    }

    /** Waits (up to 30 s) until every answer of the stand-in server has reached the screen and cond holds. */
    fun await(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle(20)
            if (answered() && cond()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** True once every request to the server is answered and its answer has reached the screen. */
    fun answered(): Boolean {
        val calls = EasyConfig.getInstance().client.dispatcher()
        if (calls.runningCallsCount() > 0) return false
        idle()
        return calls.runningCallsCount() == 0
    }

    fun click(a: Activity, id: Int) = click(a.findViewById<View>(id))

    fun click(v: View) = clickBy { v.performClick() }

    /** A click as a person makes it: xUtils' @Event drops clicks that come within 300 ms of the last one. */
    fun clickBy(press: () -> Unit) {
        Thread.sleep(maxOf(0, lastClick + 310 - System.currentTimeMillis()))
        idle(310)
        press()
        lastClick = System.currentTimeMillis()
        idle()
    }

    fun type(a: Activity, id: Int, text: String) {
        a.findViewById<EditText>(id).setText(text)
    }

    /** Every text that the view tree shows. */
    fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) out.addAll(texts(v.getChildAt(i)))
        return out
    }

    fun texts(a: Activity) = texts(a.window.decorView)

    /** The first shown text view whose text is text, inside v. */
    fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text && v.visibility == View.VISIBLE) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    fun awaitText(a: Activity, text: String) = await("\"$text\" on ${a.javaClass.simpleName}") {
        texts(a).any { it.contains(text) }
    }

    /** The latest toast's text, also for toasts with a view of their own (utilcode's ToastUtils). */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString("") }

    /** Starts the app, logs in and opens the Mine tab. */
    fun mineTab(): Activity {
        val main = startApp()
        login(main)
        click(main, R.id.rb_me)
        awaitText(main, "演示用户")
        return main
    }

    /** Alipay's server telling the shop's server that the order is paid. */
    fun alipayNotice(orderSn: String) {
        val c = URL(server.url() + "/alipay/notify").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("out_trade_no=$orderSn&trade_status=TRADE_SUCCESS".toByteArray()) }
        assertTrue(c.inputStream.reader().readText().contains("\"success\""))
    }

    fun login(from: Activity, phone: String = "13800000000", password: String = "123456") {
        LoginActivity.actionStart(from, "")
        val login = next(LoginActivity::class.java)
        login.findViewById<CheckBox>(R.id.login_type_ck).let { if (!it.isChecked) it.performClick() }
        type(login, R.id.phone_et, phone)
        type(login, R.id.password_et, password)
        login.findViewById<CheckBox>(R.id.check).isChecked = true
        click(login, R.id.logo_bt)
        await("login") { MMKVConstant.isUserLoginState() == true }
    }

    companion object {
        private var lastClick = 0L
        val PORT: Int by lazy {
            val url = System.getProperty("gcmc.server")
            if (url != null) url.substringAfterLast(':').toInt()
            else ServerSocket(0).use { it.localPort }.also { System.setProperty("gcmc.server", "http://127.0.0.1:$it") }
        }
    }
}
