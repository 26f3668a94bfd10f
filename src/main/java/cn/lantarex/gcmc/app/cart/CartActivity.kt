/*
 * Shows the cart as a standalone screen by placing one CartFragment in a ViewPager2 through
 * MainAdapter. actionStart opens it with a string under the extra key "s", and init sets the
 * shared isActivity flag.
 */
package cn.lantarex.gcmc.app.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.MainAdapter
import cn.lantarex.gcmc.app.server.BaseActivity

class CartActivity : BaseActivity() {
    private var mainAdapter: MainAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_cart

    override fun init(savedInstanceState: Bundle?) {
        isActivity = true
        mainAdapter = MainAdapter(this)
        val viewPager = findViewById<ViewPager2>(R.id.vp2)
        viewPager.adapter = mainAdapter
        mainAdapter!!.addFragment(CartFragment())
    }

    companion object {
        /**
         * Held in the companion, so it is shared process-wide; nothing here sets it back to false.
         */
        var isActivity = false
        fun actionStart(context: Context, s: String) {
            val intent = Intent(context, CartActivity::class.java)
            intent.putExtra("s", s)
            context.startActivity(intent)
        }
    }
}
