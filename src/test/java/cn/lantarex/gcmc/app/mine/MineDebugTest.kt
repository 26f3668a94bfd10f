package cn.lantarex.gcmc.app.mine

import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.R
import org.junit.Test

class MineDebugTest : AppTest() {
    fun run() {
        val main = startApp()
        try {
            login(main)
            click(main, R.id.rb_homepage)
            click(main, R.id.rb_me)
            awaitText(main, "演示用户")
            println("DBG ok")
        } catch (e: Throwable) {
            println("DBG stuck: " + e)
            for ((t, st) in Thread.getAllStackTraces()) {
                if (t.name.contains("HTTP") || t.name.contains("OkHttp") || t.name.contains("server", true)) {
                    println("DBG THREAD " + t.name + " " + t.state)
                    st.take(25).forEach { println("DBG    at $it") }
                }
            }
        }
    }
    @Test fun a() = run()
    @Test fun b() = run()
    @Test fun c() = run()
}
