/*
 * Holds app-wide compile-time constants (an app id, page addresses, a search-history key, a
 * default image path and page sizes) plus latitude and longitude values that are declared
 * read-only as 0.0.
 */
package cn.lantarex.gcmc.app.utils

/**
 * 常量标记
 */
object Constant {

    const val APP_ID = "YOUR_WECHAT_APP_ID"
    const val ORDER_URL = "http://www.shop.example:60003/html/app/afterSales/index.html"
    //搜索历史
    const val search_history="search_history"
    //用户协议
    const val user_service_agreement ="http://www.shop.example:60003/agreement/user_agreement.html"
    //隐私政策
    const val privacy_policy="http://www.shop.example:60003/agreement/privacy_policy.html"
    const val IM_IMG = "/static/web/img/user/headImg/IMDefaultImg.png"
    /**
     * Both page sizes are const Int values, so the compiler copies them into the code that uses
     * them, and changing one means rebuilding those callers.
     */
    const val pageSize = 10
    const val pageClassSize = 20

    /**
     * 纬度
     */
    val latitude: Double = 0.0

    /**
     * 经度
     */
    val longitude: Double = 0.0

}
