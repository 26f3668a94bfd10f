/*
 * Fetches the record for one goodsSn with a POST request and delivers it to observers through a
 * single-delivery live event. If the response carries no data, it shows the server's message and
 * closes the calling screen instead.
 */
package cn.lantarex.gcmc.app.shopdetails.viewmodel

import androidx.lifecycle.ViewModel

import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.shopdetails.api.ShopDetailsApi
import cn.lantarex.gcmc.app.utils.SingleLiveEvent

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.ToastUtils

class ShopDetailsViewModel : ViewModel() {

    val shopDetailsLiveData = SingleLiveEvent<ShopDetailsApi.Bean>()

    fun initDataShopDetails(activity: BaseActivity?, goodsSn: String) {
        // Raises the shared BaseActivity.isShow flag before the request is sent.
        BaseActivity.isShow = true
        EasyHttp.post(activity)
            .api(ShopDetailsApi().setId(goodsSn))
            .request(object : HttpCallback<HttpData<ShopDetailsApi.Bean?>>(activity) {
                override fun onSucceed(result: HttpData<ShopDetailsApi.Bean?>) {
                    // A null payload counts as failure: observers get nothing, the toast shows the
                    // server message, and a non-null activity is finished.
                    if (result.getData() != null) {
                        shopDetailsLiveData.setValue(result.getData())
                    } else {
                        ToastUtils.show(result.message)
                        if (activity != null) {
                            activity.finish()
                        }
                    }
                }
            })
    }
}
