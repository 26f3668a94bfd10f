/*
 * Loads earnings data for the profit screens. Each method posts one EasyHttp request bound to the
 * given activity or fragment, and only a successful response writes its data into a
 * SingleLiveEvent. The list request chooses a user or team endpoint from
 * ProfitDetailedActivity.type and sends the month and status as a JSON body. It also broadcasts
 * the kickback value through EventBusUtil under refresh_PorfitNum. Both detail methods build the
 * same ProfitDetailsApi request and write the same field.
 */
package cn.lantarex.gcmc.app.Integral.viewmodel

import androidx.lifecycle.ViewModel
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.profit.ProfitDetailedActivity
import cn.lantarex.gcmc.app.profit.api.ProfitApi
import cn.lantarex.gcmc.app.profit.api.ProfitDetailsApi
import cn.lantarex.gcmc.app.profit.api.ProfitListApi
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.SingleLiveEvent
import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.tf.selfshop.server.BaseFragment
import cn.lantarex.gcmc.app.utils.EventCode

class ProfitViewModel : ViewModel(){
    val pointsInfoLiveData = SingleLiveEvent<ProfitApi.Bean>()
    /**
     * Kept private so that only this class sets its value. Observers reach the same instance
     * through getProfitAllListLiveData.
     */
    private val profitAllListLiveData = SingleLiveEvent<ProfitListApi.Bean>()
    val userProfitDetailsApiLiveData = SingleLiveEvent<ProfitDetailsApi.Bean>()


    fun getProfitAllListLiveData() = profitAllListLiveData

    //获取用户收益
    fun initDataPointsInfoLiveData(activity : BaseActivity?) {
        BaseFragment.setShow(false)
        EasyHttp.post(activity)
            .api(ProfitApi())
            .request(object : HttpCallback<HttpData<ProfitApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<ProfitApi.Bean>) {
                    pointsInfoLiveData.value = result.data
                }
            })
    }


    //获取收益明细列表
    fun initDataProfitAllList(activity: BaseFragment?, time: String, status: String, page: Int) {
        var time = time
        // Zero-pads a single-digit month: a six-character value in the form YYYY-M becomes YYYY-0M
        // before it is sent as the date field.
        if (time.length == 6) {
            time = time.replace("-", "-0")
        }
        var url = ""
        // The static type on ProfitDetailedActivity selects the endpoint: "0" for user earnings
        // and "1" for team earnings.
        if (ProfitDetailedActivity.type == "0") { //用户收益
            url = "/Points/findProceedsDetailed"
        } else if (ProfitDetailedActivity.type == "1") { //团队收益
            url = "/Points/findTeamProceedsDetailed"
        }
        // Unlike the points list, these filters travel in a JSON body rather than the URL. date
        // carries the padded month, and status is sent as given.
        val json = JSONObject()
        json["date"] = time
        json["status"] = status
        BaseFragment.setShow(false)
        EasyHttp.post(activity)
            .api(url)
            .json(json.toString())
            .request(object : HttpCallback<HttpData<ProfitListApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<ProfitListApi.Bean>) {
                    profitAllListLiveData.value = result.data
                    // The event is sent after the list is posted and carries kickback as text.
                    // When data is null, the safe call makes toString produce the string "null".
                    EventBusUtil.sendEvent(
                        EventTo(EventCode.refresh_PorfitNum,
                            result.data?.kickback.toString(), "", "")
                    )
                }
            })
    }

    //获取用户利润详情
    fun initDataUserProfitDetailsLiveData(
        activity : BaseActivity?,
        orderId: String,
        id: String
    ) {
        EasyHttp.post(activity)
            .api(ProfitDetailsApi().setOrderNum(orderId).setPointsDetailId(id))
            .request(object : HttpCallback<HttpData<ProfitDetailsApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<ProfitDetailsApi.Bean>) {
                    userProfitDetailsApiLiveData.value = result.data
                }
            })
    }

    //获取团队利润详情
    fun initDataTeamProfitDetailsLiveData(
        activity : BaseActivity?,
        orderId: String,
        id: String
    ) {
        // Makes the same request as the user variant: orderId goes to setOrderNum and id goes to
        // setPointsDetailId. The result also lands in userProfitDetailsApiLiveData.
        EasyHttp.post(activity)
            .api(ProfitDetailsApi().setOrderNum(orderId).setPointsDetailId(id))
            .request(object : HttpCallback<HttpData<ProfitDetailsApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<ProfitDetailsApi.Bean>) {
                    userProfitDetailsApiLiveData.value = result.data
                }
            })
    }

}
