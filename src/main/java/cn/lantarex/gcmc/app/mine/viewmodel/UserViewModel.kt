/*
 * Wraps the account, login, registration, order-count and instant-messaging HTTP calls in one
 * ViewModel and hands each server reply to its own observable event. Each public request method
 * builds an EasyHttp POST tied to the given fragment or activity, and its callback overrides only
 * onSucceed. That callback passes the reply's data to the matching event, so a failed request
 * posts nothing. Some events are shared: two methods each feed the profile, IM token and IM info
 * events, and the profile replies also write the member level into MMKVConstant. The phone-change
 * and password-change bodies read the user id, and for the phone change the username, from
 * MMKVConstant, so these must be stored first.
 */
package cn.lantarex.gcmc.app.mine.viewmodel

import androidx.lifecycle.ViewModel

import cn.lantarex.gcmc.app.mine.api.AccountInfoApi
import cn.lantarex.gcmc.app.mine.api.AppSendApi
import cn.lantarex.gcmc.app.mine.api.ChangeNameApi
import cn.lantarex.gcmc.app.mine.api.ChangePhoneApi
import cn.lantarex.gcmc.app.mine.api.ImInfoApi
import cn.lantarex.gcmc.app.mine.api.ImTokenApi
import cn.lantarex.gcmc.app.mine.api.MineApi
import cn.lantarex.gcmc.app.mine.api.OrderCountApi
import cn.lantarex.gcmc.app.mine.api.PassLoginApi
import cn.lantarex.gcmc.app.mine.api.PhoneLoginApi
import cn.lantarex.gcmc.app.mine.api.RegistCodeCheckApi
import cn.lantarex.gcmc.app.mine.api.RegistSendApi
import cn.lantarex.gcmc.app.mine.api.RegistphoneApi
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.SingleLiveEvent

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.tf.selfshop.server.BaseFragment

import java.net.URLEncoder

/**
 * Holds no request state of its own. Each call starts a new request, and its reply goes only to
 * that call's event, so two calls of the same method in a row post two values in the order the
 * replies arrive.
 */
class UserViewModel : ViewModel() {
    /**
     * Fed by both profile loaders, the fragment one and the activity one, so an observer here gets
     * replies started from either screen type.
     */
    private val mineApiLiveData = SingleLiveEvent<MineApi.Bean>()
    private val accountInfoLiveData = SingleLiveEvent<AccountInfoApi.Bean>()
    private val appSendApiLiveData = SingleLiveEvent<AppSendApi.Bean>()
    private val appPhoneLoginApiLiveData = SingleLiveEvent<PhoneLoginApi.Bean>()
    private val passLoginLiveData = SingleLiveEvent<PassLoginApi.Bean>()
    private val registerSendLiveData = SingleLiveEvent<RegistSendApi.Bean>()
    private val registerCodeCheckLiveData = SingleLiveEvent<RegistCodeCheckApi.Bean>()
    private val registerPhoneLiveData = SingleLiveEvent<RegistphoneApi.Bean>()
    private val orderCountLiveData = SingleLiveEvent<OrderCountApi.Bean>()
    private val changeNameLiveData = SingleLiveEvent<ChangeNameApi.Bean>()
    /**
     * Carries the bare Boolean from the code check rather than a bean, and it may be null when the
     * reply has no data.
     */
    private val appPhoneCodeLiveData = SingleLiveEvent<Boolean>()
    private val changePhoneLiveData = SingleLiveEvent<ChangePhoneApi.Bean>()
    /**
     * Kept apart from changePhoneLiveData even though it has the same bean type, so
     * password-change replies never reach phone-change observers.
     */
    private val changePwdNewAtPhoneLiveData = SingleLiveEvent<ChangePhoneApi.Bean>()
    private val imTokenLiveData = SingleLiveEvent<ImTokenApi.Bean>()
    /**
     * Kept apart from imTokenLiveData so the shop-admin token does not mix with the token from
     * ImTokenApi.
     */
    private val imInfoTokenLiveData = SingleLiveEvent<ImTokenApi.Bean>()
    /**
     * Fed by both IM info methods, so a fragment request and an activity request land on the same
     * event.
     */
    private val imInfoLiveData = SingleLiveEvent<List<ImInfoApi.Bean>>()


    /**
     * The getters return the live event objects themselves, and the callbacks below post through
     * these same getters.
     */
    fun getMineApiLiveData(): SingleLiveEvent<MineApi.Bean> {
        return mineApiLiveData
    }

    fun getAccountInfoLiveData(): SingleLiveEvent<AccountInfoApi.Bean> {
        return accountInfoLiveData
    }

    fun getAppSendApiLiveData(): SingleLiveEvent<AppSendApi.Bean> {
        return appSendApiLiveData
    }

    fun getAppPhoneLoginApiLiveData(): SingleLiveEvent<PhoneLoginApi.Bean> {
        return appPhoneLoginApiLiveData
    }

    fun getPassLoginLiveData(): SingleLiveEvent<PassLoginApi.Bean> {
        return passLoginLiveData
    }

    fun getRegisterSendLiveData(): SingleLiveEvent<RegistSendApi.Bean> {
        return registerSendLiveData
    }

    fun getRegisterCodeCheckLiveData(): SingleLiveEvent<RegistCodeCheckApi.Bean> {
        return registerCodeCheckLiveData
    }

    fun getRegisterPhoneLiveData(): SingleLiveEvent<RegistphoneApi.Bean> {
        return registerPhoneLiveData
    }

    fun getOrderCountLiveData(): SingleLiveEvent<OrderCountApi.Bean> {
        return orderCountLiveData
    }

    fun getChangeNameLiveData(): SingleLiveEvent<ChangeNameApi.Bean> {
        return changeNameLiveData
    }

    fun getAppPhoneCodeLiveData(): SingleLiveEvent<Boolean> {
        return appPhoneCodeLiveData
    }

    fun getChangePhoneLiveData(): SingleLiveEvent<ChangePhoneApi.Bean> {
        return changePhoneLiveData
    }

    fun getChangePwdNewAtPhoneLiveData(): SingleLiveEvent<ChangePhoneApi.Bean> {
        return changePwdNewAtPhoneLiveData
    }

    fun getImTokenLiveData(): SingleLiveEvent<ImTokenApi.Bean> {
        return imTokenLiveData
    }

    fun getImInfoTokenLiveData(): SingleLiveEvent<ImTokenApi.Bean> {
        return imInfoTokenLiveData
    }

    fun getImInfoLiveData(): SingleLiveEvent<List<ImInfoApi.Bean>> {
        return imInfoLiveData
    }

    /**
     * The fragment-side profile load. It hides something through BaseFragment.setShow(false)
     * before the request, which the activity version does not do.
     */
    fun initDataMineLiveData(activity: BaseFragment?) {
        BaseFragment.setShow(false)
        EasyHttp.post(activity)
            .api(MineApi())
            .request(object : HttpCallback<HttpData<MineApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<MineApi.Bean?>) {
                    // The level is stored only when both the data and its level are non-null, so a
                    // reply without a level keeps the level stored earlier, while the event below
                    // may still get null.
                    result.getData()?.getLevel()?.let { MMKVConstant.setLevel(it) }
                    getMineApiLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * The result goes straight to the event without touching MMKVConstant.
     */
    fun initDataAccountInfoLiveData(activity: BaseFragment?) {
        EasyHttp.post(activity)
            .api(AccountInfoApi())
            .request(object : HttpCallback<HttpData<AccountInfoApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<AccountInfoApi.Bean?>) {
                    getAccountInfoLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Same request and the same two steps on success as the fragment loader, but for an activity
     * and without the setShow call.
     */
    fun initDataMinePersonalDataLiveData(activity: BaseActivity?) {
        EasyHttp.post(activity)
            .api(MineApi())
            .request(object : HttpCallback<HttpData<MineApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<MineApi.Bean?>) {
                    result.getData()?.getLevel()?.let { MMKVConstant.setLevel(it) }
                    getMineApiLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Sends only the phone. What the reply bean means for whether a code went out is left to
     * observers.
     */
    fun initDataAppSendLiveData(activity: BaseActivity?, phone: String) {
        EasyHttp.post(activity)
            .api(AppSendApi().setPhone(phone))
            .request(object : HttpCallback<HttpData<AppSendApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<AppSendApi.Bean?>) {
                    getAppSendApiLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Sends the phone and code pair. Storing any login data from the reply is left to whoever
     * observes the event.
     */
    fun initDataPhoneLoginLiveData(activity: BaseActivity?, phone: String, code: String) {
        EasyHttp.post(activity)
            .api(PhoneLoginApi().setPhone(phone).setCode(code))
            .request(object : HttpCallback<HttpData<PhoneLoginApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<PhoneLoginApi.Bean?>) {
                    getAppPhoneLoginApiLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * The phone is sent as the username field, and the nickname is always an empty string.
     */
    fun initDataPassLoginLiveData(activity: BaseActivity?, phone: String, password: String) {
        EasyHttp.post(activity)
            .api(PassLoginApi().setUsername(phone).setPassword(password).setNickname(""))
            .request(object : HttpCallback<HttpData<PassLoginApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<PassLoginApi.Bean?>) {
                    getPassLoginLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Used in registration before the code check. It is separate from initDataAppSendLiveData and
     * has its own event.
     */
    fun initDataRegisterSendLiveDataLiveData(activity: BaseActivity?, phone: String) {
        EasyHttp.post(activity)
            .api(RegistSendApi().setPhone(phone))
            .request(object : HttpCallback<HttpData<RegistSendApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<RegistSendApi.Bean?>) {
                    getRegisterSendLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Pairs the phone with the code it received. The reply goes to the registration code-check
     * event, not to appPhoneCodeLiveData.
     */
    fun initDataRegisterCodeCheckLiveDataLiveData(
        activity: BaseActivity?,
        phone: String,
        code: String
    ) {
        EasyHttp.post(activity)
            .api(RegistCodeCheckApi().setPhone(phone).setCode(code))
            .request(object : HttpCallback<HttpData<RegistCodeCheckApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<RegistCodeCheckApi.Bean?>) {
                    getRegisterCodeCheckLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Sends the phone, password and display name together as the final registration step.
     */
    fun initDataRegisterPhoneLiveDataLiveData(
        activity: BaseActivity?,
        phone: String,
        password: String,
        name: String
    ) {
        EasyHttp.post(activity)
            .api(RegistphoneApi().setPhone(phone).setPassword(password).setName(name))
            .request(object : HttpCallback<HttpData<RegistphoneApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<RegistphoneApi.Bean?>) {
                    getRegisterPhoneLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Calls BaseFragment.setShow(false) before the request, in the same way as the fragment
     * profile loader.
     */
    fun initDataOrderCountLiveData(activity: BaseFragment?) {
        BaseFragment.setShow(false)
        EasyHttp.post(activity)
            .api(OrderCountApi())
            .request(object : HttpCallback<HttpData<OrderCountApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<OrderCountApi.Bean?>) {
                    getOrderCountLiveData().setValue(result.getData())
                }
            })
    }

    fun initChangeNameLiveData(activity: BaseActivity?, id: String, name: String) {
        // The name is user input, so it is encoded before going into the query
        val encodedName = URLEncoder.encode(name, "UTF-8")
        // The endpoint and its query are built by hand instead of through an API class. For
        // example, a name of "A B&C" goes out as "A+B%26C", so the ampersand cannot split it into
        // a new parameter, while the id is placed as given.
        EasyHttp.post(activity)
            .api("/user/changeName?id=$id&name=$encodedName")
            .request(object : HttpCallback<HttpData<ChangeNameApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<ChangeNameApi.Bean?>) {
                    getChangeNameLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Both values are URL-encoded before going into the query. The reply data is a plain Boolean,
     * published as is, including null.
     */
    fun initDataPhoneCodeLiveData(activity: BaseActivity?, phone: String, code: String) {
        EasyHttp.post(activity)
            .api("/msg/appCheck?phone=${URLEncoder.encode(phone, "UTF-8")}&code=${URLEncoder.encode(code, "UTF-8")}")
            .request(object : HttpCallback<HttpData<Boolean?>>(activity) {
                override fun onSucceed(result: HttpData<Boolean?>) {
                    getAppPhoneCodeLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * The new phone and the code sent to it are paired with the user id and username from
     * MMKVConstant. Those must be stored before this is called, or the body carries whatever they
     * currently return.
     */
    fun initDataChangePhoneLiveDataLiveData(activity: BaseActivity?, phone: String, code: String) {
        // The body is built by hand as JSON and sent with .json, so the ChangePhoneApi object
        // gives only the endpoint, not these fields.
        val jsonObject = JSONObject()
        jsonObject["phone"] = phone
        jsonObject["code"] = code
        jsonObject["id"] = MMKVConstant.getUserID()
        jsonObject["username"] = MMKVConstant.getUserName()
        EasyHttp.post(activity)
            .api(ChangePhoneApi())
            .json(jsonObject.toString())
            .request(object : HttpCallback<HttpData<ChangePhoneApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<ChangePhoneApi.Bean?>) {
                    getChangePhoneLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Sends only the new password and the stored user id. The reply is read as ChangePhoneApi.Bean
     * and goes to its own event.
     */
    fun initDataChangePwdNewAtPhoneLiveDataLiveData(activity: BaseActivity?, password: String) {
        val jsonObject = JSONObject()
        jsonObject["password"] = password
        jsonObject["id"] = MMKVConstant.getUserID()
        EasyHttp.post(activity)
            .api("/user/changePwdNewAtPhone")
            .json(jsonObject.toString())
            .request(object : HttpCallback<HttpData<ChangePhoneApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<ChangePhoneApi.Bean?>) {
                    getChangePwdNewAtPhoneLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Shares imTokenLiveData with initDataImTokenAcLiveData, which sends the same request from an
     * activity.
     */
    fun initDataImTokenLiveData(activity: BaseFragment?) {
        EasyHttp.post(activity)
            .api(ImTokenApi())
            .request(object : HttpCallback<HttpData<ImTokenApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<ImTokenApi.Bean?>) {
                    getImTokenLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Calls the shop-admin token path given as a string and parses the reply into the same bean
     * type as the IM token, while publishing to the separate info-token event.
     */
    fun initDataInfoImTokenLiveData(activity: BaseFragment?) {
        EasyHttp.post(activity)
            .api("/im/getShopAdminToken")
            .request(object : HttpCallback<HttpData<ImTokenApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<ImTokenApi.Bean?>) {
                    getImInfoTokenLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Asks about one user at a time. The single id is wrapped in an array, so a userId of "42"
     * with part "x" sends {"ids":["42"],"part":"x"}. A null userId still adds one element.
     */
    fun initDataImInfoLiveData(activity: BaseFragment?, userId: String?, part: String?) {
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        jsonArray.add(userId)
        jsonObject["ids"] = jsonArray
        jsonObject["part"] = part
        EasyHttp.post(activity)
            .api(ImInfoApi())
            .json(jsonObject.toJSONString())
            .request(object : HttpCallback<HttpData<List<ImInfoApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<ImInfoApi.Bean>>) {
                    // The list type has no nullable marker, but getData() is passed through
                    // unchecked, so observers should allow for a null list.
                    getImInfoLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * Same body and endpoint as the fragment version, for an activity. Its reply goes to the same
     * imInfoLiveData.
     */
    fun initDataAcImInfoLiveData(activity: BaseActivity?, userId: String?, part: String?) {
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        jsonArray.add(userId)
        jsonObject["ids"] = jsonArray
        jsonObject["part"] = part
        EasyHttp.post(activity)
            .api(ImInfoApi())
            .json(jsonObject.toJSONString())
            .request(object : HttpCallback<HttpData<List<ImInfoApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<ImInfoApi.Bean>>) {
                    getImInfoLiveData().setValue(result.getData())
                }
            })
    }

    /**
     * The activity form of initDataImTokenLiveData. It sends the same request and posts to the
     * same imTokenLiveData.
     */
    fun initDataImTokenAcLiveData(activity: BaseActivity?) {
        EasyHttp.post(activity)
            .api(ImTokenApi())
            .request(object : HttpCallback<HttpData<ImTokenApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<ImTokenApi.Bean?>) {
                    getImTokenLiveData().setValue(result.getData())
                }
            })
    }
}
