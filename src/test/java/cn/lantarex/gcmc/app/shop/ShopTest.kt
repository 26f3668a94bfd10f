/*
 * Robolectric tests that drive the shop screens by tapping their views, then check what those
 * screens wrote into server.db, which goods() seeds before each test with a store, goods g900 and
 * an address. Every test opens a goods page through details(), which logs in and follows the deep
 * link. From there each tap starts the next activity, which the test picks up with next(). The
 * outcome of a payment is steered by the static PayTask.resultStatus, the status payV2 answers
 * with: "6001" leads to the failure layout and "9000" to the success layout. Orders of g900 are
 * read back through order().
 */
package cn.lantarex.gcmc.app.shop

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.cart.CartActivity
import cn.lantarex.gcmc.app.main.SplashActivity
import cn.lantarex.gcmc.app.shopdetails.ConfirmOrderActivity
import cn.lantarex.gcmc.app.shopdetails.InputInvoiceActivity
import cn.lantarex.gcmc.app.shopdetails.PayCashRegisterActivity
import cn.lantarex.gcmc.app.shopdetails.PayResultActivity
import cn.lantarex.gcmc.app.shopdetails.ShopDetailsActivity
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The shop area: goods details, cart, confirm order, invoice, cashier and pay result. */
class ShopTest : AppTest() {

    @Before
    fun goods() {
        // Cart rows left from an earlier test would change the counts the cart tests wait for
        // ("已选1件，", 90.00) and would break the "cart emptied" check.
        server.db.table("cart").clear()
        server.db.insert("store", JsonObject().apply { addProperty("id", "s900"); addProperty("name", "测试小店") })
        // g900 costs 45.0, has stock 5 and two norms with two values each. No sku row exists
        // unless a test inserts one. For example, the 53.00 payable in the invoice test is 45 plus
        // the freight of 8.0 that test reads from the order.
        server.db.insert("goods", JsonParser.parseString(
            """{"id":"g900","name":"测试衬衫","price":45.0,"pic":"","pics":[],"stock":5,"storeId":"s900","cate":"GCMC",
            |"detail":"<p>x</p>","norms":[{"key":"颜色","value":["红","蓝"]},{"key":"尺码","value":["S","M"]}]}""".trimMargin()
        ).asJsonObject)
        // User "1" is the user whose cart and orders every query in this class filters on.
        server.db.insert("address", JsonParser.parseString(
            """{"uid":"1","consignee":"张三","telephone":"13800000000","province":"","city":"","district":"","street":"",
            |"detailedAddress":"测试路1号","defaultAddress":true}""".trimMargin()
        ).asJsonObject)
    }


    /**
     * Clicks as a person does, a while after the last click: the app's click handlers drop a click
     * that comes too soon (by the wall clock) after the one before (xUtils @Event 300 ms, the
     * cashier's pay button 1 s).
     */
    private fun tap(a: android.app.Activity, id: Int, after: Long = 310) {
        // A plain sleep is used because the guard reads the wall clock. With an after below the
        // guard's interval the click is dropped, and the await that follows times out.
        Thread.sleep(after)
        click(a, id)
    }

    /** Logs in from the app's start, then opens the goods through the app's deep link. */
    private fun details(id: String = "g900"): ShopDetailsActivity {
        login(startApp())
        // The deep link goes through SplashActivity with the goods id as the goodid query
        // parameter. login runs first, so the details screen opens as the logged-in user.
        val details = startApp(Intent(app, SplashActivity::class.java).setData(Uri.parse("gcmc://open?goodid=$id")))
        // An empty name means the goods have not been loaded yet.
        await("goods $id") { details.findViewById<TextView>(R.id.name_tv).text.isNotEmpty() }
        return details as ShopDetailsActivity
    }

    /** Taps value i of norm row in the goods' SKU list. */
    private fun pick(details: ShopDetailsActivity, row: Int, i: Int) {
        val rows = details.findViewById<RecyclerView>(R.id.recyclerView)
        // row is the norm's position in the list (0 is 颜色, 1 is 尺码 for g900), and i is the value's
        // position within that norm.
        click(rows.getChildAt(row).findViewById<TagFlowLayout>(R.id.flowlayout).getChildAt(i))
    }

    /** The pay result screen, once the payment (on its own thread) has answered. */
    private fun payResult(): PayResultActivity {
        // peekNextStartedActivity only looks at the queued intent without taking it, so next() can
        // still take it afterwards.
        await("pay result") { shadowOf(app).peekNextStartedActivity()?.component?.className == PayResultActivity::class.java.name }
        return next(PayResultActivity::class.java)
    }

    /** The order of the test's goods (other areas may seed orders of the demo user). */
    private fun order() = server.db.where("order", "uid", "1").single {
        // single fails unless exactly one of user 1's orders has g900 as its first goods line.
        it.getAsJsonArray("goods")[0].asJsonObject.get("gid").asString == "g900"
    }

    /** Waits for a toast with the text, whether shown with a text or in a view of its own. */
    private fun awaitToast(text: String) = await("toast $text") {
        // The toast's text is tried first. If it gives nothing, the first text found in the
        // toast's own view is compared instead.
        ShadowToast.getLatestToast()?.let { toast() ?: it.view?.let { v -> texts(v).firstOrNull() } } == text
    }

    /** Confirms the order and opens the cashier, as after "buy now". */
    private fun confirmAndOpenCashier(details: ShopDetailsActivity, payable: String): PayCashRegisterActivity {
        tap(details, R.id.now_pay_bt)
        val confirm = next(ConfirmOrderActivity::class.java)
        // The payable amount is filled in after the screen opens, so the test waits for it before
        // committing.
        await("payable $payable") { confirm.findViewById<TextView>(R.id.payableAmount_tv).text.toString() == payable }
        tap(confirm, R.id.commit_ly)
        val cashier = next(PayCashRegisterActivity::class.java)
        awaitText(cashier, payable)
        // The package is registered before zfb_ly is tapped, so a lookup of that package name by
        // the cashier finds it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        tap(cashier, R.id.zfb_ly)
        return cashier
    }

    @Test
    fun buyNowWithChosenSkuAndPayWithAlipay() {
        server.db.insert("sku", JsonParser.parseString("""{"id":"g900-2","gid":"g900","price":50.0,"stock":5}""").asJsonObject)
        val details = details()
        // Red starts out chosen, so this tap leaves the colour empty, and "buy now" is refused
        // with the out-of-stock toast.
        pick(details, 0, 0) // tapping the chosen colour again leaves no colour chosen
        tap(details, R.id.now_pay_bt)
        awaitToast("商品已无货，请选择别的商品")
        // Blue together with the chosen size is expected to map to the seeded SKU g900-2, whose
        // price 50.0 then replaces the goods' 45.0.
        pick(details, 0, 1)
        await("the SKU's price") { details.findViewById<TextView>(R.id.price_tv).text.toString() == "50.0" }
        tap(details, R.id.number_add_img)
        // Two taps take the count from 1 to 3, so the payable is 3 × 50 = 150.00, which matches
        // the order total checked below.
        tap(details, R.id.number_add_img)
        val cashier = confirmAndOpenCashier(details, "150.00")
        // The order already exists with status z10 once the cashier opens, before anything is
        // paid.
        assertEquals("z10", order().get("status").asString)
        PayTask.resultStatus = "9000"
        // 1010 ms clears the cashier button's 1 s guard.
        tap(cashier, R.id.now_pay_bt, 1010)
        val result = payResult()
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.success_ly).visibility)
        val line = order().getAsJsonArray("goods")[0].asJsonObject
        assertEquals(3, line.get("num").asInt)
        assertEquals("g900-2", line.get("attrId").asString)
        assertEquals(150.0, order().get("total").asDouble, 0.001)
        // Alipay then tells the server about the payment.
        alipayNotice(order().get("orderSn").asString)
        // The status changes from z10 to f30 only after the notice, not from the app's success
        // screen alone.
        assertEquals("f30", order().get("status").asString)
    }

    @Test
    fun invoiceGoesWithTheOrderAndAFailedPaymentCanBeRetried() {
        val details = details()
        tap(details, R.id.now_pay_bt)
        val confirm = next(ConfirmOrderActivity::class.java)
        awaitText(confirm, "53.00")
        tap(confirm, R.id.check_zfb)
        // Tapping the WeChat box after Alipay leaves WeChat checked and Alipay unchecked, as the
        // next line asserts.
        tap(confirm, R.id.check_wx) // the WeChat box itself picks WeChat again
        assertEquals(listOf(true, false), listOf(R.id.check_wx, R.id.check_zfb).map { confirm.findViewById<CheckBox>(it).isChecked })
        // Once an invoice is asked for, committing without filling it in is refused with the
        // 请填写发票信息 toast.
        tap(confirm, R.id.check_ck)
        tap(confirm, R.id.commit_ly)
        awaitToast("请填写发票信息")
        tap(confirm, R.id.invoice_ly)
        val invoice = next(InputInvoiceActivity::class.java)
        tap(invoice, R.id.rb_2)
        type(invoice, R.id.unit_et, "某某公司")
        type(invoice, R.id.email_et, "a@b.cn")
        tap(invoice, R.id.ok_bt)
        // The company title needs a tax number, so unit and email alone are rejected.
        awaitToast("请输入发票信息")
        type(invoice, R.id.tax_et, "91110000")
        tap(invoice, R.id.ok_bt)
        // The invoice screen's result is handed to the confirm screen by hand, using the intent it
        // was started with.
        shadowOf(confirm).receiveResult(invoice.intent, shadowOf(invoice).resultCode, shadowOf(invoice).resultIntent)
        awaitText(confirm, "企业单位-某某公司")
        tap(confirm, R.id.commit_ly)
        val cashier = next(PayCashRegisterActivity::class.java)
        assertEquals("91110000", order().getAsJsonObject("invoice").get("titleTaxNum").asString)
        // This 8.0 freight is what makes the confirm screen show 53.00 for a single 45.0 shirt.
        assertEquals(8.0, order().get("freight").asDouble, 0.001)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        tap(cashier, R.id.zfb_ly)
        // resultStatus has not been set in this test, so payV2 answers with its current value and
        // the failure layout is expected.
        tap(cashier, R.id.now_pay_bt, 1010)
        val result = payResult()
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.fails_ly).visibility)
        // A failed payment leaves the order at z10, so the same order can be paid again.
        assertEquals("z10", order().get("status").asString)
        PayTask.resultStatus = "9000"
        // fails_pay retries the payment from the result screen, and payResult() then waits for a
        // fresh PayResultActivity.
        tap(result, R.id.fails_pay)
        val again = payResult()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.success_ly).visibility)
    }

    @Test
    fun cartAddChangeCountCheckOutAndDelete() {
        val details = details()
        // The default choice (红, S) goes into the cart, which is why the cart row below reads
        // "颜色:红 尺码:S".
        tap(details, R.id.add_cart_bt)
        await("added") { toast() == "添加购物车成功！" }
        tap(details, R.id.cart_tv)
        val cart = next(CartActivity::class.java)
        awaitText(cart, "颜色:红 尺码:S")
        val refresh = cart.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The idle(500) runs between checks until the refresh has settled, so the rows are not
        // touched while they are still loading.
        await("cart loaded") { idle(500); refresh.state == RefreshState.None }
        // The row is looked up again on each use, because the list may rebind its views after the
        // count changes.
        val row = { cart.findViewById<RecyclerView>(R.id.recyclerView_shop).getChildAt(0) }
        click(row().findViewById<View>(R.id.number_add_img))
        await("count 2") { row().findViewById<TextView>(R.id.number_buy_tv).text.toString() == "2" }
        // The new count has to reach the stored cart row, not just the screen.
        assertEquals(2, server.db.where("cart", "uid", "1").single().get("num").asInt)
        click(row().findViewById<CheckBox>(R.id.goods_name_check_box))
        awaitText(cart, "已选1件，")
        // One line of 2 × 45 gives 90.00.
        awaitText(cart, "90.00")
        tap(cart, R.id.confirmOrder_bt_pay)
        val confirm = next(ConfirmOrderActivity::class.java)
        awaitText(confirm, "x2")
        // The cart activity is still open behind the confirm screen. The title's right text is
        // tapped first, so that delete_bt acts on the checked line.
        tap(cart, R.id.title_right_textview)
        tap(cart, R.id.delete_bt)
        val dialog = ShadowDialog.getLatestDialog()
        // Only confirming the dialog with 确定 deletes the line.
        click(find(dialog.window!!.decorView, "确定")!!)
        await("cart emptied") { server.db.where("cart", "uid", "1").isEmpty() }
        awaitText(cart, "去逛逛")
    }

    @Test
    fun cartCountsLinesOfTwoStoresAndRefusesAFlashSaleMix() {
        server.db.insert("cart", JsonParser.parseString(
            """{"uid":"1","gid":"104","attrId":"104-0","num":1,"norms":[{"key":"颜色","value":"白色"}]}""").asJsonObject)
        // The second line carries a campaignGoodsId. With both lines checked, checkout is refused
        // with the 秒杀商品不能一起结算 toast.
        server.db.insert("cart", JsonParser.parseString(
            """{"uid":"1","gid":"101","attrId":"101-0","num":3,"norms":[{"key":"规格","value":"5kg"}],"campaignGoodsId":"fast-101"}""").asJsonObject)
        tap(details(), R.id.cart_tv)
        val cart = next(CartActivity::class.java)
        awaitText(cart, "东北五常大米 5kg")
        // check_all checks both lines, giving 2 items and 149.60.
        tap(cart, R.id.check_all)
        awaitText(cart, "已选2件，")
        awaitText(cart, "149.60")
        tap(cart, R.id.confirmOrder_bt_pay)
        awaitToast("秒杀商品不能一起结算")
    }

    @Test
    fun joinAnOpenTeamGroupOfAnotherUser() {
        server.db.insert("user", JsonParser.parseString("""{"id":"2","phone":"13900000001","nickname":"团长","level":"0"}""").asJsonObject)
        // This team needs 2 members and has 1, so the details screen reports that one more person
        // is missing.
        server.db.insert("order", JsonParser.parseString(
            """{"id":"7001","orderSn":"T7001","uid":"2","status":"f30","type":"team","goods":[{"gid":"g900","name":"测试衬衫","price":40.0,"num":1}],
            |"team":{"leader":"7001","status":"ing","need":2,"members":["团长"],"closeTime":4102444800}}""".trimMargin()
        ).asJsonObject)
        // Making g900 a team goods at 40.0 is what shows the team banner on the details screen.
        server.db.find("goods", "id", "g900")!!.apply { addProperty("campaignType", "team"); addProperty("campaignPrice", 40.0) }
        val details = details()
        awaitText(details, "还差1人成团")
        click(details.findViewById<View>(R.id.banner_team).findViewById<View>(R.id.go_bt))
        val confirm = next(ConfirmOrderActivity::class.java)
        // 48.00 is the team price 40.0 plus the 8.0 freight.
        awaitText(confirm, "48.00")
        tap(confirm, R.id.commit_ly)
        next(PayCashRegisterActivity::class.java)
        assertEquals(40.0, order().getAsJsonArray("goods")[0].asJsonObject.get("price").asDouble, 0.001)
        val team = server.db.find("order", "id", "7001")!!.getAsJsonObject("team")
        // The team stays "ing" until the joiner's payment notice arrives. After it, the team's
        // member count is reached and the status reads "success".
        assertEquals("ing", team.get("status").asString)
        alipayNotice(order().get("orderSn").asString)
        assertEquals("success", team.get("status").asString)
    }

    @Test
    fun flashSaleFreightShownIsTheOrdersFreight() {
        val details = details("101")
        tap(details, R.id.number_add_img)
        tap(details, R.id.now_pay_bt)
        val confirm = next(ConfirmOrderActivity::class.java)
        // address_type_tv is tapped before the payable is read, so the amount is checked after
        // that tap.
        tap(confirm, R.id.address_type_tv)
        await("payable") { confirm.findViewById<TextView>(R.id.payableAmount_tv).text.toString() == "79.80" }
        // The freight shown is 0.0, and the order total below equals the 79.80 payable, so no
        // freight was added to the order either.
        assertEquals("¥ 0.0", confirm.findViewById<TextView>(R.id.freightSum_tv).text.toString())
        tap(confirm, R.id.commit_ly)
        next(PayCashRegisterActivity::class.java)
        // last() takes the newest of user 1's orders, since goods 101 is not matched by order().
        assertEquals(79.8, server.db.where("order", "uid", "1").last().get("total").asDouble, 0.001)
    }
}
