/*
 * Walks the order screens reached from the mine tab: lists, details, payment, receipt, logistics,
 * buying again, team buys, a pickup-store change and after-sale. Each test checks both the screens
 * and the server's order, cart and aftersale rows. fromMine logs in from startApp, opens the mine
 * tab and taps an entry; when that entry opens OrderMainActivity, it asserts that the selected
 * tab's title is part of the entry's label. List rows are located through the OrderShopAdapter's
 * data by ordernum, scrolled to, and awaited until bound. Taps go through tap, and texts are found
 * under a root that is read again on each check.
 */
package cn.lantarex.gcmc.app.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.WebDSViewActivity
import cn.lantarex.gcmc.app.order.adapter.OrderShopAdapter
import cn.lantarex.gcmc.app.order.aftersale.AfterOrderMainActivity
import cn.lantarex.gcmc.app.order.aftersale.AfterSalesShopChooseActivity
import cn.lantarex.gcmc.app.order.aftersale.AfterSalesShopTypeActivity
import cn.lantarex.gcmc.app.order.aftersale.ApplyForAfterActivity
import cn.lantarex.gcmc.app.order.aftersale.OrderAfterCompleteListFragment
import cn.lantarex.gcmc.app.order.aftersale.OrderAfterHandleListFragment
import cn.lantarex.gcmc.app.order.aftersale.OrderAfterShopAdapter
import cn.lantarex.gcmc.app.shopdetails.InputInvoiceDetailsActivity
import cn.lantarex.gcmc.app.shopdetails.PayCashRegisterActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import com.google.android.material.tabs.TabLayout
import com.tf.selfshop.server.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The order area: order lists, details, cancel, receipt, buy again, team buy, parcels, after-sale. */
class OrderTest : AppTest() {

    /**
     * Server row of the order by its db id (9001, 9003, …), which differs from its ordernum such
     * as GC20240509001; !! fails the test if the row is absent.
     */
    private fun order(id: String) = server.db.find("order", "id", id)!!

    /** Logs in from the app's start, opens the mine tab and taps one of its order entries; an orders entry opens the tab its label names. */
    private fun fromMine(entry: Int): Activity {
        val main = startApp()
        login(main)
        tap(main.findViewById(R.id.rb_me))
        tap(main.findViewById(entry))
        // next() without a class accepts whichever activity the entry started, so the after-sale
        // entry can yield AfterOrderMainActivity; only OrderMainActivity gets the tab check.
        val orders = next()
        if (orders is OrderMainActivity) {
            val tabs = orders.findViewById<TabLayout>(R.id.tabLayout)
            val label = main.findViewById<TextView>(entry).text.toString()
            // contains, not equals, so the entry's label may be longer than the tab title. The
            // label is the message, so a failure names the entry.
            assertTrue(label, label.contains(tabs.getTabAt(tabs.selectedTabPosition)!!.text!!))
        }
        return orders
    }

    /**
     * Takes the first attached fragment of the class and returns its view; requireView throws if
     * that fragment has no view yet.
     */
    private fun <T : BaseFragment> page(a: Activity, cls: Class<T>): View =
        (a as FragmentActivity).supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()

    /**
     * Order numbers in the adapter's data order, which is the position order that row() scrolls
     * to.
     */
    private fun orders(page: View) = (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as OrderShopAdapter).data.map { it.ordernum }

    /**
     * root is called anew on each check, so a tree that appears or is rebuilt later, such as a
     * dialog or popup, is searched afresh.
     */
    private fun awaitView(root: () -> View, text: String): View {
        await("\"$text\"") { find(root(), text) != null }
        return find(root(), text)!!
    }

    /** Order buttons (and xUtils-bound clicks) act only on a tap a while after the one before. */
    private fun tap(v: View) {
        Thread.sleep(1100)
        click(v)
    }

    /** Taps the row (an ancestor with the id) that holds the text. */
    private fun tapRow(root: () -> View, text: String, row: Int) {
        var v: View = awaitView(root, text)
        // Climbs from the text's view to the first ancestor with the row id. If no ancestor has
        // it, the climb reaches a parent that isn't a View and the cast fails.
        while (v.id != row) v = v.parent as View
        tap(v)
    }

    /** The order's row in a list page, scrolled into view. */
    private fun row(page: View, ordernum: String): View {
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        await("order $ordernum") { orders(page).contains(ordernum) }
        // RecyclerView binds holders only for rows near the viewport, and
        // findViewHolderForAdapterPosition returns null for the others, so the list scrolls first.
        list.scrollToPosition(orders(page).indexOf(ordernum))
        // The index is looked up again on each check, since the data may reload while waiting.
        await("row of $ordernum") { list.findViewHolderForAdapterPosition(orders(page).indexOf(ordernum)) != null }
        return list.findViewHolderForAdapterPosition(orders(page).indexOf(ordernum))!!.itemView
    }

    /**
     * The seeded data gives 7 orders in all: one unpaid, three to ship and one to receive.
     */
    @Test
    fun listsShowTheUsersOrdersByStatus() {
        val orders = fromMine(R.id.to_pay_tv)
        assertTrue(orders is OrderMainActivity)
        val all = page(orders, OrderAllListFragment::class.java)
        await("all orders") { orders(all).size == 7 }
        // Read right after the all-orders await, with no wait of its own. Only the to-ship page is
        // awaited, and it is compared as a set.
        assertEquals(listOf("GC20240509001"), orders(page(orders, OrderNoneListFragment::class.java)))
        await("to ship") { orders(page(orders, OrderSendShopListFragment::class.java)).toSet() == setOf("GC20240509002", "GC20240509006", "GC20240509007") }
        assertEquals(listOf("GC20240509003"), orders(page(orders, OrderDeliverListFragment::class.java)))
    }

    /**
     * Cancelling sets order 9001's status to "0" on the server. The unpaid page then empties while
     * the all page still has 7, so the closed order stays in the full list.
     */
    @Test
    fun cancellingAnUnpaidOrderClosesItAndReloadsTheLists() {
        val orders = fromMine(R.id.to_pay_tv)
        val unpaid = page(orders, OrderNoneListFragment::class.java)
        tap(awaitView({ unpaid }, "取消订单"))
        await("closed") { order("9001").get("status").asString == "0" }
        await("reload") { orders(unpaid).isEmpty() && orders(page(orders, OrderAllListFragment::class.java)).size == 7 }
    }

    @Test
    fun continuingPaymentOpensTheCashierOfTheOrderTapped() {
        // Copies 9001 as 9008 with its own ordernum and a total of 88.0. With two unpaid rows,
        // each button must open the cashier with its own order's amount, with 88.0 shown as 88.00.
        server.db.insert("order", order("9001").deepCopy().apply {
            addProperty("id", "9008"); addProperty("orderSn", "GC20240509008"); addProperty("total", 88.0)
        })
        val orders = fromMine(R.id.to_pay_tv)
        val unpaid = page(orders, OrderNoneListFragment::class.java)
        for ((ordernum, payable) in listOf("GC20240509001" to "59.90", "GC20240509008" to "88.00")) {
            tap(find(row(unpaid, ordernum), "继续付款")!!)
            val cashier = awaitNext(PayCashRegisterActivity::class.java)
            assertEquals(payable, cashier.findViewById<TextView>(R.id.payableAmount_tv).text.toString())
            // Finishing the cashier returns to the unpaid page for the next order's row.
            cashier.finish()
        }
    }

    @Test
    fun unpaidOrderDetailsCountDownItsPayTime() {
        val orders = fromMine(R.id.to_pay_tv)
        tap(row(page(orders, OrderNoneListFragment::class.java), "GC20240509001"))
        val details = next(OrderDetailsActivity::class.java)
        // The countdown must read 00:19:ss or 00:20:ss, so the test expects about twenty minutes
        // of pay time left on 9001.
        await("countdown") { details.findViewById<TextView>(R.id.state_content_tv).text.matches(Regex("00:(19|20):\\d\\d")) }
    }

    @Test
    fun detailsShowTheOrderAndItsInvoice() {
        val orders = fromMine(R.id.received_tv)
        tap(row(page(orders, OrderSendShopListFragment::class.java), "GC20240509002"))
        val details = next(OrderDetailsActivity::class.java)
        awaitText(details, "待发货")
        val shown = texts(details)
        // The shown texts are the message, so a failure lists what the screen had.
        assertTrue(shown.toString(), shown.contains("送至：广东省深圳市南山区粤海街道科技园1号"))
        // 59.80 and 6.00 add up to the 65.80 also shown.
        assertTrue(shown.contains("¥ 59.80") && shown.contains("¥ 6.00") && shown.contains("65.80") && shown.contains("GC20240509002"))
        tap(details.findViewById(R.id.invoice_bt))
        val invoice = next(InputInvoiceDetailsActivity::class.java)
        assertTrue(texts(invoice).containsAll(listOf("个人", "张三", "zhangsan@example.com")))
    }

    /**
     * Confirming receipt sets 9003's status to p40 on the server. The details then show 交易完成, and
     * the to-receive page reloads empty.
     */
    @Test
    fun confirmingReceiptOfAShippedOrder() {
        val orders = fromMine(R.id.cmpleted_tv)
        tap(row(page(orders, OrderDeliverListFragment::class.java), "GC20240509003"))
        val details = next(OrderDetailsActivity::class.java)
        awaitText(details, "物流信息：【深圳南山】快件派送中")
        // The button is found by its text and waited for, since it shows only once the details
        // load.
        tap(awaitView({ details.window.decorView }, "确认收货"))
        await("received") { order("9003").get("status").asString == "p40" }
        awaitText(details, "交易完成")
        await("to-receive list reloads") { orders(page(orders, OrderDeliverListFragment::class.java)).isEmpty() }
    }

    @Test
    fun parcelsAndTheirTraces() {
        val orders = fromMine(R.id.cmpleted_tv)
        tap(row(page(orders, OrderDeliverListFragment::class.java), "GC20240509003"))
        val details = next(OrderDetailsActivity::class.java)
        tap(awaitView({ details.window.decorView }, "查看物流"))
        val parcels = next(LogisticsAllListActivity::class.java)
        tapRow({ parcels.window.decorView }, "物流单号：SF1234567890", R.id.cly)
        val traces = next(LogisticsListActivity::class.java)
        awaitText(traces, "【深圳】顺丰已揽收")
        // Every text starting with 【 counts as a station, kept in the order the traces screen
        // lists them.
        val stations = texts(traces).filter { it.startsWith("【") }
        assertEquals(listOf("【深圳南山】快件派送中", "【广州】快件运输中", "【深圳】顺丰已揽收"), stations)
    }

    @Test
    fun buyingAgainPutsAClosedOrdersGoodsInTheCart() {
        val orders = fromMine(R.id.all_order_ly)
        tap(find(row(page(orders, OrderAllListFragment::class.java), "GC20240509005"), "再次购买")!!)
        // 再次购买 on closed order GC20240509005 must add a cart row for user 1 with gid 105.
        await("cart row") { server.db.where("cart", "uid", "1").any { it.get("gid").asString == "105" } }
    }

    @Test
    fun teamOrderInviteAndDirectFreeSpelling() {
        val orders = fromMine(R.id.received_tv)
        tap(row(page(orders, OrderSendShopListFragment::class.java), "GC20240509006"))
        val details = next(OrderDetailsActivity::class.java)
        awaitText(details, "还差1人拼团成功")
        // The share dialog that wx_team_bt opens is only checked for showing and then dismissed,
        // so it doesn't cover the next tap.
        tap(details.findViewById(R.id.wx_team_bt))
        await("share dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        tap(awaitView({ details.window.decorView }, "直接免拼"))
        // 直接免拼 must set the team status of 9006 to exempt_success; the screen then shows 拼团成功.
        await("free spelled") { order("9006").getAsJsonObject("team").get("status").asString == "exempt_success" }
        awaitText(details, "拼团成功")
    }

    @Test
    fun changingThePickupStoreOfAPaidOrder() {
        val orders = fromMine(R.id.received_tv)
        tap(row(page(orders, OrderSendShopListFragment::class.java), "GC20240509007"))
        val details = next(OrderDetailsActivity::class.java)
        awaitText(details, "门店地址：上海市浦东新区世纪大道1号")
        tap(details.findViewById(R.id.change_address_take_tv))
        // The sheet's decor view is taken once and reused for the search, the pick and the
        // confirmation. Confirming must set address.orgId of 9007 to 302.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        tap(sheet.findViewById(R.id.search_button))
        tap(awaitView({ sheet }, "徐汇会员店"))
        tap(sheet.findViewById(R.id.next_btn))
        await("store changed") { order("9007").getAsJsonObject("address").get("orgId").asString == "302" }
        awaitText(details, "门店地址：上海市徐汇区漕溪北路2号")
        assertTrue(texts(details).contains("徐汇会员店"))
    }

    @Test
    fun applyingForARefundNeedsAReasonAndIsStored() {
        val orders = fromMine(R.id.cmpleted_tv)
        tap(row(page(orders, OrderDeliverListFragment::class.java), "GC20240509003"))
        val details = next(OrderDetailsActivity::class.java)
        awaitText(details, "待收货")
        tap(details.findViewById(R.id.more_tv))
        // The more menu's entry is searched from the root view of rv_content in mCirclePop, which
        // is read again on each check.
        tap(awaitView({ mCirclePop!!.findViewById<View>(R.id.rv_content).rootView }, "申请售后"))
        val choose = next(AfterSalesShopChooseActivity::class.java)
        tap(awaitView({ choose.window.decorView }, "申请售后"))
        val type = next(AfterSalesShopTypeActivity::class.java)
        awaitText(type, "口味:原味")
        tap(type.findViewById(R.id.type1_ly))
        val apply = next(ApplyForAfterActivity::class.java)
        awaitText(apply, "¥128.00")
        tap(apply.findViewById(R.id.apply_bt))
        // Without a reason, the apply button only toasts, and the toast is read at once, with no
        // await.
        assertEquals("请选择退款原因", toast())
        tap(apply.findViewById(R.id.reason_ly))
        val reasons = ShadowDialog.getLatestDialog().window!!.decorView
        tapRow({ reasons }, "发货太慢", R.id.lin_after_reason)
        tap(awaitView({ reasons }, "确定"))
        awaitText(apply, "发货太慢")
        tap(apply.findViewById(R.id.apply_bt))
        // The stored after-sale row is found by suoId 9003_0 and must carry the chosen reason and
        // the 仅退款 type.
        await("stored") { server.db.find("aftersale", "suoId", "9003_0") != null }
        val stored = server.db.find("aftersale", "suoId", "9003_0")!!
        assertEquals("发货太慢", stored.get("reason").asString)
        assertEquals("仅退款", stored.get("aftersaletype").asString)
        // The new after-sale's id is kept in MMKV; WebDSViewActivity then opens and the choose
        // screen finishes.
        await("after-sale id kept") { MMKVConstant.getAfterSaleId() == stored.get("id").asString }
        next(WebDSViewActivity::class.java)
        assertTrue(choose.isFinishing)
    }

    @Test
    fun afterSaleListsByState() {
        val after = fromMine(R.id.after_order_tv)
        assertTrue(after is AfterOrderMainActivity)
        // Ids of the after-sale adapter's data, in the same way orders() reads order numbers.
        fun ids(page: View) = (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as OrderAfterShopAdapter).data.map { it.id }
        await("handling") { ids(page(after, OrderAfterHandleListFragment::class.java)) == listOf("9102") }
        await("complete") { ids(page(after, OrderAfterCompleteListFragment::class.java)) == listOf("9101") }
        assertTrue(texts(after).contains("售后方式：退货退款"))
        tap(awaitView({ page(after, OrderAfterHandleListFragment::class.java) }, "查看详情"))
        next(WebDSViewActivity::class.java)
        // Opening the details stores both ids in MMKV: 9102 as the after-sale id and 9004_1 as its
        // suoId.
        assertEquals("9102", MMKVConstant.getAfterSaleId())
        assertEquals("9004_1", MMKVConstant.getSuoId())
    }
}
