/*
 * Sends HTTP requests for the membership screens and hands each response to the UI through a
 * SingleLiveEvent field: membership status and review detail, SMS code sending and checking,
 * registration, member lists, organization lookup and assignment, an online list, and order
 * address edits. Each init method builds one EasyHttp request tied to the activity or fragment
 * passed in. Its success callback stores the response data in the matching event field, which the
 * screen observes. Events are only set from onSucceed, so a failed request publishes nothing. The
 * four organization queries share one field, vipOganSearchLiveData, so the newest answer replaces
 * the previous one whatever query produced it.
 */
package cn.lantarex.gcmc.app.vip.viewmodel

import androidx.lifecycle.ViewModel

import cn.lantarex.gcmc.app.mine.api.OnLineApi
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.SingleLiveEvent
import cn.lantarex.gcmc.app.vip.api.AddVipApi
import cn.lantarex.gcmc.app.vip.api.IsAddApi
import cn.lantarex.gcmc.app.vip.api.ReviewDetailApi
import cn.lantarex.gcmc.app.vip.api.VipCodeSendApi
import cn.lantarex.gcmc.app.vip.api.VipFindAllApi
import cn.lantarex.gcmc.app.vip.api.VipOganApi
import cn.lantarex.gcmc.app.vip.api.VipSettingApi
import cn.lantarex.gcmc.app.vip.api.VipVerificationApi

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.tf.selfshop.server.BaseFragment
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.httpmodel.HttpStringData

import java.net.URLEncoder
import java.util.ArrayList

class VipViewModel : ViewModel() {
    /**
     * Set to the data of the POST to /user/shareDownload, which is a string path rather than an
     * Api object.
     */
    val shareDownloadLiveData = SingleLiveEvent<String>()
    fun initDataShareDownloadLiveData(activity: BaseActivity) {
        EasyHttp.post(activity)
                .api("/user/shareDownload")
                .request(object : HttpCallback<HttpData<String>>(activity) {
                    override fun onSucceed(result: HttpData<String>) {
                        shareDownloadLiveData.value = result.getData()
                    }
                })
    }

    /**
     * Holds null when the server reports status "fail", otherwise the returned Bean. Observers
     * must therefore treat null as "could not check", not as an empty result.
     */
    val isAddVipLiveData = SingleLiveEvent<IsAddApi.Bean?>()
    fun initDataIsAddVipLiveData(activity: BaseFragment) {
        EasyHttp.post(activity)
                .api(IsAddApi())
                .request(object : HttpCallback<HttpData<IsAddApi.Bean?>>(activity) {
                    override fun onSucceed(result: HttpData<IsAddApi.Bean?>) {
                        // The literal "fail" is compared against status, so a differently cased
                        // value such as "FAIL" falls through to the else branch and publishes the
                        // data.
                        if ("fail" == result.status) {
                            isAddVipLiveData.setValue(null)
                        } else {
                            isAddVipLiveData.setValue(result.getData())
                        }

                    }
                })
    }

    val vipReviewDetailLiveData = SingleLiveEvent<ReviewDetailApi.Bean?>()
    /**
     * The order number goes into the request through ReviewDetailApi.setOrderNum before the POST
     * is sent.
     */
    fun initDataReviewDetailLiveData(activity: BaseFragment, ordernum: String) {
        EasyHttp.post(activity)
                .api(ReviewDetailApi().setOrderNum(ordernum))
                .request(object : HttpCallback<HttpData<ReviewDetailApi.Bean?>>(activity) {
                    override fun onSucceed(result: HttpData<ReviewDetailApi.Bean?>) {
                        vipReviewDetailLiveData.setValue(result.getData())
                    }
                })
    }

    /**
     * Receives only non-empty strings; an empty or null data field never reaches observers.
     */
    val vipVerificationLiveData = SingleLiveEvent<String?>()
    fun initDataVipVerification(activity: BaseActivity, phone: String, code: String) {
        EasyHttp.post(activity)
                .api(VipVerificationApi().setPhone(phone).setCode(code))
                .request(object : HttpCallback<HttpStringData<VipVerificationApi.Bean?>>(activity) {
                    override fun onSucceed(result: HttpStringData<VipVerificationApi.Bean?>) {
                        // A missing or empty data string means verification gave no result. The
                        // server's message is toasted instead and the event is left unchanged, so
                        // an observer waiting on it simply gets no call.
                        if (result.data.isNullOrEmpty()) {
                            ToastUtils.showShort(result.message)
                        } else {
                            vipVerificationLiveData.setValue(result.data)
                        }
                    }

                    override fun onFail(e: Exception) {
                        super.onFail(e)
                    }
                })
    }


    /**
     * The response itself is typed nullable, so the safe call below yields a null event when
     * either the response or its data is absent.
     */
    val vipAllListLiveData = SingleLiveEvent<List<VipFindAllApi.Bean?>?>()
    fun initDataVipAll(activity: BaseActivity) {
        EasyHttp.post(activity)
                .api(VipFindAllApi())
                .request(object : HttpCallback<HttpData<List<VipFindAllApi.Bean?>?>?>(activity) {
                    override fun onSucceed(result: HttpData<List<VipFindAllApi.Bean?>?>?) {
                        vipAllListLiveData.setValue(result?.getData())
                    }
                })
    }

    /**
     * Published with whatever Bean the code-send request returns. A later call to
     * initDataVipVerification with the same phone and the received code completes the check.
     */
    val appSendApiLiveData = SingleLiveEvent<VipCodeSendApi.Bean?>()
    fun initDataAppSendCodeLiveData(activity: BaseActivity, phone: String) {
        EasyHttp.post(activity)
                .api(VipCodeSendApi().setPhone(phone))
                .request(object : HttpCallback<HttpData<VipCodeSendApi.Bean?>>(activity) {
                    override fun onSucceed(result: HttpData<VipCodeSendApi.Bean?>) {
                        appSendApiLiveData.setValue(result.getData())
                    }
                })
    }


    val appVipApiLiveData = SingleLiveEvent<String?>()
    /**
     * All ten values are sent as string members of one JSON body posted to AddVipApi. base64Img
     * and base64Img2 carry images already encoded as Base64 text by the caller.
     */
    fun initDataAppAddLiveData(activity: BaseActivity,type:String,idcardnumber: String,base64Img: String,base64Img2: String,recomname: String,recomphone: String,username: String,ordernum: String,menuId: String) {
        // Key names here must match what the server reads; renaming a key silently drops that
        // field from the request.
        var jSONObject= JSONObject().apply {
            put("type",type)
            put("idcardnumber",idcardnumber)
            put("base64Img",base64Img)
            put("base64Img2",base64Img2)
            put("recomname",recomname)
            put("recomphone",recomphone)
            put("username",username)
            put("ordernum",ordernum)
            put("menuId",menuId)
        }

        EasyHttp.post(activity)
                .api(AddVipApi())
                .json(jSONObject.toString())
                .request(object : HttpCallback<HttpData<String?>>(activity) {
                    override fun onSucceed(result: HttpData<String?>) {
                        appVipApiLiveData.setValue(result.getData())
                    }
                })
    }
    var vipOganLiveData = SingleLiveEvent<ArrayList<VipOganApi.Bean>?>()
    var vipOganSearchLiveData = SingleLiveEvent<ArrayList<VipOganApi.Bean>?>()
    var vipFirstOganSearchLiveData = SingleLiveEvent<ArrayList<VipOganApi.Bean>?>()
    var vipSetOrganizationLiveData = SingleLiveEvent<ArrayList<VipSettingApi.Bean?>?>()

    /**
     * The api value picks the query kind on the server. The current user name from MMKVConstant is
     * read at call time, so it reflects whoever is logged in when the method runs.
     */
    fun initDataVipOga(activity: BaseActivity,  api: String) {
        EasyHttp.post(activity)
                .api("/Vip/getOgan?api=$api&username=" + MMKVConstant.getUserName())
                .request(object : HttpCallback<HttpData<ArrayList<VipOganApi.Bean>?>>(activity) {
                    override fun onSucceed(result: HttpData<ArrayList<VipOganApi.Bean>?>) {
                        vipOganSearchLiveData.setValue(result.getData())
                    }
                })
    }

    /*搜索 关键字*/
    fun initDataVipOgaSearch(activity: BaseActivity,  keyword: String) {
        // The keyword is URL-encoded as UTF-8 before it joins the query string. For example, "a
        // b&c" becomes "a+b%26c", so spaces and ampersands cannot split the parameter.
        EasyHttp.post(activity)
                .api("/Vip/getOgan?api=search&keyword=" + URLEncoder.encode(keyword, "UTF-8"))
                .request(object : HttpCallback<HttpData<ArrayList<VipOganApi.Bean>?>>(activity) {
                    override fun onSucceed(result: HttpData<ArrayList<VipOganApi.Bean>?>) {
                        vipOganSearchLiveData.setValue(result.getData())
                    }
                })
    }

    /*一级会员*/
    fun initDataVipFirstOgaSearch(activity: BaseActivity,  type: String) {
        EasyHttp.post(activity)
                .api("/Vip/getOgan?api=firstogan&type=$type&username=" + MMKVConstant.getUserName())
                .request(object : HttpCallback<HttpData<ArrayList<VipOganApi.Bean>?>>(activity) {
                    override fun onSucceed(result: HttpData<ArrayList<VipOganApi.Bean>?>) {
                        vipOganSearchLiveData.setValue(result.getData())
                    }
                })
    }
    /*二级直属会员*/
    fun initDataVipSonOgaSearch(activity: BaseActivity,  type: String, id: String) {
        EasyHttp.post(activity)
                .api("/Vip/getOgan?api=sonogan&type=$type&username=" + MMKVConstant.getUserName() + "&id=" + id)
                .request(object : HttpCallback<HttpData<ArrayList<VipOganApi.Bean>?>>(activity) {
                    override fun onSucceed(result: HttpData<ArrayList<VipOganApi.Bean>?>) {
                        vipOganSearchLiveData.setValue(result.getData())
                    }
                })
    }
    /**
     * Posts with all three values URL-encoded in the query string rather than a body. The returned
     * setting list goes to vipSetOrganizationLiveData.
     */
    fun initDataSetOrganization(activity: BaseActivity,   organizationname: String, organization: String, ordernum: String) {
        EasyHttp.post(activity)
                .api("/Vip/setOrganization?organizationname=" + URLEncoder.encode(organizationname, "UTF-8") + "&organization=" + URLEncoder.encode(organization, "UTF-8") + "&ordernum=" + URLEncoder.encode(ordernum, "UTF-8"))
                .request(object : HttpCallback<HttpData<ArrayList<VipSettingApi.Bean?>?>>(activity) {
                    override fun onSucceed(result: HttpData<ArrayList<VipSettingApi.Bean?>?>) {
                        vipSetOrganizationLiveData.setValue(result.getData())
                    }
                })
    }

    /**
     * Unlike the other methods, the loader below issues a GET. It is typed with non-null Beans,
     * which fit this event's nullable element type.
     */
    val goOnlineLiveData = SingleLiveEvent<List<OnLineApi.Bean?>?>()

    fun initDataOnlineLiveDataLiveData(activity: BaseFragment) {
        EasyHttp.get(activity)
                .api(OnLineApi())
                .request(object : HttpCallback<HttpData<List<OnLineApi.Bean>>>(activity) {
                    override fun onSucceed(result: HttpData<List<OnLineApi.Bean>>) {
                        goOnlineLiveData.setValue(result.getData())
                    }
                })
    }

    /*修改地址*/
    val frontEditAddressApiLiveData = SingleLiveEvent<String?>()
    fun initDataFrontEditAddressLiveData(activity: BaseActivity, orderNum: String, area: String, consignee: String, province: String, city: String, street: String, detailedAddress: String, district: String, telephone: String, userId: String, addressId: String, defaultAddress: Boolean, orgId: String, orgName: String) {
        // Builds the address-edit body. defaultAddress is put as a Boolean, so it is serialized as
        // JSON true or false, while every other member is a string.
        var jSONObject= JSONObject().apply {
            put("orderNum",orderNum)
            put("area",area)
            put("consignee",consignee)
            put("province",province)
            put("city",city)
            put("street",street)
            put("detailedAddress",detailedAddress)
            put("district",district)
            put("telephone",telephone)
            put("userId",userId)
            put("addressId",addressId)
            put("defaultAddress",defaultAddress)
            put("orgId",orgId)
            put("orgName",orgName)
        }
        EasyHttp.post(activity)
                .api("/dingdan/frontEditAddress")
                .json(jSONObject.toString())
                .request(object : HttpCallback<HttpData<String?>>(activity) {
                    override fun onSucceed(result: HttpData<String?>) {
                        frontEditAddressApiLiveData.setValue(result.getData())
                        // The success toast is shown whenever onSucceed runs, even if the returned
                        // data string is null.
                        ToastUtils.showShort("修改地址成功")
                    }
                })
    }


}
