/*
 * Holds the state for the points screens. Each method sends one EasyHttp request bound to the
 * activity or fragment it is given. Only that request's onSucceed callback writes the response
 * data into one of the SingleLiveEvent fields that views observe. The list request picks a user or
 * team endpoint from IntegralDetailedActivity.type. Both detail requests feed the same details
 * field.
 */
package cn.lantarex.gcmc.app.Integral.viewmodel

import androidx.lifecycle.ViewModel
import cn.lantarex.gcmc.app.Integral.IntegralDetailedActivity
import cn.lantarex.gcmc.app.Integral.api.IntegralListApi
import cn.lantarex.gcmc.app.Integral.api.PointsInfoApi
import cn.lantarex.gcmc.app.Integral.api.TeamIntegralDetailsApi
import cn.lantarex.gcmc.app.Integral.api.UserIntegralDetailsApi
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.SingleLiveEvent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.tf.selfshop.server.BaseFragment

class IntegralViewModel : ViewModel(){
    val pointsInfoLiveData = SingleLiveEvent<PointsInfoApi.Bean>()
    val userIntegralDetailsApiLiveData = SingleLiveEvent<UserIntegralDetailsApi.Bean>()
    /**
     * Holds only the level2PointsDetailsList of a list response, or null when the response carries
     * no data. integralLiveData receives the whole bean from the same response.
     */
    val integralAllListLiveData = SingleLiveEvent<List<IntegralListApi.Bean.Level2PointsDetailsListDTO>>()
    val integralLiveData = SingleLiveEvent<IntegralListApi.Bean>()

    //获取用户积分
    fun initDataPointsInfoLiveData(activity : BaseActivity?) {
        BaseFragment.setShow(false)
        EasyHttp.post(activity)
            .api(PointsInfoApi())
            .request(object : HttpCallback<HttpData<PointsInfoApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<PointsInfoApi.Bean>) {
                    // result.data is assigned as is, so a response without data passes null to
                    // observers.
                    pointsInfoLiveData.value = result.data
                }
            })
    }

    //获取用户积分详情
    fun initDataUserIntegralDetailsLiveData(
        activity : BaseActivity?,
        orderId: String,
        pdId: String
    ) {
        EasyHttp.post(activity)
            .api(UserIntegralDetailsApi().setOrderId(orderId).setPdId(pdId))
            .request(object : HttpCallback<HttpData<UserIntegralDetailsApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<UserIntegralDetailsApi.Bean>) {
                    userIntegralDetailsApiLiveData.value = result.data
                }
            })
    }

    //获取团队积分详情
    fun initDataTeamIntegralDetailsLiveData(
        activity : BaseActivity?,
        orderId: String,
        pdId: String
    ) {
        EasyHttp.post(activity)
            .api(TeamIntegralDetailsApi().setOrderId(orderId).setPdId(pdId))
            .request(object : HttpCallback<HttpData<UserIntegralDetailsApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<UserIntegralDetailsApi.Bean>) {
                    userIntegralDetailsApiLiveData.value = result.data
                }
            })
    }

    //获取积分明细列表
    fun initDataIntegralAllAllList(activity: BaseFragment?, time: String, status: String, page: Int) {
        var time = time
        // Zero-pads a single-digit month: a six-character value in the form YYYY-M becomes
        // YYYY-0M. Seven-character values pass through unchanged.
        if (time.length == 6) {
            time = time.replace("-", "-0")
        }
        var url = ""
        BaseFragment.setShow(false)
        // The static type set on IntegralDetailedActivity selects the endpoint: "0" for user
        // points and "1" for team points. Time and status are placed in the query string.
        if (IntegralDetailedActivity.type == "0") { //用户积分
            url = "/Points/getLevel2PointsDetails?time=$time&status=$status"
        } else if (IntegralDetailedActivity.type == "1") { //团队积分
            url = "/Points/getLevel2TeamPointsDetails?time=$time&status=$status"
        }
        EasyHttp.get(activity)
            .api(url)
            .request(object : HttpCallback<HttpData<IntegralListApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<IntegralListApi.Bean>) {
                    val value = result.data
                    // The safe call turns a missing data object into a null list rather than an
                    // exception.
                    integralAllListLiveData.value = value?.level2PointsDetailsList
                    integralLiveData.value = result.data
                }
            })
    }


}
