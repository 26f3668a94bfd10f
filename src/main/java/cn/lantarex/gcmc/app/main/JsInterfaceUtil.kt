/*
 * Exposes two methods to scripts in a web view. One packs the stored cookie, suoId, order and
 * after-sale ids into a JSON object. The other posts an h5_back event on the event bus.
 */
package cn.lantarex.gcmc.app.main

import android.webkit.JavascriptInterface
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import com.alibaba.fastjson.JSONObject
import cn.lantarex.gcmc.app.utils.EventCode

class JsInterfaceUtil {
    @JavascriptInterface
    fun getAppInfo(msg: Any): JSONObject {
        val obj = JSONObject()
        obj["cookie"] = MMKVConstant.getCookie()
        obj["suoId"] = MMKVConstant.getSuoId()
        obj["orderId"] = MMKVConstant.getOrderId()
        obj["aftersaleId"] = MMKVConstant.getAfterSaleId()
        return obj
    }

    @JavascriptInterface
    fun goBack(msg: Any): String {
        // WebDSViewActivity listens for h5_back and finishes, so this closes the hosting page.
        EventBusUtil.sendEvent(EventTo<Any>(EventCode.h5_back, "", "", ""))
        return "你好"
    }
}
