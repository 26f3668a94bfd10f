/*
 * Pairs four SingleLiveEvent fields with four request methods. Each method issues one EasyHttp
 * call tied to the given activity and, on success, assigns the response's data field to its own
 * live value. Only onSucceed is overridden, so a failed request leaves the live value as it was.
 * Calls are independent of each other, and a later success on the same field replaces the earlier
 * value.
 */
package cn.lantarex.gcmc.app.team.viewmodel

import androidx.lifecycle.ViewModel

import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.team.api.TeamApi
import cn.lantarex.gcmc.app.team.api.TeamDetailsApi
import cn.lantarex.gcmc.app.team.api.TeamMyApi
import cn.lantarex.gcmc.app.team.api.TeamUserApi
import cn.lantarex.gcmc.app.utils.Constant
import cn.lantarex.gcmc.app.utils.SingleLiveEvent

import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import java.net.URLEncoder

class TeamViewModel : ViewModel() {

    val teamLiveData = SingleLiveEvent<TeamApi.Bean>()
    /**
     * Criteria, sort and page go through TeamApi's setters, and the page size comes from
     * Constant.pageSize.
     */
    fun initDataTeamLiveData(activity: BaseActivity?, criteria: String, sort: String, page: Int) {
        EasyHttp.get(activity)
                .api(TeamApi().setCriteria(criteria).setSort(sort).setPageNum(page).setPageSize(Constant.pageSize))
                .request(object : HttpCallback<HttpData<TeamApi.Bean?>>(activity) {
                    override fun onSucceed(result: HttpData<TeamApi.Bean?>) {
                        // The data type is nullable, so observers can receive null when the
                        // response carries no data.
                        teamLiveData.value = result.data
                    }
                })
    }

    val teamMyLiveData = SingleLiveEvent<TeamMyApi.Bean>()
    fun initDataTeamMyLiveData(activity: BaseActivity?, criteria: String, sort: String, page: Int, id: String) {
        val url: String
        // An empty id selects getAllMyTeams; any other id selects getAllAppointTeams and adds the
        // id to the query. Every value is URL-encoded so characters like "&" or spaces cannot
        // split the query, and the page size is fixed at 10 here.
        if (id.isEmpty()){
            url = "/team/getAllMyTeams?criteria=${URLEncoder.encode(criteria, "UTF-8")}&sort=${URLEncoder.encode(sort, "UTF-8")}&pageSize=10&pageNum=$page"
        }else{
            url = "/team/getAllAppointTeams?criteria=${URLEncoder.encode(criteria, "UTF-8")}&sort=${URLEncoder.encode(sort, "UTF-8")}&id=${URLEncoder.encode(id, "UTF-8")}&pageSize=10&pageNum=$page"
        }
        EasyHttp.get(activity)
                .api(url)
                .request(object : HttpCallback<HttpData<TeamMyApi.Bean?>>(activity) {
                    override fun onSucceed(result: HttpData<TeamMyApi.Bean?>) {
                        teamMyLiveData.value = result.data
                    }
                })
    }

    val teamUserLiveData = SingleLiveEvent<TeamUserApi.Bean>()
    /**
     * Unlike the method above, the id is always sent through TeamUserApi, even when it is empty.
     */
    fun initDataTeamUserLiveData(activity: BaseActivity?, criteria: String, sort: String, page: Int,id: String) {
        EasyHttp.get(activity)
            .api(TeamUserApi().setCriteria(criteria).setSort(sort).setPageNum(page).setPageSize(Constant.pageSize).setId(id))
            .request(object : HttpCallback<HttpData<TeamUserApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<TeamUserApi.Bean?>) {
                    teamUserLiveData.value = result.data
                }
            })
    }

    val teamDetailsLiveData = SingleLiveEvent<TeamDetailsApi.Bean>()
    fun initDataTeamDetailsList(activity: BaseActivity?, time: String, userId: String) {
        // pad a single-digit month, e.g. "2021-5" -> "2021-05"
        var date = time
        // Only a 6-character value is padded. "2021-12" has 7 characters and passes through
        // unchanged, and replace acts on every dash in the string.
        if (time.length == 6) {
            date = time.replace("-", "-0")
        }
        // The date and userId are posted as a JSON body rather than as query parameters.
        val para = JSONObject()
        para["date"] = date
        para["userId"] = userId
        EasyHttp.post(activity).api(TeamDetailsApi()).json(para.toString()).request(object: HttpCallback<HttpData<TeamDetailsApi.Bean?>>(activity){
            override fun onSucceed(result: HttpData<TeamDetailsApi.Bean?>) {
                teamDetailsLiveData.value = result.data
            }
        })
    }
}
