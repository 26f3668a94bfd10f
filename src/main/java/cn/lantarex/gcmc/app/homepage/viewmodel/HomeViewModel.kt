/*
 * Sends six independent POST requests through EasyHttp and publishes each successful response's
 * data into its own SingleLiveEvent for the screen to observe. Each init method builds an Api
 * object and binds the request and its callback to the fragment or activity passed in. On success
 * it calls setValue with result.data. No onFail is overridden, so a failed request leaves its live
 * data untouched. The methods share no state beyond their own field, so they may be called in any
 * order or repeatedly.
 */
package cn.lantarex.gcmc.app.homepage.viewmodel

import androidx.lifecycle.ViewModel

import cn.lantarex.gcmc.app.homepage.api.GuessLikeApi
import cn.lantarex.gcmc.app.homepage.api.HomePageApi
import cn.lantarex.gcmc.app.homepage.api.HomePageShopApi
import cn.lantarex.gcmc.app.homepage.api.SearchBoxConfigApi
import cn.lantarex.gcmc.app.homepage.api.ShopCampaignApi
import cn.lantarex.gcmc.app.homepage.api.VersionUpdateApi
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.SingleLiveEvent

import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.tf.selfshop.server.BaseFragment

class HomeViewModel : ViewModel() {
    
    /**
     * Each field is written by exactly one init method below, and observers receive the payload
     * with its HttpData wrapper already removed.
     */
    val homeLiveData: SingleLiveEvent<HomePageApi.Bean> = SingleLiveEvent()
    val homeShopLiveData: SingleLiveEvent<HomePageShopApi.Bean> = SingleLiveEvent()
    val versionUpdateLiveData: SingleLiveEvent<VersionUpdateApi.ShopBean> = SingleLiveEvent()
    val searchBoxConfigLiveData: SingleLiveEvent<List<SearchBoxConfigApi.Bean>> =
        SingleLiveEvent()
    val guessLikeApiLiveData: SingleLiveEvent<List<GuessLikeApi.Bean>> = SingleLiveEvent()
    val shopCampaignListLiveData: SingleLiveEvent<List<ShopCampaignApi.Bean>> =
        SingleLiveEvent()
    
    fun initDataHome(activity: BaseFragment?) {
        // The fragment argument is nullable and is passed straight to both EasyHttp.post and the
        // callback constructor, so the request's binding to a screen comes from it.
        EasyHttp.post(activity)
            .api(HomePageApi().setType("eshop"))
            .request(object : HttpCallback<HttpData<HomePageApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<HomePageApi.Bean>) {
                    homeLiveData.setValue(result.data)
                }
            })
    }
    
    fun initDataHomeShop(activity: BaseFragment?, id: String) {
        EasyHttp.post(activity)
            .api(HomePageShopApi().setType("eshop").setSubId("").setId(id))
            .request(object : HttpCallback<HttpData<HomePageShopApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<HomePageShopApi.Bean>) {
                    homeShopLiveData.setValue(result.data)
                }
            })
    }
    
    fun initDataVersionUpdate(activity: BaseFragment?) {
        EasyHttp.post(activity)
            .api(VersionUpdateApi().setType("Android"))
            .request(object : HttpCallback<HttpData<VersionUpdateApi.ShopBean>>(activity) {
                override fun onSucceed(result: HttpData<VersionUpdateApi.ShopBean>) {
                    versionUpdateLiveData.setValue(result.data)
                }
            })
    }
    
    // 获取搜索盒配置列表
    fun initSearchBoxConfigList(activity: BaseFragment?) {
        // The filter body holds empty id and name with fixed status and isDelete values, all
        // encoded as strings rather than numbers.
        val jsonObject: JSONObject = JSONObject();
        jsonObject["id"] = ""
        jsonObject["name"] = ""
        jsonObject["status"] = "1"
        jsonObject["isDelete"] = "0"
        EasyHttp.post(activity)
            .api(SearchBoxConfigApi())
            .json(jsonObject.toString())
            .request(object :
                HttpCallback<HttpData<List<SearchBoxConfigApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<SearchBoxConfigApi.Bean>>) {
                    searchBoxConfigLiveData.setValue(result.data)
                }
            })
    }
    
    
    // 获取猜你喜欢列表
    fun initGuessLikeList(activity: BaseFragment?) {
        EasyHttp.post(activity)
            .api(GuessLikeApi())
            .request(object : HttpCallback<HttpData<List<GuessLikeApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<GuessLikeApi.Bean>>) {
                    guessLikeApiLiveData.setValue(result.data)
                }
            })
    }
    
    
    // 获取运营活动列表
    fun initShopCampaignList(activity: BaseActivity?) {
        // This method takes a BaseActivity rather than a BaseFragment, so campaign results are
        // bound to an activity's request.
        EasyHttp.post(activity)
            .api(ShopCampaignApi())
            .request(object : HttpCallback<HttpData<List<ShopCampaignApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<ShopCampaignApi.Bean>>) {
                    shopCampaignListLiveData.setValue(result.data)
                }
            })
    }
}
