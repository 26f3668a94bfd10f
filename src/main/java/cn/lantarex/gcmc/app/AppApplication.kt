/*
 * Starts the app's shared services and holds app-wide state. onCreate first publishes this
 * instance, then opens the MMKV stores and initializes the other libraries. Last, it builds the
 * OkHttp client that EasyHttp uses for requests to Urls.SERVER. Companion fields are set only in
 * onCreate, and the province list stays null until a caller sets it.
 */
package cn.lantarex.gcmc.app

import android.app.Application
import android.content.Context
import cn.lantarex.gcmc.app.address.Area
import cn.lantarex.gcmc.app.server.HeaderInterceptor
import cn.lantarex.gcmc.app.server.RequestHandler
import cn.lantarex.gcmc.app.server.Urls
import cn.lantarex.gcmc.app.utils.MyExtensionConfig
import cn.lantarex.gcmc.app.utils.NetworkConfig
import cn.lantarex.gcmc.app.utils.Preference
import com.hjq.http.config.EasyConfig
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.extension.RongExtensionManager
import okhttp3.OkHttpClient
import org.xutils.x
import update.UpdateAppUtils

class AppApplication : Application() {

    companion object {
        /**
         * Reading either store before onCreate throws UninitializedPropertyAccessException.
         * mmkvSearch is the separate store with ID "search".
         */
        lateinit var kv: MMKV
        lateinit var mmkvSearch: MMKV

        @JvmField
        var instance: AppApplication? = null

        @JvmField
        var context: Context? = null

        fun getInstance(): AppApplication? = instance

        /**
         * Throws ClassCastException if the application context is not an AppApplication.
         */
        fun getInstance(ctx: Context): AppApplication = ctx.applicationContext as AppApplication

        fun getContext(): Context? = context
    }

    // 省市区街道数据（assets/area.json），由首页读取后设置
    private var mProvinceBean: List<Area>? = null

    val provinceBean: List<Area>?
        get() = mProvinceBean

    fun setProvinceBean(provinceBean: List<Area>?) {
        mProvinceBean = provinceBean
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        // Must come before the defaultMMKV and mmkvWithID calls below.
        MMKV.initialize(this)
        kv = MMKV.defaultMMKV()
        mmkvSearch = MMKV.mmkvWithID("search")
        NetworkConfig.init(this)
        ToastUtils.init(this)
        x.Ext.init(this)
        UpdateAppUtils.init(this)
        RongIM.init(this, "RONG_APP_KEY_PLACEHOLDER")
        RongExtensionManager.getInstance().setExtensionConfig(MyExtensionConfig())

        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            // 按域名保存服务器下发的 Cookie，HeaderInterceptor 发请求时带上
            .addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                val cookies = response.headers("Set-Cookie")
                // Only a response that carries Set-Cookie headers changes the stored value.
                if (cookies.isNotEmpty()) {
                    // Each host name has its own stored value, which is "" when nothing is stored
                    // yet.
                    var spDomain: String by Preference(chain.request().url().host(), "")
                    // Old pairs go in first, and new ones replace same-named pairs in place. For
                    // example, stored "a=1; b=2" plus Set-Cookie "b=3; Path=/" is saved as "a=1;
                    // b=3", because attributes after the first ';' are dropped.
                    val merged = linkedMapOf<String, String>()
                    spDomain.split(";").map { it.trim() }.filter { it.isNotEmpty() }
                        .forEach { merged[it.substringBefore("=")] = it }
                    cookies.map { it.substringBefore(";").trim() }.filter { it.isNotEmpty() }
                        .forEach { merged[it.substringBefore("=")] = it }
                    spDomain = merged.values.joinToString("; ")
                }
                response
            }
            .build()
        EasyConfig.with(client)
            .setServer(Urls.SERVER)
            .setHandler(RequestHandler())
            .into()
    }
}
