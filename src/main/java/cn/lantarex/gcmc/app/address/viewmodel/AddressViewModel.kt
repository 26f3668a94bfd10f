/*
 * Runs the address screens' network calls and hands their results to observers through
 * SingleLiveEvent fields. Each initData method posts one EasyHttp request tied to the given
 * activity and, on success, writes the response's data into its matching field; failures go only
 * to HttpCallback's own handling. The add call first builds a nested JSON body with fastjson.
 * addressUpdateLiveData and deleteLiveData are not written by any method here.
 */
package cn.lantarex.gcmc.app.address.viewmodel

import androidx.lifecycle.ViewModel

import cn.lantarex.gcmc.app.address.AddAddressActivity
import cn.lantarex.gcmc.app.address.api.AddressAddApi
import cn.lantarex.gcmc.app.address.api.AddressListApi
import cn.lantarex.gcmc.app.address.api.AddressSelfApi
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.SingleLiveEvent

import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

class AddressViewModel : ViewModel() {

    // 收货地址列表
    val addressListLiveData = SingleLiveEvent<ArrayList<AddressListApi.Bean>>()

    // 添加收货地址
    val addressAddLiveData = SingleLiveEvent<String>()

    // 编辑收货地址
    val addressUpdateLiveData = SingleLiveEvent<String>()

    // 删除收货地址
    val deleteLiveData = SingleLiveEvent<String>()

    // 自提列表
    val addressSelfLiveData = SingleLiveEvent<AddressSelfApi.Bean>()


    fun initDataAddressList(activity: BaseActivity?) {
        EasyHttp.post(activity)
            .api(AddressListApi())
            .request(
            object :
                HttpCallback<HttpData<ArrayList<AddressListApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<ArrayList<AddressListApi.Bean>>) {
                    // Assigning value rather than postValue relies on onSucceed being delivered on
                    // the main thread.
                    addressListLiveData.value = result.data
                }
            })
    }

    fun initDataSelfAddressList(activity: BaseActivity?) {
        EasyHttp.post(activity)
            .api(AddressSelfApi())
            .request(
            object :
                HttpCallback<HttpData<AddressSelfApi.Bean>>(activity) {
                // Here the result is declared nullable, so a null result sets the field to null
                // rather than throwing.
                override fun onSucceed(result: HttpData<AddressSelfApi.Bean>?) {
                    addressSelfLiveData.value = result?.data
                }
            })
    }

    fun initDataAddressAdd(
        activity: AddAddressActivity,
        area: String,
        detailAddress: String,
        isDefault: Boolean,
        name: String,
        phone: String,
    ) {
        // Both maps are fastjson JSONObjects, so toString() below yields JSON shaped like
        // {"addressInfo":{"area":…,"detailAddress":…,"isDefault":true,"name":…,"phone":…}}.
        val params: MutableMap<String, Any> = JSONObject()
        val addressInfo: MutableMap<String, Any> = JSONObject()
        addressInfo["area"] = area
        addressInfo["detailAddress"] = detailAddress
        addressInfo["isDefault"] = isDefault
        addressInfo["name"] = name
        addressInfo["phone"] = phone
        params["addressInfo"] = addressInfo
        EasyHttp.post(activity)
            .api(AddressAddApi())
            .json(params.toString())
            .request(
            object :
                HttpCallback<HttpData<String>>(activity) {
                override fun onSucceed(result: HttpData<String>) {
                    // Observers get the server's string data; what happens after a successful add
                    // is up to the observing activity.
                    addressAddLiveData.value = result.data
                }
            })
    }
}
