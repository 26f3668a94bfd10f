/*
 * Sends StoreApi as an EasyHttp POST tied to the given fragment and pushes the returned Bean into
 * storeApiLiveData for whoever observes it.
 */
package cn.lantarex.gcmc.app.store.viewmodel

import androidx.lifecycle.ViewModel

import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.store.api.StoreApi
import cn.lantarex.gcmc.app.utils.SingleLiveEvent

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.tf.selfshop.server.BaseFragment

class StoreViewModel : ViewModel() {

    val storeApiLiveData = SingleLiveEvent<StoreApi.Bean>()


    fun initDataStoreLiveData(activity: BaseFragment) {
        EasyHttp.post(activity)
            .api(StoreApi())
            .request(object : HttpCallback<HttpData<StoreApi.Bean>>(activity) {
                // Only success is handled here, so a failed request leaves storeApiLiveData as it
                // was.
                override fun onSucceed(result: HttpData<StoreApi.Bean>) {
                    storeApiLiveData.setValue(result.getData())
                }
            })
    }

}
