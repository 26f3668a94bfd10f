/*
 * Backs the after-sale screens by posting EasyHttp requests for a sale's type choices, its
 * reasons, its SKUs, the confirmation submission and the paged after-sale list, then publishing
 * each response's data on its own observable. Every method builds an Api object from its arguments
 * and posts it with the given activity or fragment as the request's owner. Each method sets its
 * observable only in onSucceed, so a failed request leaves the last published value in place. The
 * five observables share no state, and the methods can be called in any order.
 */
package cn.lantarex.gcmc.app.order.aftersale.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterConfirmApi
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterListApi
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterReasonApi
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterSalesShopApi
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterSkuApi
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.SingleLiveEvent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.tf.selfshop.server.BaseFragment

class OrderAfterSaleViewModel : ViewModel() {

    /**
     * Unlike the other four, this is a plain MutableLiveData, so it keeps its last value and an
     * observer that subscribes later still receives the most recent type choice.
     */
    val orderAfterChooseTypeLiveData: MutableLiveData<OrderAfterSalesShopApi.Bean> =
        MutableLiveData<OrderAfterSalesShopApi.Bean>()

    val orderAfterReasonLiveData: SingleLiveEvent<List<OrderAfterReasonApi.Bean>> =
        SingleLiveEvent<List<OrderAfterReasonApi.Bean>>()

    val orderAfterskuLiveData: SingleLiveEvent<List<OrderAfterSkuApi.Bean>> =
        SingleLiveEvent<List<OrderAfterSkuApi.Bean>>()

    val orderAfterConfirmLiveData: SingleLiveEvent<OrderAfterConfirmApi.Bean> =
        SingleLiveEvent<OrderAfterConfirmApi.Bean>()

    val orderAllListLiveData: SingleLiveEvent<List<OrderAfterListApi.Bean>> =
        SingleLiveEvent<List<OrderAfterListApi.Bean>>()

    /**
     * gid is the only request parameter; the response bean goes into orderAfterChooseTypeLiveData.
     */
    fun initDataOrderAfterChooseType(activity: BaseActivity?, gid: String) {
        EasyHttp.post(activity)
            .api(OrderAfterSalesShopApi().setGid(gid))
            .request(object : HttpCallback<HttpData<OrderAfterSalesShopApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<OrderAfterSalesShopApi.Bean>?) {
                    // result is nullable in this override, so a null response publishes null to
                    // observers rather than throwing.
                    orderAfterChooseTypeLiveData.value = result?.data
                }

            })
    }

    fun initDataOrderAfterReason(activity: BaseActivity?, aftersaletype: String) {
        EasyHttp.post(activity)
            .api(OrderAfterReasonApi().setAfterType(aftersaletype))
            .request(object : HttpCallback<HttpData<List<OrderAfterReasonApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<OrderAfterReasonApi.Bean>>) {
                    // LiveData's value setter must run on the main thread, so this relies on
                    // EasyHttp delivering onSucceed there.
                    orderAfterReasonLiveData.value = result.data
                }
            })
    }

    /**
     * suoId and ordernum are both sent, chained onto the same OrderAfterSkuApi instance.
     */
    fun initDataOrderAfterSku(activity: BaseActivity?, suoId: String, ordernum: String) {
        EasyHttp.post(activity)
            .api(OrderAfterSkuApi().setsuoId(suoId).setOrdernum(ordernum))
            .request(object : HttpCallback<HttpData<List<OrderAfterSkuApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<OrderAfterSkuApi.Bean>>) {
                    orderAfterskuLiveData.value = result.data
                }
            })
    }

    /**
     * All seventeen text arguments are passed unchanged to OrderAfterConfirmApi. Nothing is
     * validated or trimmed here, so empty strings reach the request as they are.
     */
    fun initDataOrderAfterConfirm(activity: BaseActivity?, renum: String, explain: String, aftersaletype: String, orderid: String, ordergoodsid: String, aftersaleprice: String, reason: String, province: String, city: String, district: String, street: String, detailedAddr: String, phone: String, consignee: String, newgoodsnormsidattr: String, orgId: String, orgName: String) {
        EasyHttp.post(activity)
            .api(
                OrderAfterConfirmApi()
                    .setRenum(renum)
                    .setExplain(explain)
                    .setAftersaletype(aftersaletype)
                    .setOrderid(orderid)
                    .setOrdergoodsid(ordergoodsid)
                    .setAftersaleprice(aftersaleprice)
                    .setReason(reason)
                    .setProvince(province)
                    .setCity(city)
                    .setDistrict(district)
                    .setStreet(street)
                    .setDetailedAddr(detailedAddr)
                    .setphone(phone)
                    .setConsignee(consignee)
                    .setNewgoodsnormsidattr(newgoodsnormsidattr)
                    .setOrgId(orgId)
                    .setOrgName(orgName)
            )
            .request(object : HttpCallback<HttpData<OrderAfterConfirmApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<OrderAfterConfirmApi.Bean>) {
                    orderAfterConfirmLiveData.value = result.data
                }
            })
    }

    /**
     * page is sent as a string page start with a fixed page size of 10, the stored user id and an
     * empty keyword. For example, page 2 with status "1" sends pageStart "2", pageSize "10",
     * keyWord "".
     */
    fun initDataOrderAllList(activity: BaseFragment?, page: Int, status: String) {
        // isShow is a static flag on BaseFragment, so clearing it here affects every BaseFragment
        // that reads it, not only the caller.
        BaseFragment.isShow = false
        EasyHttp.post(activity)
            .api(
                OrderAfterListApi()
                    .setPageStart(page.toString())
                    .setPageSize("10")
                    .setUid(MMKVConstant.getUserID())
                    .setKeyWord("")
                    .setstatus(status)
            )
            .request(object : HttpCallback<HttpData<List<OrderAfterListApi.Bean>>>(activity) {
                override fun onSucceed(result: HttpData<List<OrderAfterListApi.Bean>>) {
                    // The event carries only the items of the requested page, not a list built up
                    // across pages.
                    orderAllListLiveData.value = result.data
                }

            })
    }

}
