package cn.lantarex.gcmc.app.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.search.SearchResultActivity
import cn.lantarex.gcmc.app.classshop.CategoryGoodsListActivity
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeShotTmpTest : AppTest() {
    fun shot(a: Activity, name: String) {
        idle(500)
        val v = a.window.decorView
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        FileOutputStream("/tmp/shots/$name.png").use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun shots() {
        val main = startApp()
        awaitText(main, "东北五常大米 5kg")
        shot(main, "home")
        SearchResultActivity.actionStart(main, "", "商品")
        val r = next(SearchResultActivity::class.java)
        awaitText(r, "竹纤维毛巾三条装")
        shot(r, "result")
        CategoryGoodsListActivity.actionStart(main, "c1", "食品生鲜", "sortList")
        val c = next(CategoryGoodsListActivity::class.java)
        awaitText(c, "原味坚果礼盒")
        shot(c, "catlist")
        main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2).setCurrentItem(1, false)
        awaitText(main, "毛巾浴巾")
        shot(main, "class")
    }
}
