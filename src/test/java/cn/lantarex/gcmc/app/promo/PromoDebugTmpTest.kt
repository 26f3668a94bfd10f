package cn.lantarex.gcmc.app.promo

import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import org.junit.Test

class PromoDebugTmpTest : AppTest() {
    @Test
    fun debug() {
        val main = startApp()
        login(main)
        click(main, R.id.rb_me)
        try { awaitText(main, "演示用户") } catch (e: Throwable) { System.err.println("DEBUG texts=" + texts(main) + " toast=" + toast() + " login=" + cn.lantarex.gcmc.app.utils.MMKVConstant.isUserLoginState() + " cookie=" + cn.lantarex.gcmc.app.utils.MMKVConstant.getCookie()); throw e }
    }
}
