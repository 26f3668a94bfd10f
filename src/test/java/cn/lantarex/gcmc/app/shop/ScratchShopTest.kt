package cn.lantarex.gcmc.app.shop

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.SplashActivity
import cn.lantarex.gcmc.app.shopdetails.ConfirmOrderActivity
import org.junit.Test

class ScratchShopTest : AppTest() {
    @Test
    fun scratch() {
        login(startApp())
        for (id in listOf("101", "102", "103", "104")) {
            val d = startApp(Intent(app, SplashActivity::class.java).setData(Uri.parse("gcmc://open?goodid=$id")))
            await("loaded $id") { d.findViewById<TextView>(R.id.name_tv).text.isNotEmpty() }
            idle(500)
            System.err.println("SCRATCH $id " + texts(d).joinToString("|"))
            if (id == "101") {
                Thread.sleep(400)
                click(d, R.id.now_pay_bt)
                val c = next(ConfirmOrderActivity::class.java)
                idle(1000); await("c") { c.findViewById<TextView>(R.id.priceSum_tv).text.isNotEmpty() }
                System.err.println("SCRATCH confirm " + texts(c).joinToString("|"))
            }
        }
    }
}
