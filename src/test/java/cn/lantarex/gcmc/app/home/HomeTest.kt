/*
 * Drives the home area through Robolectric against a stub server and checks what the user sees and
 * which screen each tap starts. Each test starts the app, waits for server-fed content with await
 * or awaitText, and then taps views by id or by the text they show. It reads the started intents
 * or the next activity to check where a tap leads. The server's data is what the expected goods
 * names, prices and totals come from, and one test reroutes a path on it to force a failure.
 * HomePageFragment.positions is static, so it is reset before every test.
 */
package cn.lantarex.gcmc.app.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.classshop.CategoryGoodsListActivity
import cn.lantarex.gcmc.app.homepage.HomePageFragment
import cn.lantarex.gcmc.app.homepage.ShopCampaignListActivity
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.search.SearchActivity
import cn.lantarex.gcmc.app.search.SearchResultActivity
import cn.lantarex.gcmc.app.search.SearchShopAdapter
import cn.lantarex.gcmc.app.search.StoreActivity
import cn.lantarex.gcmc.app.shopdetails.ShopDetailsActivity
import cn.lantarex.gcmc.app.store.MainStoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Before
import org.junit.Test
import com.google.android.material.tabs.TabLayout
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Fail

/** The home area: home page, categories, search, shop page, flash sale and the merchant dashboard. */
class HomeTest : AppTest() {

    /** The home page's tag outlives a test, as a static. */
    @Before
    fun resetStatics() {
        // Setting it back to 0 before each test stops a tag chosen in one test, such as the second
        // tab picked in the feed test, from carrying into the next one.
        HomePageFragment.positions = 0
    }

    /** Clicks the goods card (id cly) or the clickable view that shows text, inside root. */
    private fun tap(a: Activity, text: String, root: View = a.window.decorView) {
        // Waiting first means find is only called once the text is on screen, so the !! below only
        // fails if the text sits outside root.
        awaitText(a, text)
        var v: View = find(root, text)!!
        // This climbs from the text's own view toward the root, for example from a goods title
        // TextView up to its card. If no ancestor is the card or has a click listener, the walk
        // stops at the top view and that view is clicked.
        while (v.id != R.id.cly && !v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        click(v)
    }

    /** A click on an xUtils @Event view; xUtils drops a click that comes within 300 ms of the last one. */
    private fun press(a: Activity, id: Int) {
        // 400 ms is 100 ms past that window, so two presses in a row are both handled.
        idle(400)
        click(a, id)
    }

    /**
     * This reads the adapter's data rather than the rows on screen, so off-screen items count too.
     * The cast fails if the list uses any other adapter.
     */
    private fun names(a: Activity, list: Int) =
        (a.findViewById<RecyclerView>(list).adapter as SearchShopAdapter).data.map { it.name }

    @Test
    fun homePageShowsTheTagFeedsAndOpensGoods() {
        val main = startApp()
        // This is a lambda so that each await poll reads the pager's texts afresh.
        val feed = { texts(main.findViewById<View>(R.id.viewpager2)) }
        await("tag feed") { feed().contains("东北五常大米 5kg") }
        assertTrue(feed().contains("秒杀价"))
        assertFalse(feed().contains("高山绿茶 250g"))
        // Tab index 1 is the second tag, and its feed replaces the first one.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        await("second tag feed") { feed().contains("满99减10") }
        tap(main, "东北五常大米 5kg")
        // nextStartedActivity takes the intent off Robolectric's queue, so a later call will not
        // see it again.
        val goods = shadowOf(app).nextStartedActivity
        assertEquals(ShopDetailsActivity::class.java.name, goods.component!!.className)
        assertEquals("101", goods.getStringExtra("shopSn"))
    }

    @Test
    fun categoriesOpenTheGoodsOfASubCategory() {
        val main = startApp()
        awaitText(main, "全部分类")
        // This tap asks for MainActivity itself, and the test delivers that intent by hand.
        click(main, R.id.class_tv)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // onNewIntent is protected on Activity, so it is called through reflection to let the
        // running MainActivity handle the intent and switch to the category page.
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(main, intent)
        assertEquals(1, main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2).currentItem)
        val tabs = main.findViewById<RadioGroup>(R.id.rg_group)
        assertEquals(R.id.rb_class, tabs.checkedRadioButtonId)
        // The cart needs a login, so this tap opens LoginActivity and must leave the category
        // button checked.
        click(main, R.id.rb_cart)
        assertTrue(next() is LoginActivity)
        assertEquals(R.id.rb_class, tabs.checkedRadioButtonId)
        awaitText(main, "米面粮油")
        val menu = main.findViewById<ListView>(R.id.lv_menu)
        // This selects menu row 1 (position 1, id 1), and the right-hand list then shows that
        // group's sub-categories.
        menu.performItemClick(menu.getChildAt(1), 1, 1)
        idle()
        // Searching only inside lv_home keeps the match from landing on the same text anywhere
        // else on screen.
        tap(main, "毛巾浴巾", main.findViewById(R.id.lv_home))
        val list = next(CategoryGoodsListActivity::class.java)
        awaitText(list, "竹纤维毛巾三条装")
        assertEquals("毛巾浴巾", list.findViewById<TextView>(R.id.title_center_textview).text.toString())
        assertFalse(texts(list).contains("洗衣凝珠 52颗"))
    }

    @Test
    fun searchFindsGoodsSortsByPriceAndFindsShops() {
        val main = startApp()
        click(main, R.id.search)
        val search = next(SearchActivity::class.java)
        // An empty query only gives a toast and opens no result screen.
        type(search, R.id.search_edt, "")
        press(search, R.id.search_button)
        assertEquals("请输入您要搜索的内容", toast())
        type(search, R.id.search_edt, "米")
        press(search, R.id.search_button)
        val result = next(SearchResultActivity::class.java)
        // The result screen loads a first page and also starts its own refresh. The await below
        // waits until both have finished, so a late page cannot overwrite the list during the sort
        // checks.
        idle(1000)
        await("first page, also of the auto refresh") {
            result.findViewById<SmartRefreshLayout>(R.id.refreshLayout).state == RefreshState.None &&
                names(result, R.id.recyclerView) == listOf("东北五常大米 5kg")
        }
        // Clearing the box before sorting means the sort runs over all goods, not just the matches
        // for the query.
        type(result, R.id.search_edt, "")
        press(result, R.id.price_tv)
        await("cheapest first") { names(result, R.id.recyclerView).firstOrNull() == "竹纤维毛巾三条装" }
        // A second tap on the price header turns the order round, so the dearest goods come first.
        press(result, R.id.price_tv)
        await("dearest first") { names(result, R.id.recyclerView).firstOrNull() == "原味坚果礼盒" }
        type(result, R.id.search_edt, "日用")
        // The shop-type header switches the list to shops matching the query, and each shop row
        // has an enter-shop button.
        press(result, R.id.store_type_tv)
        tap(result, "进店")
        val store = next(StoreActivity::class.java)
        awaitText(store, "山区土蜂蜜 500g")
        assertEquals(listOf("竹纤维毛巾三条装", "山区土蜂蜜 500g"), names(store, R.id.recyclerView))
        // The query typed earlier is expected to show again on a freshly opened search screen.
        SearchActivity.actionStart(store, "")
        awaitText(next(SearchActivity::class.java), "米")
    }

    @Test
    fun flashSaleListOpensFromTheOperationZone() {
        val main = startApp()
        // The operation zone loads from the server, so the image is not shown at first.
        await("operation zone") { main.findViewById<View>(R.id.image1)?.isShown == true }
        click(main, R.id.image1)
        val sale = next(ShopCampaignListActivity::class.java)
        awaitText(sale, "已抢12")
        assertTrue(texts(sale).contains("¥59.9"))
    }

    @Test
    fun merchantModeShowsTheShopDashboard() {
        val main = mineTab()
        await("merchant entry") { main.findViewById<View>(R.id.store_tv).visibility == View.VISIBLE }
        click(main, R.id.store_tv)
        // The store entry opens a dialog, and its option that switches to the merchant role is
        // what starts the dashboard.
        click(find(ShadowDialog.getLatestDialog().window!!.decorView, "切换为DemoMall商家")!!)
        val store = next(MainStoreActivity::class.java)
        awaitText(store, "五谷优选店")
        assertEquals("3", store.findViewById<TextView>(R.id.alreadyListed_tv).text.toString())
        assertEquals("¥19.9", store.findViewById<TextView>(R.id.couldWithdraw_tv).text.toString())
        assertEquals("¥403.9", store.findViewById<TextView>(R.id.allMoney_tv).text.toString())
        // This posts a paid notice for one order. The total is then expected to rise from ¥403.9
        // to ¥463.8, which is 59.9 more.
        alipayNotice("GC20240509001")
        // A fresh dashboard is launched with the same intent, so it loads the counts again.
        val again = launch(MainStoreActivity::class.java, store.intent)
        await("paid order counted") { again.findViewById<TextView>(R.id.allMoney_tv).text.toString() == "¥463.8" }
        // From here on the shop index request fails with this message, so the refresh below has to
        // show it as a toast.
        server.route("/Shop/getShopIndex") { throw Fail("网络异常") }
        val refresh = again.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoRefresh()
        await("failed refresh") { toast() == "网络异常" }
        // Even after a failed request the refresh must return to None and not stay spinning.
        await("refresh ended") { refresh.state == RefreshState.None }
    }
}
