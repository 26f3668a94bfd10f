/*
 * Checks the app's shared plumbing: consent at the splash screen, the main tabs and their login
 * gate, the session cookie, the HTTP result handler, the web page, the Alipay and WeChat pay
 * results, search history and the region picker. Static fields such as
 * MainActivity.selectPosition, PayTask.resultStatus and the PayCashRegisterActivity pay fields are
 * set before each flow because the code under test reads them. Results are read from toasts,
 * started intents, MMKV values or the stub server. One test stops the stub server and starts it
 * again at the end, and another puts in a SecurityManager so that a process exit can be observed.
 */
package cn.lantarex.gcmc.app.main

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.AddAddressActivity
import cn.lantarex.gcmc.app.exception.ResultException
import cn.lantarex.gcmc.app.exception.TokenException
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.luckbag.PayLuckResultActivity
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.RequestHandler
import cn.lantarex.gcmc.app.server.Urls
import cn.lantarex.gcmc.app.shopdetails.PayCashRegisterActivity
import cn.lantarex.gcmc.app.shopdetails.PayResultActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.PayUtils
import cn.lantarex.gcmc.app.utils.SearchHistoryUtil
import cn.lantarex.gcmc.app.wxapi.WXPayEntryActivity
import com.alipay.sdk.app.PayTask
import com.google.gson.reflect.TypeToken
import com.hjq.http.config.IRequestApi
import com.tencent.mm.opensdk.modelpay.PayResp
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

/** Core: start and consent, the main tabs, session cookie, web page, payment results, shared rules. */
class CoreTest : AppTest() {

    @Test
    fun consentThenTabsCartNeedsLoginAndSessionRidesOnCookie() {
        // This static decides which tab MainActivity opens on, so it is set back to the first one.
        MainActivity.selectPosition = 0
        launch(SplashActivity::class.java)
        // The splash dialog's btn_neg is the button that stores consent as true.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg))
        assertTrue(AppApplication.kv.decodeBool("isAgreeUse"))
        // Idling 1.5 s lets the splash screen's wait pass before MainActivity is started.
        idle(1500)
        val main = next(MainActivity::class.java)
        val pager = main.findViewById<ViewPager2>(R.id.vp2)
        click(main, R.id.rb_class)
        Thread.sleep(350) // xUtils drops a click within 300 ms (wall clock) of the last one
        click(main, R.id.rb_cart)
        assertTrue(next() is LoginActivity)
        // The login gate leaves the pager on the category page (item 1).
        assertEquals(1, pager.currentItem)
        assertEquals(R.id.rb_class, main.findViewById<RadioGroup>(R.id.rg_group).checkedRadioButtonId)
        login(main)
        Thread.sleep(350)
        click(main, R.id.rb_cart)
        // After login the same cart tap is let through, and the pager moves to item 2.
        assertEquals(2, pager.currentItem)
        await("session cookie") { MMKVConstant.getCookie()?.startsWith("SESSION=") == true }
    }

    @Test
    fun refusingConsentStoresTheRefusalAndQuits() {
        launch(SplashActivity::class.java)
        val refuse = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos)
        // The manager allows every permission but turns any exit call into a SecurityException.
        // Refusing consent therefore ends in an exception that the test can catch, instead of an
        // exit of the test JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        try {
            assertThrows(SecurityException::class.java) { click(refuse) }
        } finally {
            // The finally block removes the manager even if the assertion fails.
            System.setSecurityManager(null)
        }
        // The stored value is read from the preferences file named mmkv_mmkv.default. The key must
        // exist and hold false, and the true default makes a missing key fail too.
        val store = app.getSharedPreferences("mmkv_mmkv.default", 0)
        assertTrue(store.contains("isAgreeUse") && !store.getBoolean("isAgreeUse", true))
    }

    @Test
    fun requestHandlerHandsOnSuccessAndThrowsForFailTokenAndBadStatus() {
        val type = TypeToken.getParameterized(HttpData::class.java, String::class.java).type
        // The lambda builds an OkHttp Response with the given status code and JSON body and passes
        // it to requestSucceed with the type HttpData<String>.
        val answer = { code: Int, body: String ->
            RequestHandler().requestSucceed(null, IRequestApi { "/x" }, Response.Builder()
                .request(Request.Builder().url("http://127.0.0.1/x").build()).protocol(Protocol.HTTP_1_1)
                .code(code).message("").body(ResponseBody.create(MediaType.parse("application/json"), body)).build(), type) as HttpData<*>
        }
        assertEquals("ok", answer(200, """{"status":"success","message":"","data":"ok"}""").data)
        // Status 200 with "fail" in the body throws ResultException, which carries the server's
        // message.
        val fail = assertThrows(ResultException::class.java) { answer(200, """{"status":"fail","message":"密码错误","data":null}""") }
        assertEquals("密码错误", fail.message)
        // HTTP 401 is turned into TokenException instead of ResultException.
        val token = assertThrows(TokenException::class.java) { answer(401, """{"status":"fail","message":"请先登录"}""") }
        assertEquals("请先登录", token.message)
        // A body with no status field is treated as a failure too.
        assertThrows(ResultException::class.java) { answer(200, """{"message":"?"}""") }
    }

    @Test
    fun failedRequestShowsNetworkMessage() {
        // With the server stopped, the login request cannot connect, and the app must show its
        // network failure text.
        server.stop()
        val login = launch(LoginActivity::class.java)
        type(login, R.id.phone_et, "13800000000")
        type(login, R.id.password_et, "123456")
        login.findViewById<android.widget.CheckBox>(R.id.check).isChecked = true
        click(login, R.id.logo_bt)
        await("toast") { toast() == "网络连接失败，请检查网络" }
        server = stubserver.StubServer.start(PORT)
    }

    @Test
    fun webPageShowsTitleAndLoadsUrl() {
        val page = launch(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)
            .putExtra("title", "隐私政策").putExtra("url", "http://127.0.0.1/p.html"))
        assertEquals("隐私政策", page.findViewById<TextView>(R.id.title_tv).text)
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so no page has to
        // load.
        assertEquals("http://127.0.0.1/p.html", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun alipayResultBranches() {
        val a = launch(LoginActivity::class.java)
        // This static field sets the result that the pay task returns, here 9000 for the success
        // case.
        PayTask.resultStatus = "9000"
        PayUtils.payV2(a, "order", 1, "P1", "N1", 2)
        await("result page") { shadowOf(app).peekNextStartedActivity() != null }
        val ok = shadowOf(app).nextStartedActivity
        assertEquals(PayResultActivity::class.java.name, ok.component!!.className)
        assertTrue(ok.getBooleanExtra("isSuccess", false))
        assertEquals("P1", ok.getStringExtra("payCode"))
        PayTask.resultStatus = "6001"
        // With 3 as the third argument and result 6001, the expected outcome is the
        // member-purchase failure toast and a finished activity, with no result page started.
        PayUtils.payV2(a, "order", 3, "P2", "N2", 2)
        await("vip failure") { a.isFinishing }
        assertEquals("会员购买支付失败,请重新支付", toast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun wechatPayResultBranches() {
        // The entry activity reads the pay type and pay code from these statics, not from its
        // intent.
        PayCashRegisterActivity.payType = 1
        PayCashRegisterActivity.payCode = "P9"
        var entry = launch(WXPayEntryActivity::class.java)
        entry.onResp(PayResp().apply { errCode = 0 })
        val ok = shadowOf(app).nextStartedActivity
        assertEquals(PayResultActivity::class.java.name, ok.component!!.className)
        assertEquals("P9", ok.getStringExtra("payCode"))
        assertTrue(entry.isFinishing)
        PayCashRegisterActivity.payType = 4
        entry = launch(WXPayEntryActivity::class.java)
        // With pay type 4, errCode -2 only shows a toast and starts nothing.
        entry.onResp(PayResp().apply { errCode = -2 })
        assertEquals("支付失败,请重新支付", toast())
        assertNull(shadowOf(app).nextStartedActivity)
        entry = launch(WXPayEntryActivity::class.java)
        // With the same pay type 4, success leads to PayLuckResultActivity instead of
        // PayResultActivity.
        entry.onResp(PayResp().apply { errCode = 0 })
        assertEquals(PayLuckResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchHistoryKeepsTenNewestFirst() {
        val kv = AppApplication.mmkvSearch
        for (i in 1..12) SearchHistoryUtil.savaSearchWord("w$i", "search_history", kv)
        // Saving w5 again moves it to the front instead of adding a copy. That leaves 12 distinct
        // words, newest first: w5, w12 … w6, w4, w3, w2, w1. The cap of ten then drops w2 and w1.
        SearchHistoryUtil.savaSearchWord("w5", "search_history", kv)
        val words = SearchHistoryUtil.getSearchHistory("search_history", kv)
        assertEquals(listOf("w5", "w12", "w11", "w10", "w9", "w8", "w7", "w6", "w4", "w3"), words)
    }

    @Test
    fun regionPickerAndAddressTextFromIds() {
        // Starting the app loads provinceBean, which both getAddress and the picker below need.
        startApp()
        assertEquals("广东省深圳市南山区南山街道",
            Urls.getAddress(AppApplication.instance!!.provinceBean!!, "440000", "440300", "440305", "440305002"))
        val add = launch(AddAddressActivity::class.java)
        click(add, R.id.address_tv)
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list_view)
        for (name in listOf("广东省", "深圳市", "南山区", "南山街道")) {
            // Each level's row is found by rendering each adapter view and matching its tv_name
            // text. first throws if a name is missing.
            val i = (0 until list.adapter.count).first { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.tv_name).text == name }
            list.performItemClick(null, i, 0)
            idle()
        }
        assertEquals("广东省 深圳市 南山区 南山街道", add.findViewById<TextView>(R.id.address_tv).text)
        // After the fourth level, the picker writes the four names joined by spaces and closes
        // itself.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
