/*
 * Drives the app's money screens through Robolectric UI tests against a test server whose data the
 * tests seed and read back. Each test starts from vipMineTab, which sets user 1's level to "3" in
 * the server's data, opens the mine tab and waits until the app reports that level and a
 * MineFragment has isApplyWithdrawal set. The tests then tap through the profit, withdrawal,
 * bank-card, points and team screens. Assertions mix what the screens show with rows the server
 * stored, such as bankCard and sms. The steps build on each other: a card is adopted before the
 * withdrawal, and the sms row must exist before its code is typed.
 */
package cn.lantarex.gcmc.app.money

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.Integral.DetailsActivity
import cn.lantarex.gcmc.app.Integral.IntegralActivity
import cn.lantarex.gcmc.app.Integral.IntegralDetailedActivity
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.bankcard.ApplyWithdrawalActivity
import cn.lantarex.gcmc.app.bankcard.ApplyWithdrawalDetailedListActivity
import cn.lantarex.gcmc.app.bankcard.ApplyWithdrawalDetailsActivity
import cn.lantarex.gcmc.app.bankcard.ApplyWithdrawalResultActivity
import cn.lantarex.gcmc.app.bankcard.BankCardActivity
import cn.lantarex.gcmc.app.bankcard.BankCardDetailsActivity
import cn.lantarex.gcmc.app.bankcard.BindBankCardActivity
import cn.lantarex.gcmc.app.bankcard.BindBankResultActivity
import cn.lantarex.gcmc.app.mine.MineFragment
import cn.lantarex.gcmc.app.mine.SettingActivity
import cn.lantarex.gcmc.app.profit.ProfitActivity
import cn.lantarex.gcmc.app.profit.ProfitDetailedActivity
import cn.lantarex.gcmc.app.profit.ProfitDetailsActivity
import cn.lantarex.gcmc.app.team.TeamActivity
import cn.lantarex.gcmc.app.team.TeamDetailsActivity
import cn.lantarex.gcmc.app.team.TeamMyActivity
import cn.lantarex.gcmc.app.team.TeamUserActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The money area: profit, withdrawals and bank cards, points, team. */
@Config(qualifiers = "w360dp-h720dp")
class MoneyTest : AppTest() {

    /** Logs the demo user in as a VIP (the money entries need one) and opens the mine tab. */
    private fun vipMineTab(): Activity {
        // The server row is changed before mineTab runs, so the level that MMKVConstant reports
        // afterwards can come from this row; the await below checks that it did.
        server.db.find("user", "id", "1")!!.addProperty("level", "3")
        val main = mineTab()
        await("VIP level and app terms") {
            // Both conditions must hold in the same check: the level stored on the app side, and
            // the isApplyWithdrawal flag of any MineFragment attached to the main activity.
            MMKVConstant.getLevel() == "3" && (main as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<MineFragment>().any { it.isApplyWithdrawal }
        }
        return main
    }

    /**
     * A missing id gives a null view and throws here, so a wrong id fails the test at once instead
     * of comparing empty text.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The view showing text in a dialog that is open. */
    private fun inDialog(text: String) =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { find(it.window!!.decorView, text) }

    /** The list row (a child of the RecyclerView) that shows text. */
    private fun row(a: Activity, text: String): View {
        // Starts at the view that shows the text and climbs parents until the next parent is the
        // RecyclerView. The result is the item view the adapter bound. A text outside any
        // RecyclerView climbs past the decor view, and the cast then fails.
        var v: View = find(a.window.decorView, text)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }


    /**
     * All bankCard rows of user 1. Callers use single(), so a second stored card fails the test
     * just as no card does.
     */
    private fun cards() = server.db.where("bankCard", "uid", "1")

    /**
     * Follows the balance through one withdrawal. Profit shows 39.69 and 22.50, and adopting the
     * merchant's card stores it as the only card. ApplyWithdrawalActivity then offers 19.99. After
     * the submission, a fresh screen shows 0.00 with out_tv in place of ok_tv.
     */
    @Test
    fun profitAdoptsTheMerchantCardAndAWithdrawalEmptiesTheBalance() {
        click(vipMineTab(), R.id.profit_ly)
        val profit = next(ProfitActivity::class.java)
        awaitText(profit, "39.69")
        assertEquals("22.50", text(profit, R.id.teamPoints_tv))
        await("no card yet") { profit.findViewById<View>(R.id.add_card).visibility == View.VISIBLE }
        click(profit, R.id.add_card)
        await("merchant card") { inDialog("使用当前银行卡") != null }
        click(inDialog("使用当前银行卡")!!)
        await("card adopted") { toast() == "确认成功" }
        assertEquals(View.GONE, profit.findViewById<View>(R.id.add_card).visibility)
        // single() also fails if the adoption stored the card twice.
        assertEquals("6217000010012345678", cards().single().get("cardCode").asString)

        click(profit, R.id.apply_withdrawal_tv)
        val apply = next(ApplyWithdrawalActivity::class.java)
        awaitText(apply, "19.99")
        awaitText(apply, "中国建设银行")
        click(apply, R.id.ok_tv)
        awaitText(awaitNext(ApplyWithdrawalResultActivity::class.java), "收益提现已经提交")
        // The balance after the submission is read from a newly launched screen. The first apply
        // screen is still used below: its nok_tv opens the withdrawal list.
        val again = launch(ApplyWithdrawalActivity::class.java)
        awaitText(again, "0.00")
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.out_tv).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.ok_tv).visibility)

        click(apply, R.id.nok_tv)
        val list = next(ApplyWithdrawalDetailedListActivity::class.java)
        // The row shows the withdrawal signed as -19.99, while pointsSum_tv shows the unsigned
        // 19.99.
        awaitText(list, "-19.99")
        assertEquals("19.99", text(list, R.id.pointsSum_tv))
        click(row(list, "-19.99"))
        awaitText(next(ApplyWithdrawalDetailsActivity::class.java), "审核中")
    }

    /**
     * Opens the bind form from settings and submits it empty to get the id-number toast. The test
     * then fills the form and requests a code, which the server keeps in its sms table. A wrong
     * code is sent first, then the right one.
     */
    @Test
    fun bindBankCardChecksTheFormAndTheSmsCode() {
        click(vipMineTab(), R.id.setting_img)
        val setting = next(SettingActivity::class.java)
        click(setting, R.id.bank_card_tv)
        val bank = next(BankCardActivity::class.java)
        await("no card") { bank.findViewById<View>(R.id.card_no_ly).visibility == View.VISIBLE }
        click(bank, R.id.btn_add_large)
        val bind = next(BindBankCardActivity::class.java)
        click(bind, R.id.go_tv)
        await("form check") { toast() == "请输入本人真实证件号" }
        type(bind, R.id.name_et, "演示用户")
        type(bind, R.id.card_id_et, "110101199001011234")
        type(bind, R.id.card_num_et, "6222020000000000001")
        type(bind, R.id.phone_et, "13800000000")
        click(bind, R.id.authCode_tv)
        await("SMS code") { server.db.find("sms", "phone", "13800000000") != null }
        val code = server.db.find("sms", "phone", "13800000000")!!.get("code").asString
        // Picks a code that surely differs from the stored one: 000000 in general, or 111111 when
        // the stored code is itself 000000.
        type(bind, R.id.code_et, if (code == "000000") "111111" else "000000")
        click(bind, R.id.go_tv)
        // Even with the wrong code, BindBankResultActivity opens, but with fails_ly shown, the
        // error toast and no bankCard row stored.
        val failed = awaitNext(BindBankResultActivity::class.java)
        assertEquals(View.VISIBLE, failed.findViewById<View>(R.id.fails_ly).visibility)
        assertEquals("验证码错误", toast())
        assertTrue(cards().isEmpty())

        // The bind form is still open after the failure and takes the right code. After this
        // success it is finishing.
        type(bind, R.id.code_et, code)
        click(bind, R.id.go_tv)
        val done = awaitNext(BindBankResultActivity::class.java)
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.success_ly).visibility)
        assertTrue(bind.isFinishing)
        // The form typed no bank name, yet the stored card carries one.
        assertEquals("中国工商银行", cards().single().get("nameOpenBank").asString)

        click(setting, R.id.bank_card_tv)
        val shown = next(BankCardActivity::class.java)
        awaitText(shown, "中国工商银行")
        click(shown, R.id.bank_card_ly)
        val details = next(BankCardDetailsActivity::class.java)
        awaitText(details, "中国工商银行")
        // Neither the full id number nor the full card number may appear in any text of the
        // details screen.
        assertFalse(texts(details).any { it.contains("110101199001011234") || it.contains("6222020000000000001") })
    }

    /**
     * Checks the month totals. The first tab sums to 9.19 and the second tab to 5.99. Switching to
     * the previous month shows +8.00 and drops +5.99.
     */
    @Test
    fun profitListFiltersByStatusAndMonth() {
        click(vipMineTab(), R.id.profit_ly)
        val profit = next(ProfitActivity::class.java)
        awaitText(profit, "39.69")
        click(profit, R.id.detailed_one_tv)
        val list = next(ProfitDetailedActivity::class.java)
        awaitText(list, "+3.20")
        await("total of the month") { text(list, R.id.pointsSum_tv) == "9.19" }
        // A TabLayout's first child is the strip that holds the tab views, so getChildAt(1) of
        // this strip is the second tab.
        val tabs = list.findViewById<ViewGroup>(R.id.tabLayout).getChildAt(0) as ViewGroup
        click(tabs.getChildAt(1))
        await("settled only") { text(list, R.id.pointsSum_tv) == "5.99" }

        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so the fifth month reads as 4 and month becomes 5, the
        // number the picker's cell shows.
        val month = now.get(Calendar.MONTH) + 1
        click(list, R.id.rightView)
        val grid = ShadowDialog.getLatestDialog().window!!.decorView
        // A later month in the same year exists only for months 1 to 11. Tapping it must leave
        // time_choose_tv at the current year and month.
        if (month < 12) {
            click(find(grid, "${month + 1}")!!.parent as View) // a later month is greyed out and does nothing
            assertEquals("${now.get(Calendar.YEAR)}年${month}月", text(list, R.id.time_choose_tv))
        }
        // In January the previous month is 12 of the year before, so the grid is first paged with
        // left_img. For the fifth month, 4 is picked directly.
        if (month == 1) click(grid.findViewById<View>(R.id.left_img))
        click(find(grid, "${if (month == 1) 12 else month - 1}")!!.parent as View)
        awaitText(list, "+8.00")
        await("only the chosen month") { !texts(list).contains("+5.99") }

        // The click goes to item_lay inside the row, not to the row view itself.
        click(row(list, "+8.00").findViewById<View>(R.id.item_lay))
        val details = next(ProfitDetailsActivity::class.java)
        awaitText(details, "红枣礼盒")
        assertEquals("+8.00", text(details, R.id.sum_tv))
    }

    /**
     * The points overview shows 195, and 23 for the team. The team list of the month sums to 19
     * and its third tab to 7. The +7 row opens details titled as team points.
     */
    @Test
    fun pointsOverviewTeamListAndDetail() {
        click(vipMineTab(), R.id.integral_ly)
        val points = next(IntegralActivity::class.java)
        awaitText(points, "195")
        assertEquals("23", text(points, R.id.teamPoints_tv))
        click(points, R.id.detailed_team_tv)
        val list = next(IntegralDetailedActivity::class.java)
        awaitText(list, "+12")
        await("team total of the month") { text(list, R.id.pointsSum_tv) == "19" }
        val tabs = list.findViewById<ViewGroup>(R.id.tabLayout).getChildAt(0) as ViewGroup
        // getChildAt(2) of the strip is the third tab.
        click(tabs.getChildAt(2))
        await("unsettled total of the third tab") { text(list, R.id.pointsSum_tv) == "7" }
        assertTrue(texts(list).contains("团队积分"))
        click(row(list, "+7"))
        val details = next(DetailsActivity::class.java)
        awaitText(details, "核桃 500g")
        assertEquals("团队积分详情", text(details, R.id.title_center_textview))
    }

    /**
     * The team list has two members, newest first; time_tv re-sorts it oldest first. A member
     * without a team keeps its detail button invisible. The test drills into 张三's team, then the
     * full team of 3, then 王五's details.
     */
    @Test
    fun teamSortsAndDrillsIntoAMembersTeam() {
        click(vipMineTab(), R.id.team_ly)
        val team = next(TeamActivity::class.java)
        awaitText(team, "张三")
        assertEquals("2", text(team, R.id.totalNumber_tv))
        assertTrue(texts(team).indexOf("李四") < texts(team).indexOf("张三")) // newest first
        click(team, R.id.time_tv)
        // indexOf gives -1 for a missing name, so this range also requires 张三 to be present and
        // placed before 李四.
        await("oldest first") { texts(team).indexOf("张三") in 0 until texts(team).indexOf("李四") }
        // INVISIBLE, not GONE: the button keeps its space in 李四's row.
        assertEquals(View.INVISIBLE, row(team, "李四").findViewById<View>(R.id.detailed_one_tv).visibility)

        click(row(team, "张三").findViewById<View>(R.id.detailed_one_tv))
        val sub = next(TeamUserActivity::class.java)
        awaitText(sub, "钱七")
        assertTrue(texts(sub).containsAll(listOf("我的团队", "张三的团队", "王五")))
        click(sub, R.id.look_team_bt)
        val all = next(TeamMyActivity::class.java)
        awaitText(all, "赵六")
        assertEquals("3", text(all, R.id.totalNumber_tv))

        // The tap goes to look_rel inside 王五's row, not to the row itself.
        click(row(all, "王五").findViewById<View>(R.id.look_rel))
        val member = next(TeamDetailsActivity::class.java)
        awaitText(member, "邀请人 张三")
        assertEquals("6.50", text(member, R.id.waitKickback_tv))
        assertEquals("1", text(member, R.id.afterSalesOrderNum_tv))
    }
}
