package cn.lantarex.gcmc.app.mine

import android.widget.CheckBox
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.utils.MMKVConstant
import org.junit.Test

class MineDebugTest : AppTest() {
    @Test fun a() {
        val main = startApp()
        println("DBG main=" + main.javaClass.simpleName + " server=" + System.getProperty("gcmc.server"))
        LoginActivity.actionStart(main, "")
        val login = next(LoginActivity::class.java)
        type(login, R.id.phone_et, "13800000000")
        type(login, R.id.password_et, "123456")
        login.findViewById<CheckBox>(R.id.check).isChecked = true
        click(login, R.id.logo_bt)
        repeat(25) { idle(200); Thread.sleep(200) }
        println("DBG login=" + MMKVConstant.isUserLoginState() + " toast=" + toast() + " finishing=" + login.isFinishing + " uid=" + MMKVConstant.getUserID())
    }
}
