/*
 * Tests the promo screens: VIP signup with an SMS code, payment and a store choice; the raffle
 * wheel with a prize claim and invitation codes; and lucky bags paid by Alipay, then opened and
 * claimed. The dialog helpers pick, from ShadowDialog's shown dialogs, the last showing one that
 * holds a given view id or text. tapRow scans a RecyclerView's attached children for a row
 * containing a text. Payments are answered through PayTask.resultStatus and an installed package
 * named com.eg.android.AlipayGphone, and the server learns of a payment through alipayNotice with
 * the order's orderSn. Some tests first change server data (raffleGoods, raffleChance, or a
 * failing route) so the outcome is fixed.
 */
package cn.lantarex.gcmc.app.promo

import android.app.Activity
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.activity.InvitationCodeActivity
import cn.lantarex.gcmc.app.activity.LuckActivity
import cn.lantarex.gcmc.app.activity.MyPrizeActivity
import cn.lantarex.gcmc.app.activity.MyPrizeDetailsActivity
import cn.lantarex.gcmc.app.luckbag.LuckMainActivity
import cn.lantarex.gcmc.app.luckbag.MyLuckBagDetailsActivity
import cn.lantarex.gcmc.app.luckbag.PayLuckResultActivity
import cn.lantarex.gcmc.app.shopdetails.PayCashRegisterActivity
import cn.lantarex.gcmc.app.vip.ChooseMechanismActivity
import cn.lantarex.gcmc.app.vip.VipHomeActivity
import cn.lantarex.gcmc.app.vip.VipMessageActivity
import cn.lantarex.gcmc.app.vip.VipRecommendActivity
import com.alipay.sdk.app.PayTask
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.Fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The promo area: VIP signup, the lucky-draw turntable with prizes and invitation codes, lucky bags. */
class PromoTest : AppTest() {


    /**
     * !! fails the test at once when no row matches.
     */
    private fun row(table: String, field: String, value: String) = server.db.find(table, field, value)!!



    /** The showing dialog (or bottom sheet) that has a view with this id, once it shows. */
    private fun dialogWith(id: Int): View {
        var view: View? = null
        await("dialog") {
            // lastOrNull picks the most recently shown dialog when several showing ones hold the
            // id.
            view = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }?.window?.decorView
            view != null
        }
        return view!!
    }

    /**
     * The dialog is looked up at tap time, so a dialog that shows later is waited for first.
     */
    private fun tapDialog(id: Int) = click(dialogWith(id).findViewById(id))

    /** Lets the clock run (animations, timers) until a showing dialog shows text. */
    private fun awaitDialogText(text: String) = await("\"$text\"") {
        idle(200)
        // Every showing dialog is checked, not just the latest one.
        ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains(text) }
    }

    /** Taps the row of the list that shows text (or its view id), once the server's rows are in it. */
    private fun tapRow(list: RecyclerView, text: String, id: Int = 0) {
        var item: View? = null
        await("row $text") {
            // Only the attached children are scanned, not the adapter's data, so the row must
            // already be laid out.
            item = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
            item != null
        }
        // An id of 0 sends the click to the row itself; any other id sends it to the child with
        // that id inside the row.
        click(if (id == 0) item!! else item!!.findViewById(id))
    }

    /**
     * The wheel view's second child is used as its go button.
     */
    private fun goButton(luck: Activity): View = luck.findViewById<ViewGroup>(R.id.wheelSurfView).getChildAt(1)

    /** Searches the member stores in the open store sheet and confirms the first one. */
    private fun chooseStore() {
        val sheet = dialogWith(R.id.rlContent)
        click(sheet.findViewById(R.id.search_button))
        // The row is chosen by its 浦东会员店 text, and the click goes to its R.id.text child.
        tapRow(sheet.findViewById(R.id.rlContent), "浦东会员店", R.id.text)
        click(sheet.findViewById(R.id.submit_button))
    }

    /** Pays the cash register by Alipay, which answers "paid". */
    private fun payByAlipay(pay: Activity) {
        // Robolectric's package manager is told that a package with this name is installed, and
        // resultStatus is set before the payment is tapped.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        PayTask.resultStatus = "9000"
        click(pay, R.id.zfb_ly)
        // The clock runs between choosing zfb_ly and tapping now_pay_bt.
        idle(1000)
        click(pay, R.id.now_pay_bt)
    }


    /**
     * For a user without VIP, the points entry leads to VipHomeActivity (399.0). The recommender's
     * name, phone and code, then the id number and name, lead to the cash register and a vipOrder
     * row. Until alipayNotice reports that order paid, the entry keeps opening the VIP page. After
     * that it opens ChooseMechanismActivity, where the group, region, branch and store are picked.
     */
    @Test
    fun vipSignupNeedsRecommenderCodeAndPaymentThenAStore() {
        val main = mineTab()
        click(main, R.id.integral_ly)
        val home = awaitNext(VipHomeActivity::class.java)
        awaitText(home, "399.0")
        click(home, R.id.go_tv)
        val recommend = next(VipRecommendActivity::class.java)
        type(recommend, R.id.name_et, "推荐会员")
        type(recommend, R.id.phone_et, "13700000001")
        idle(1000)
        click(recommend, R.id.authCode_tv)
        await("SMS code") { server.db.find("sms", "phone", "13700000001") != null }
        type(recommend, R.id.code_et, row("sms", "phone", "13700000001").get("code").asString)
        click(recommend, R.id.go_tv)
        val message = awaitNext(VipMessageActivity::class.java)
        type(message, R.id.card_id_et, "110101199001011234")
        type(message, R.id.name_et, "张三")
        click(message, R.id.go_tv)
        // nextStartedActivity takes the intent off Robolectric's queue as it reads it. The
        // vipOrder row is read only after the cash register was started.
        await("cash register") { shadowOf(app).nextStartedActivity?.component?.className == PayCashRegisterActivity::class.java.name }
        val order = row("vipOrder", "uid", "1")
        assertEquals("张三", order.get("username").asString)
        // Not paid yet: the VIP entry leads to the VIP page again.
        click(main, R.id.integral_ly)
        awaitNext(VipHomeActivity::class.java)

        alipayNotice(order.get("orderSn").asString)
        click(main, R.id.integral_ly)
        val choose = awaitNext(ChooseMechanismActivity::class.java)
        click(choose, R.id.go_choose_ly)
        tapRow(dialogWith(R.id.list_list).findViewById(R.id.list_list), "GCMC集团")
        click(choose, R.id.go_region_ly)
        tapRow(dialogWith(R.id.list_list).findViewById(R.id.list_list), "华东区")
        click(choose, R.id.go_region_ly)
        tapRow(dialogWith(R.id.list_list).findViewById(R.id.list_list), "上海分公司")
        // Closed and opened again, the list of member shops still takes a pick.
        awaitText(choose, "点击选择会员店")
        // The showing picker is cancelled, and reopening it with go_region_ly must still let a
        // shop be picked.
        ShadowDialog.getShownDialogs().last { it.isShowing }.cancel()
        click(choose, R.id.go_region_ly)
        tapRow(dialogWith(R.id.list_list).findViewById(R.id.list_list), "浦东会员店")
        awaitText(choose, "去逛逛")
        click(choose, R.id.go_region_ly)
        // The last go_region_ly tap, once the screen shows 去逛逛, completes the signup. The user
        // gets level 3 and organId 301, the same 301 that picking 浦东会员店 gives elsewhere.
        await("VIP level") { row("user", "id", "1").get("level").asString == "3" }
        assertEquals("301", row("user", "id", "1").get("organId").asString)
    }

    @Test
    fun drawnPrizeIsClaimedAtAStoreAndShownInMyPrizes() {
        // Every raffleGoods row whose goodsLevel isn't 2, including rows without one, is removed,
        // so the draw can only land on level-2 goods; the test expects 保温杯.
        server.db.table("raffleGoods").removeIf { it.get("goodsLevel")?.asInt != 2 }
        val main = mineTab()
        click(main, R.id.encourage_ly)
        val prizes = awaitNext(MyPrizeActivity::class.java)
        // The empty prize list shows tv_go, which leads to the wheel.
        await("no prizes yet") { prizes.findViewById<View>(R.id.tv_go) != null }
        click(prizes, R.id.tv_go)
        val luck = next(LuckActivity::class.java)
        await("3 draws") { luck.findViewById<TextView>(R.id.rafflesNum_tv).text == "3" }
        click(goButton(luck))
        awaitDialogText("恭喜你，抽中保温杯")
        // btn_neg on the prize dialog leads on to the store sheet.
        tapDialog(R.id.btn_neg)
        chooseStore()
        val record = row("raffle", "uid", "1")
        // The raffle row is fetched once and read again on each check, until its organId is 301.
        // The draw count must also drop from 3 to 2.
        await("store of the prize") { record.get("organId")?.asString == "301" }
        await("2 draws left") { luck.findViewById<TextView>(R.id.rafflesNum_tv).text == "2" }

        click(main, R.id.encourage_ly)
        val list = awaitNext(MyPrizeActivity::class.java)
        // tv_go inside the 保温杯 row opens that prize's details.
        tapRow(list.findViewById(R.id.recyclerView), "保温杯", R.id.tv_go)
        val details = next(MyPrizeDetailsActivity::class.java)
        awaitText(details, "会员店：浦东会员店")
        assertTrue(texts(details).contains("待门店领取"))
    }

    @Test
    fun aDrawLeftBeforeItsAnswerDoesNotLockTheWheelOfTheNextScreen() {
        // The draw route answers only after 300 ms, and then with Fail(抽奖繁忙). The first screen is
        // destroyed before that answer. The draw on the new screen must still be sent and its own
        // error toasted, so the first screen's pending draw doesn't leave the wheel locked.
        server.route("/campaignRafflesWeb/rafflesResult") { Thread.sleep(300); throw Fail("抽奖繁忙") }
        mineTab()
        val left = Robolectric.buildActivity(LuckActivity::class.java).setup()
        click(goButton(left.get()))
        left.pause().stop().destroy()
        val luck = launch(LuckActivity::class.java)
        click(goButton(luck))
        await("answer of the new screen's draw") { toast() == "抽奖繁忙" }
    }

    @Test
    fun withoutDrawsTheInvitationCodeScreenOpensAndAnEnteredCodeGivesItsOwnerADraw() {
        // num 0 on user 1's raffleChance leaves no draws, so the go button brings up the dialog
        // whose btn_neg opens InvitationCodeActivity.
        row("raffleChance", "uid", "1").addProperty("num", 0)
        val main = mineTab()
        click(main, R.id.rb_homepage)
        val banner = main.findViewById<Banner<*, *>>(R.id.banner)
        await("banners") { banner.realCount == 3 }
        banner.setCurrentItem(3, false) // the third banner: the loop puts the last one first
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // The holder at adapter position 3 is awaited, since the page is bound only after
        // setCurrentItem.
        await("lucky-draw banner") { pages.findViewHolderForAdapterPosition(3) != null }
        click(pages.findViewHolderForAdapterPosition(3)!!.itemView)
        val luck = next(LuckActivity::class.java)
        click(goButton(luck))
        tapDialog(R.id.btn_neg)
        val code = next(InvitationCodeActivity::class.java)
        awaitText(code, "GC100001")
        assertTrue(texts(code).contains("演示用户"))

        click(luck, R.id.invite_code_input_tv)
        dialogWith(R.id.editor).findViewById<TextView>(R.id.editor).text = "GC100901"
        tapDialog(R.id.search_button)
        // Entering GC100901 must give user 901 one draw and record 901 as recId in user 1's invite
        // row.
        await("a draw for the code's owner") { server.db.find("raffleChance", "uid", "901")?.get("num")?.asInt == 1 }
        assertEquals("901", row("invite", "uid", "1").get("recId").asString)
    }

    @Test
    fun luckBagsArePaidOpenedAndClaimedAtAStore() {
        val main = startApp()
        login(main)
        val zones = main.findViewById<RecyclerView>(R.id.campaign_rlv)
        // Position 1 of campaign_rlv holds the lucky-bag zone, and the tap goes to its image1.
        await("lucky-bag zone") { zones.findViewHolderForAdapterPosition(1) != null }
        click(zones.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.image1))
        val bags = awaitNext(LuckMainActivity::class.java)
        awaitText(bags, "¥9.9/个")
        click(bags, R.id.go_bt)
        val sheet = dialogWith(R.id.recyclerview)
        tapRow(sheet.findViewById(R.id.recyclerview), "超值福袋")
        click(sheet.findViewById(R.id.number_add_img))
        // After 超值福袋 is chosen and number_add_img is tapped once, the button reads ¥39.8, and the
        // cashier shows 39.80.
        await("total") { sheet.findViewById<TextView>(R.id.next_bt).text == "¥39.8 确认" }
        click(sheet.findViewById(R.id.next_bt))
        val pay = next(PayCashRegisterActivity::class.java)
        awaitText(pay, "39.80")
        // The bagOrder row is read before paying. Its orderSn goes into the notice after
        // PayLuckResultActivity opens.
        val record = row("bagOrder", "uid", "1")
        payByAlipay(pay)
        val result = awaitNext(PayLuckResultActivity::class.java)
        alipayNotice(record.get("orderSn").asString)
        click(result, R.id.success_look_order)
        val home = next(LuckMainActivity::class.java)
        await("2 bags to open") { home.findViewById<TextView>(R.id.num_tv).text == "2" }
        click(home, R.id.go_bt)
        // While bags are still unopened, go_bt only refuses with the toast.
        await("refusal") { toast() == "请开完所有福袋" }

        click(home, R.id.open_bag_fly)
        awaitDialogText("开所有福袋")
        tapDialog(R.id.btn_pos)
        // peekNextStartedActivity leaves the intent queued, so awaitNext below still receives
        // MyLuckBagDetailsActivity.
        await("all bags opened") { idle(200); shadowOf(app).peekNextStartedActivity() != null }
        val details = awaitNext(MyLuckBagDetailsActivity::class.java)
        // Both opened bags are listed in the order's detailVOList.
        assertEquals(2, record.getAsJsonArray("detailVOList").size())
        await("store picker") { details.findViewById<View>(R.id.add_address_ly).visibility == View.VISIBLE }
        click(details, R.id.add_address_ly)
        chooseStore()
        // Choosing the store sets the bag order's organId to 301, and the details then show that
        // store's address.
        await("store of the bags") { record.get("organId")?.asString == "301" }
        awaitText(details, "公司地址：上海市浦东新区世纪大道1号")
    }
}
