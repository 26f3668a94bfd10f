package cn.lantarex.gcmc.app.promo

import android.view.View
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PromoDebugTmpTest : AppTest() {
    @Test
    fun debug() {
        val main = startApp()
        login(main)
        click(main, R.id.rb_me)
        awaitText(main, "演示用户")
        val v = main.findViewById<View>(R.id.encourage_ly)
        System.err.println("DEBUG view=" + v + " has=" + v?.hasOnClickListeners() + " login=" + cn.lantarex.gcmc.app.utils.MMKVConstant.isUserLoginState())
        click(v)
        idle(100)
        System.err.println("DEBUG next=" + shadowOf(app).peekNextStartedActivity())
        click(main, R.id.invitation_code_ly)
        System.err.println("DEBUG next2=" + shadowOf(app).peekNextStartedActivity())
    }
}
