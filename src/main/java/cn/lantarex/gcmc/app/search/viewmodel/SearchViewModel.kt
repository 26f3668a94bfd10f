/*
 * Sends search and shop-listing requests with EasyHttp and publishes each successful response's
 * data into a matching SingleLiveEvent for activities to observe. Each method builds a fastjson
 * body, posts it with the given activity as the request's owner and callback context, and sets its
 * field only in onSucceed. Keyword searches wrap the text in % on both sides, and every paged call
 * asks for 20 items. initDataSearchList also saves the keyword to the search history before it
 * sends the request.
 */
package cn.lantarex.gcmc.app.search.viewmodel

import androidx.lifecycle.ViewModel
import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.search.SearchResultActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.SearchHistoryUtil
import cn.lantarex.gcmc.app.utils.SingleLiveEvent
import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

class SearchViewModel : ViewModel() {

    /**
     * One event per request method. Only onSucceed writes them, so a failed request leaves the
     * last value in place.
     */
    val searchHotListLiveData = SingleLiveEvent<List<SearchHotApi.Bean>>()
    val searchListLiveData = SingleLiveEvent<List<SearchApi.Bean>>()
    val storeShopListLiveData = SingleLiveEvent<List<SearchApi.Bean>>()
    val storeSearchShopListLiveData = SingleLiveEvent<List<SearchStoreApi.Bean>>()
    val storeTypeSearchShopListLiveData = SingleLiveEvent<List<SearchStoreApi.Bean>>()

    /**
     * 热门搜索
     */
    fun initDataSearchHotList(activity: BaseActivity) {
        EasyHttp.post(activity)
            .api(SearchHotApi())
            .request(object : HttpCallback<HttpData<List<SearchHotApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<SearchHotApi.Bean>>) {
                    // The hot-search request sends no JSON body of its own, only what SearchHotApi
                    // declares.
                    searchHotListLiveData.setValue(result.getData())
                }
            })
    }

    /**
     * 搜索商品
     */
    fun initDataSearchList(activity: SearchResultActivity, keyword: String, page: Int, select: Int) {
        // The keyword goes into the search_history store held by AppApplication.mmkvSearch before
        // the request is sent, so it is saved even if the request fails.
        SearchHistoryUtil.savaSearchWord(keyword, "search_history", AppApplication.mmkvSearch)
        val params = JSONObject()// 参数
        val entity = JSONObject()
        params["jcls"] = "Goods"
        params["pageNum"] = page
        params["pageSize"] = 20
        // The select value from the caller is passed through unchanged, for example 3 from a
        // default sort.
        params["select"] = select
        // The keyword is wrapped in percent signs; for example, tea is sent as %tea%.
        entity["name"] = "%$keyword%"
        // Filters sent with the name pattern, as fixed string values, including "true" as a string
        // and not a boolean.
        entity["status"] = "已审核"
        entity["statusProducts"] = "true"
        params["entity"] = entity
        EasyHttp.post(activity)
            .api(SearchApi())
            .json(params.toString())
            .request(object : HttpCallback<HttpData<List<SearchApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<SearchApi.Bean>>) {
                    searchListLiveData.setValue(result.getData())
                }
            })
    }

    /**
     * 店铺商品
     */
    fun initStoreShopList(activity: BaseActivity, select: Int, shopId: String, page: Int) {
        // The body is flat, with no entity object: sort code, shop id and paging only.
        val params = JSONObject()// 参数
        params["select"] = select
        params["shopId"] = shopId
        params["pageNum"] = page
        params["pageSize"] = 20
        EasyHttp.post(activity)
            .api("/goods/selectGoodsByShopAboutCampaign")
            .json(params.toString())
            .request(object : HttpCallback<HttpData<List<SearchApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<SearchApi.Bean>>) {
                    // StoreActivity observes this field and decides from its own page counter
                    // whether the list is replaced or appended.
                    storeShopListLiveData.setValue(result.getData())
                }
            })
    }

    /**
     * 搜索商品列出关联店铺
     */
    fun initStoreSearchShopList(activity: BaseActivity, keyword: String, page: Int) {
        val params = JSONObject()// 参数
        // Matches shops by the goods name, using the same %keyword% wrapping and 20-item pages.
        params["name"] = "%$keyword%"
        params["pageNum"] = page
        params["pageSize"] = 20
        EasyHttp.post(activity)
            .api("/Shop/searchByGoodsName")
            .json(params.toString())
            .request(object : HttpCallback<HttpData<List<SearchStoreApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<SearchStoreApi.Bean>>) {
                    storeSearchShopListLiveData.setValue(result.getData())
                }
            })
    }

    /**
     * 按店铺名搜索
     */
    fun initStoreTypeSearchShopList(activity: BaseActivity, keyword: String, page: Int) {
        val params = JSONObject()// 参数
        // Same body as the goods-name shop search, sent to a different path and published to a
        // separate event.
        params["name"] = "%$keyword%"
        params["pageNum"] = page
        params["pageSize"] = 20
        EasyHttp.post(activity)
            .api("/Shop/searchShopByName")
            .json(params.toString())
            .request(object : HttpCallback<HttpData<List<SearchStoreApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<SearchStoreApi.Bean>>) {
                    storeTypeSearchShopListLiveData.setValue(result.getData())
                }
            })
    }
}
