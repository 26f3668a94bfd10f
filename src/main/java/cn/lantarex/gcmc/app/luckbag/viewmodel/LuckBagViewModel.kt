/*
 * Wraps eight luck-bag server calls behind one ViewModel. Each method posts a request through
 * EasyHttp tied to the given activity, sometimes with a JSON body built from its arguments. Only
 * the success callback is overridden: it copies the response wrapper's data field into that
 * method's own SingleLiveEvent for the screen to observe. The methods share no state beyond these
 * events, and nothing in the class enforces a call order. A new response replaces the event's
 * previous value rather than adding to it.
 */
package cn.lantarex.gcmc.app.luckbag.viewmodel

import androidx.lifecycle.ViewModel
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.luckbag.api.LuckBagListApi
import cn.lantarex.gcmc.app.luckbag.api.LuckBagMainApi
import cn.lantarex.gcmc.app.luckbag.api.LuckDetailsApi
import cn.lantarex.gcmc.app.luckbag.api.LuckOpenBagApi
import cn.lantarex.gcmc.app.luckbag.api.LuckPayApi
import cn.lantarex.gcmc.app.luckbag.api.LuckPayListApi
import cn.lantarex.gcmc.app.luckbag.api.LuckRecordBagListApi
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.SingleLiveEvent
import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.ToastUtils

class LuckBagViewModel : ViewModel() {
    /**
     * Holds only the page most recently fetched by initDataLuckListLiveData; loading another page
     * replaces this list instead of appending to it.
     */
    val luckListLiveData = SingleLiveEvent<ArrayList<LuckBagListApi.Bean>?>()
    val luckDetailsLiveData = SingleLiveEvent<LuckDetailsApi.Bean?>()
    /**
     * Receives the string returned by the set-organ call, which is also shown as a toast.
     */
    val organApiLiveData = SingleLiveEvent<String>()


    val luckMainApiLiveData = SingleLiveEvent<LuckBagMainApi.Bean?>()//主页面

    val luckPayListLiveData = SingleLiveEvent<ArrayList<LuckPayListApi.Bean>?>()//支付列表
    val luckPayApiLiveData = SingleLiveEvent<LuckPayApi.Bean?>()//支付

    val luckRecordListLiveData = SingleLiveEvent<ArrayList<LuckRecordBagListApi.Bean>?>()//红包记录
    val luckOpenBagApiLiveData = SingleLiveEvent<LuckOpenBagApi.Bean?>()//打开红包


    //打开红包接口
    fun initDataOpenBagLiveData(activity: BaseActivity, openType: String) {
        // The body carries only openType, passed through exactly as the caller gave it.
        val jsonObject = JSONObject()
        jsonObject["openType"] = openType
        EasyHttp.post(activity)
            .api(LuckOpenBagApi())
            .json(jsonObject.toJSONString())
            .request(object : HttpCallback<HttpData<LuckOpenBagApi.Bean?>>(activity) {
                // The wrapper is declared nullable here, so a null wrapper posts null into the
                // event instead of throwing.
                override fun onSucceed(data: HttpData<LuckOpenBagApi.Bean?>?) {
                    luckOpenBagApiLiveData.value = data?.data
                }
            })

    }

    //礼包平台的用户领取记录列表
    fun initDataLuckRecordListLiveData(activity: BaseActivity) {
        EasyHttp.post(activity)
            .api(LuckRecordBagListApi())
            .request(object : HttpCallback<HttpData<ArrayList<LuckRecordBagListApi.Bean>?>>(activity) {
                // Unlike the nullable callbacks, this one declares a non-null wrapper and reads
                // data.data directly.
                override fun onSucceed(data: HttpData<ArrayList<LuckRecordBagListApi.Bean>?>) {
                    luckRecordListLiveData.value = data.data
                }
            })
    }

    //支付接口
    fun initDataPayLiveData(activity: BaseActivity, bagId: String, bagNum: String) {
        // The bag id and the quantity both go into the JSON body as strings.
        val jsonObject = JSONObject()
        jsonObject["bagId"] = bagId
        jsonObject["bagNum"] = bagNum

        EasyHttp.post(activity)
            .api(LuckPayApi())
            .json(jsonObject.toJSONString())
            .request(object : HttpCallback<HttpData<LuckPayApi.Bean?>>(activity) {
                override fun onSucceed(data: HttpData<LuckPayApi.Bean?>?) {
                    luckPayApiLiveData.value = data?.data
                }
            })
    }

    //支付方式列表
    fun initDataPayListLiveData(activity: BaseActivity) {
        EasyHttp.post(activity)
            .api(LuckPayListApi())
            .request(object : HttpCallback<HttpData<ArrayList<LuckPayListApi.Bean>?>>(activity) {
                override fun onSucceed(data: HttpData<ArrayList<LuckPayListApi.Bean>?>) {
                    luckPayListLiveData.value = data.data
                }
            })
    }


    //主页面
    fun initDataMainLiveData(activity: BaseActivity) {
        // This request sends no body and no parameters.
        EasyHttp.post(activity)
            .api(LuckBagMainApi())

            .request(object : HttpCallback<HttpData<LuckBagMainApi.Bean?>>(activity) {
                override fun onSucceed(data: HttpData<LuckBagMainApi.Bean?>?) {
                    luckMainApiLiveData.value = data?.data
                }
            })
    }

    //红包列表
    fun initDataLuckListLiveData(activity: BaseActivity, page: Int) {
        // The page size is fixed at 10 and the page number is sent as a string, so
        // initDataLuckListLiveData(activity, 3) requests pageNum "3" with pageSize "10".
        EasyHttp.post(activity)
            .api(
                LuckBagListApi()
                    .setPageNum(page.toString())
                    .setPageSize("10")
            )
            .request(object : HttpCallback<HttpData<ArrayList<LuckBagListApi.Bean>?>>(activity) {
                override fun onSucceed(data: HttpData<ArrayList<LuckBagListApi.Bean>?>) {
                    luckListLiveData.value = data.data
                }
            })
    }

    //红包详情
    fun initDataLuckDetailsLiveData(activity: BaseActivity, id: String) {
        val jsonObject = JSONObject()
        // The id argument is sent under the key recordId, so callers must pass a record id.
        jsonObject["recordId"] = id
        EasyHttp.post(activity)
            .api(LuckDetailsApi())
            .json(jsonObject.toJSONString())
            .request(object : HttpCallback<HttpData<LuckDetailsApi.Bean?>>(activity) {
                override fun onSucceed(data: HttpData<LuckDetailsApi.Bean?>?) {
                    luckDetailsLiveData.value = data?.data
                }
            })
    }

    //选择机构
    fun initDataOrganLiveData(activity: BaseActivity, recordId: String, organId: String) {

        val jsonObject = JSONObject()
        jsonObject["recordId"] = recordId
        jsonObject["organId"] = organId

        // The endpoint is given as a path string rather than as an api class like the other calls.
        EasyHttp.post(activity)
            .api("/campaignBag/setOrgan")
            .json(jsonObject.toJSONString())
            .request(object : HttpCallback<HttpData<String?>>(activity) {
                override fun onSucceed(data: HttpData<String?>?) {
                    // The value is stored first, so the toast on the next line reads the string
                    // that just arrived.
                    organApiLiveData.value = data?.data
                    ToastUtils.show(organApiLiveData.value)
                }
            })
    }
}
