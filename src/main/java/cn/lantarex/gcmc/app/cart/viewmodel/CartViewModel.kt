/*
 * Runs the cart's network calls through EasyHttp and hands each server response to its own
 * SingleLiveEvent, which the calling screen observes. Each method starts a POST request bound to
 * the given fragment or activity. Its success callback writes the response's data into the
 * matching LiveData field. Failures use the HttpCallback default handling, except quantity
 * updates, which also broadcast a cart-refresh event. The list load is the only call that touches
 * the shared BaseFragment.setShow flag.
 */
package cn.lantarex.gcmc.app.cart.viewmodel

import androidx.lifecycle.ViewModel

import cn.lantarex.gcmc.app.cart.api.CartListApi
import cn.lantarex.gcmc.app.cart.api.DeleteCartApi
import cn.lantarex.gcmc.app.cart.api.UpdateCountApi
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderApi
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.SingleLiveEvent

import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.ToastUtils
import com.tf.selfshop.server.BaseFragment
import cn.lantarex.gcmc.app.utils.EventCode

class CartViewModel : ViewModel() {
    val cartListLiveData: SingleLiveEvent<List<CartListApi.Bean>> = SingleLiveEvent()
    val updateCountLiveData: SingleLiveEvent<UpdateCountApi.Bean?> = SingleLiveEvent()
    val cartDeleteLiveData: SingleLiveEvent<DeleteCartApi.Bean?> = SingleLiveEvent()
    /**
     * Typed with DeleteCartApi.Bean because the add response is parsed with the same bean as
     * deletion.
     */
    val cartAddLiveData: SingleLiveEvent<DeleteCartApi.Bean?> = SingleLiveEvent()

    /**
     * The flag is set to false before the request and set back to true only in onSucceed, so a
     * failed load leaves it false until a later load succeeds.
     */
    fun initDataCartList(activity: BaseFragment?) {
        BaseFragment.setShow(false)
        EasyHttp.post(activity)
            .api(CartListApi())
            .request(object : HttpCallback<HttpData<MutableList<CartListApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<MutableList<CartListApi.Bean>>) {
                    cartListLiveData.setValue(result.getData())
                    BaseFragment.setShow(true)
                }
            })
    }

    fun initUpdateCountCartList(activity: BaseFragment?, cid: String?, count: String?) {
        EasyHttp.post(activity)
            .api(UpdateCountApi()
                .setCount(count)
                .setCid(cid))
            .request(object : HttpCallback<HttpData<UpdateCountApi.Bean>?>(activity) {
                override fun onSucceed(result: HttpData<UpdateCountApi.Bean>?) {
                    // A null response or data field is posted as null, so observers must handle a
                    // null bean.
                    updateCountLiveData.setValue(result?.getData())
                }

                // super.onFail keeps the default failure handling, then a refresh_cart_list event
                // with empty extra fields tells listeners to reload the cart list.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    EventBusUtil.sendEvent(EventTo(EventCode.refresh_cart_list, "", "", ""))
                }
            })
    }

    //删除购物车
    fun initCartDelete(activity: BaseFragment?, cid: String?) {
        // The id goes into the URL query string instead of through DeleteCartApi; a null cid is
        // concatenated as the text "null".
        EasyHttp.post(activity)
            .api("/cart/delCart?id=" + cid)
            .request(object : HttpCallback<HttpData<DeleteCartApi.Bean?>?>(activity) {
                override fun onSucceed(result: HttpData<DeleteCartApi.Bean?>?) {
                    cartDeleteLiveData.setValue(result?.getData())
                }
            })
    }

    //添加购物车
    fun initCartAdd(activity: BaseActivity?, list: MutableList<ConfirmOrderApi.ShopListDTO>?) {
        val obj = JSONObject()
        // list must be non-null: the !! on its indices throws NullPointerException before any
        // request is made.
        for (i in list?.indices!!) {
            obj.put("attrId", list[i].attrId)
            obj.put("gid", list[i].goodsId)
            obj.put("goodsAttr", list[i].goodsAttr)
            obj.put("quantity", list[i].quantity)
            obj.put("campaignGoodsId", list[i].campaignGoodsId)
        }
        //requestBody 要提交的数据
        EasyHttp.post(activity)
            .api("/cart/addCart ")
            .json(obj.toJSONString())
            .request(object : HttpCallback<HttpData<DeleteCartApi.Bean?>?>(activity) {
                // Only a successful response shows the confirmation toast; failures fall to the
                // callback's default handling.
                override fun onSucceed(result: HttpData<DeleteCartApi.Bean?>?) {
                    cartAddLiveData.setValue(result?.getData())
                    ToastUtils.show("添加购物车成功！")
                }
            })
    }
}
