/*
 * Sends POST requests for the lucky-draw screens through EasyHttp and hands each success payload
 * to the matching SingleLiveEvent field, which callers observe before calling the request method.
 * One method instead writes its reply straight into a TextView, and two also show the returned
 * string as a toast. The methods share no state apart from these fields and one static flag in
 * LuckActivity, so they can be called in any order. Only the turntable request overrides onFail to
 * reset that flag; the big-turntable request overrides it but only calls super.
 */
package cn.lantarex.gcmc.app.activity.viewmodel

import android.widget.TextView

import androidx.lifecycle.ViewModel

import cn.lantarex.gcmc.app.activity.LuckActivity
import cn.lantarex.gcmc.app.activity.api.LuckMainApi
import cn.lantarex.gcmc.app.activity.api.PrizeApi
import cn.lantarex.gcmc.app.activity.api.PrizeDetailsApi
import cn.lantarex.gcmc.app.activity.api.TurntableApi
import cn.lantarex.gcmc.app.activity.api.TurntableBigApi
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.SingleLiveEvent
import cn.lantarex.gcmc.app.view.WheelSurfView

import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.ToastUtils

class ActivityViewModel : ViewModel() {
    /**
     * Each field is assigned only in the onSucceed of its own request method below, so a failed
     * request leaves the previous value in place.
     */
    val turntableApiLiveData = SingleLiveEvent<TurntableApi.Bean>()
    val prizeListLiveData = SingleLiveEvent<ArrayList<PrizeApi.Bean>>()
    val prizeDetailsLiveData = SingleLiveEvent<PrizeDetailsApi.Bean>()
    val luckMainApiLiveData = SingleLiveEvent<LuckMainApi.Bean>()
    /**
     * These two hold the raw string the server returns, which the same callbacks also show as a
     * toast.
     */
    val organApiLiveData = SingleLiveEvent<String>()
    val recommendCodeApiLiveData = SingleLiveEvent<String>()
    val turntableBigApiLiveData = SingleLiveEvent<TurntableBigApi.Bean>()

    /**
     * On failure this only delegates to the base callback, so observers of turntableBigApiLiveData
     * get no value at all.
     */
    fun initDataBigTurntableLiveData(activity: BaseActivity?) {
        EasyHttp.post(activity).api(TurntableBigApi())
            .request(object : HttpCallback<HttpData<TurntableBigApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<TurntableBigApi.Bean>) {
                    turntableBigApiLiveData.value = result.data
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }
            })
    }


    /**
     * There is no onFail override here, so errors are left entirely to HttpCallback.
     */
    fun initLuckMainLiveData(activity: BaseActivity?) {
        EasyHttp.post(activity)
            .api(LuckMainApi())
            .request(object : HttpCallback<HttpData<LuckMainApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<LuckMainApi.Bean>) {
                    luckMainApiLiveData.value = result.data
                }
            })
    }

    // 获取大转盘信息
    fun initDataTurntableLiveData(activity: BaseActivity?, wheelSurfView: WheelSurfView) {
        EasyHttp.post(activity)
            .api(TurntableApi())
            .request(object : HttpCallback<HttpData<TurntableApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<TurntableApi.Bean>) {
                    turntableApiLiveData.value = result.data
                }

                // After the base failure handling, the static LuckActivity.isStart is set to
                // false; success leaves the flag unchanged.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    //停止
                    LuckActivity.isStart = false
                }
            })
    }

    /**
     * The reply bypasses LiveData and is written into code_tv from the callback.
     */
    fun initDataInvitationCodeLiveData(activity: BaseActivity?, code_tv: TextView) {
        EasyHttp.post(activity).api("/app/luckDeaw/myInvitationCode")
            .request(object : HttpCallback<HttpData<String>>(activity) {
                override fun onSucceed(result: HttpData<String>) {
                    code_tv.text = result.data
                }
            })
    }

    fun initDataPrizeListLiveData(activity: BaseActivity?) {
        EasyHttp.post(activity).api(PrizeApi())
            .request(object : HttpCallback<HttpData<ArrayList<PrizeApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<ArrayList<PrizeApi.Bean>>) {
                    prizeListLiveData.value = result.data
                }
            })
    }

    fun initDataPrizeDetailsLiveData(activity: BaseActivity?, id: String?) {
        // The body is a single-key JSON object, e.g. id "12" gives {"id":"12"}; with fastjson's
        // default serialization a null id is dropped, leaving {}.
        val obj = JSONObject()
        obj["id"] = id
        EasyHttp.post(activity).api(PrizeDetailsApi())
            .json(obj.toJSONString())
            .request(object : HttpCallback<HttpData<PrizeDetailsApi.Bean>>(activity) {
                // The result is nullable here, so a null result publishes null to observers.
                override fun onSucceed(result: HttpData<PrizeDetailsApi.Bean>?) {
                    // 处理响应数据
                    prizeDetailsLiveData.value = result?.data
                }
            })
    }

    fun initDataOrganLiveData(activity: BaseActivity?, id: String?, organId: String?) {
        // For id "5" and organId "9", the body becomes {"id":"5","organId":"9"}.
        val obj = JSONObject()
        obj["id"] = id
        obj["organId"] = organId
        EasyHttp.post(activity).api("/app/luckDeaw/changeCampaignOrgan")
            .json(obj.toJSONString())
            .request(object : HttpCallback<HttpData<String>>(activity) {
                override fun onSucceed(result: HttpData<String>?) {
                    // 处理响应数据
                    organApiLiveData.value = result?.data
                    // The toast reads back the value just assigned, so it shows the server's reply
                    // string.
                    ToastUtils.show(organApiLiveData.value)
                }
            })
    }

    fun initDataRecommendCodeLiveData(activity: BaseActivity?, code: String?) {
        // Only the code travels in the body, e.g. {"code":"ABC"}; the reply is then stored and
        // toasted the same way as in the organ request.
        val obj = JSONObject()
        obj["code"] = code
        EasyHttp.post(activity).api("/app/luckDeaw/setRecommendCode")
            .json(obj.toJSONString())
            .request(object : HttpCallback<HttpData<String>>(activity) {
                override fun onSucceed(result: HttpData<String>?) {
                    // 处理响应数据
                    recommendCodeApiLiveData.value = result?.data
                    ToastUtils.show(recommendCodeApiLiveData.value)
                }
            })
    }
}
