/*
 * Loads class-shop data over HTTP and hands the parsed results to observers through two
 * SingleLiveEvent fields. Each init method posts one EasyHttp request with the caller as lifecycle
 * owner and callback listener. On success it writes the response's data into the matching event,
 * which the calling screen observes.
 */
package cn.lantarex.gcmc.app.classshop.viewmodel

import androidx.lifecycle.ViewModel
import cn.lantarex.gcmc.app.classshop.api.CategoryGoodListListApi
import cn.lantarex.gcmc.app.classshop.api.ClassApi
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.SingleLiveEvent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.tf.selfshop.server.BaseFragment

class ClassViewModel: ViewModel() {

    val classLiveData = SingleLiveEvent<ClassApi.Bean>()

    val categoryGoodsListLiveData = SingleLiveEvent<MutableList<CategoryGoodListListApi.Bean>>()

    /**
     * Posts ClassApi with no parameters. onFail is not overridden, so failures fall to
     * HttpCallback's default handling and classLiveData is set only on success.
     */
    fun initDataClass(activity: BaseFragment){
        EasyHttp.post(activity)
            .api(ClassApi())
            .request(object : HttpCallback<HttpData<ClassApi.Bean>>(activity){
                override fun onSucceed(result: HttpData<ClassApi.Bean>) {
                    classLiveData.value = result.data
                }
            })
    }

    fun initDataCategoryGoodsListList(activity: BaseActivity,pageNum:Int,sortId:String,type:String){
        // Clears the shared BaseActivity.isShow flag before posting, and nothing here sets it
        // back.
        BaseActivity.isShow = false
        EasyHttp.post(activity)
            .api(CategoryGoodListListApi()
                .setJcls("Goods")
                .setPageNum(pageNum.toString())
                .setSortId(sortId)
                .setPageSize("20")
                .setType(type)
            )
            .request(object : HttpCallback<HttpData<MutableList<CategoryGoodListListApi.Bean>>>(activity){
                override fun onSucceed(result: HttpData<MutableList<CategoryGoodListListApi.Bean>>) {
                    categoryGoodsListLiveData.value = result.data
                }
            })
    }
}
