package cn.lantarex.gcmc.app.mine

import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.utils.MMKVConstant
import org.junit.Test

class MineDebugTest : AppTest() {
    fun run() {
        val main = startApp()
        println("DBG start login=" + MMKVConstant.isUserLoginState() + " cookie=" + MMKVConstant.getCookie())
        login(main)
        println("DBG after login=" + MMKVConstant.isUserLoginState() + " cookie=" + MMKVConstant.getCookie())
        click(main, R.id.rb_me)
        repeat(20) { idle(200); Thread.sleep(200) }
        println("DBG texts " + texts(main))
    }
    @Test fun a() = run()
    @Test fun b() = run()
}
