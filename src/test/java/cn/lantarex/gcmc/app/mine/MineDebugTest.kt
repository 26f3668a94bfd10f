package cn.lantarex.gcmc.app.mine

import android.widget.CheckBox
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.utils.MMKVConstant
import org.junit.Test

class MineDebugTest : AppTest() {
    @Test fun a() {
        val main = startApp()
        login(main)
        println("DBG login=" + MMKVConstant.isUserLoginState() + " cookie=" + MMKVConstant.getCookie())
        click(main, R.id.rb_homepage)
        click(main, R.id.rb_me)
        repeat(25) { idle(200); Thread.sleep(200) }
        println("DBG texts " + texts(main).dropWhile { it != "编辑" }.take(20))
        println("DBG toast " + toast())
    }
}
