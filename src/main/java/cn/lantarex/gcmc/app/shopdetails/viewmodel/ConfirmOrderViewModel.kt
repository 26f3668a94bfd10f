/*
 * Builds JSON request bodies for the order confirmation flow and posts them with EasyHttp. The
 * calls cover the order preview, freight quotes, payment creation, payment status, member payment
 * and the self-operated eligibility check, and each successful response is published into its own
 * SingleLiveEvent for the screen to observe. Every method stands alone: it serialises its
 * arguments, sends one request, and its callback sets only the matching field, so the view model
 * holds no state beyond these fields. Failures are handled by the HttpCallback base class, except
 * that the two freight calls publish a fixed value and the payment status check posts two refresh
 * events.
 */
package cn.lantarex.gcmc.app.shopdetails.viewmodel

import androidx.lifecycle.ViewModel

import cn.lantarex.gcmc.app.address.Area
import cn.lantarex.gcmc.app.address.api.AddressListApi
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.httpmodel.HttpStringData
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.server.Urls
import cn.lantarex.gcmc.app.shopdetails.ConfirmOrderActivity
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderApi
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderApi.ShopListDTO
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderFreightApi
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderPay2Api
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderPayApi
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderSelfPayApi
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmOrderWxPay2Api
import cn.lantarex.gcmc.app.shopdetails.api.ConfirmSelfOrderFreightApi
import cn.lantarex.gcmc.app.shopdetails.api.OrderTimeApi
import cn.lantarex.gcmc.app.shopdetails.api.VipPayApi
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.SingleLiveEvent

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.ToastUtils
import com.tf.selfshop.server.BaseFragment
import cn.lantarex.gcmc.app.utils.EventCode

class ConfirmOrderViewModel : ViewModel() {
    /**
     * Each field is set only from the callback of the method carrying the same comment, and
     * observers receive whatever that callback stores, including a null data payload.
     */
    val confirmDetailsLiveData = SingleLiveEvent<ConfirmOrderApi.Bean>()//订单预览列表
    val confirmSelfFreightLiveData = SingleLiveEvent<Double>()//订单预览自营运费
    val confirmFreightLiveData = SingleLiveEvent<Double>()//订单预览运费
    val confirmDetailsWxPay2LiveData = SingleLiveEvent<ConfirmOrderWxPay2Api.Bean>()//微信支付--预览
    val confirmDetailsPay2LiveData = SingleLiveEvent<ConfirmOrderPay2Api.Bean>()//支付--预览
    val orderTimeData = SingleLiveEvent<OrderTimeApi.Bean>()//订单时间
    val checkPayData = SingleLiveEvent<OrderTimeApi.Bean>()//订单支付状态
    /**
     * vipPayLiveData and vipPayWxLiveData are filled from the same VipPayApi response type; only
     * the method the caller chose decides which one fires.
     */
    val vipPayLiveData = SingleLiveEvent<VipPayApi.Bean>()
    val vipPayWxLiveData = SingleLiveEvent<VipPayApi.Bean>()
    val confirmDetailsPayLiveData = SingleLiveEvent<String>()//支付详情
    val ordersJudgementLiveData = SingleLiveEvent<ConfirmOrderSelfPayApi.Data>()//可自营支付详情

    //订单预览列表
    fun initDataConfirmDetails(activity: ConfirmOrderActivity?, list: MutableList<ShopListDTO>?) {
        // The preview body is a bare JSON array with one object per goods line, for example two
        // lines give [{attrId,quantity,goodsId,campaignGoodsId},{...}].
        val requestArray = JSONArray()
        // The list is dereferenced with !!, so a null list throws before any request is made; an
        // empty list sends [].
        list!!.indices.forEach {
            val requestJson = JSONObject()
            requestJson["attrId"] = list[it].attrId
            requestJson["quantity"] = list[it].quantity
            requestJson["goodsId"] = list[it].goodsId
            requestJson["campaignGoodsId"] = list[it].campaignGoodsId
            requestArray.add(requestJson)
        }
        EasyHttp.post(activity)
            .api(ConfirmOrderApi())
            .json(requestArray.toJSONString())
            .request(object : HttpCallback<HttpData<ConfirmOrderApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<ConfirmOrderApi.Bean>) {
                    // result.data is stored without a null check, so an empty server payload
                    // reaches observers as null.
                    confirmDetailsLiveData.value = result.data
                }
            })
    }

    //订单预览自营运费
    fun initDataConfirmSelfFreight(activity: BaseActivity?, list: List<ShopListDTO>?) {
        // Unlike the preview, this body is an object wrapping the goods, for example
        // {"goods":[{"num":2,"gid":...}]}, and it carries only quantity and goods id.
        val requestArray = JSONArray()
        val requestJson = JSONObject()
        list!!.indices.forEach {
            val goodsJson = JSONObject()
            goodsJson["num"] = list[it].quantity
            goodsJson["gid"] = list[it].goodsId
            requestArray.add(goodsJson)
        }
        requestJson["goods"] = requestArray
        EasyHttp.post(activity)
            .api(ConfirmSelfOrderFreightApi())
            .json(requestJson.toJSONString())
            .request(object : HttpCallback<HttpData<Double>>(activity) {
                override fun onSucceed(result: HttpData<Double>) {
                    // A null freight is published as 0.0, so observers of this field always
                    // receive a number on success.
                    if (result.data != null) {
                        confirmSelfFreightLiveData.value = result.data
                    } else {
                        confirmSelfFreightLiveData.value = 0.0
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // On failure the fixed value 10000.0 is published after the base class handles
                    // the error, so the observer still gets a value rather than waiting.
                    confirmSelfFreightLiveData.value = 10000.0
                }
            })
    }

    //订单预览运费
    fun initDataConfirmFreight(activity: BaseActivity?, list: List<ShopListDTO>?, addressId: String) {
        val requestArray = JSONArray()
        val requestJson = JSONObject()
        list!!.indices.forEach {
            val goodsJson = JSONObject()
            goodsJson["num"] = list[it].quantity
            goodsJson["gid"] = list[it].goodsId
            requestArray.add(goodsJson)
        }
        requestJson["goods"] = requestArray
        requestJson["addressId"] = addressId
        EasyHttp.post(activity)
            .api(ConfirmOrderFreightApi())
            .json(requestJson.toJSONString())
            .request(object : HttpCallback<HttpData<Double>>(activity) {
                override fun onSucceed(result: HttpData<Double>) {
                    // As with the self-operated freight, a null payload becomes 0.0 and a failure
                    // becomes 10000.0.
                    if (result.data != null) {
                        confirmFreightLiveData.value = result.data
                    } else {
                        confirmFreightLiveData.value = 0.0
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    confirmFreightLiveData.value = 10000.0
                }
            })
    }

    //微信支付--预览
    fun initDataConfirmDetailsWxPay2(activity: BaseActivity?, str: String, payType: String) {
        // str is placed under allorder as a plain string value, not parsed into JSON, next to
        // payType.
        val requestJson = JSONObject()
        requestJson["allorder"] = str
        requestJson["payType"] = payType
        EasyHttp.post(activity)
            .api(ConfirmOrderWxPay2Api())
            .json(requestJson.toString())
            .request(object : HttpCallback<HttpData<ConfirmOrderWxPay2Api.Bean>>(activity) {
                override fun onSucceed(result: HttpData<ConfirmOrderWxPay2Api.Bean>) {
                    confirmDetailsWxPay2LiveData.value = result.data
                }
            })
    }

    //支付--预览
    fun initDataConfirmDetailsPay2(activity: BaseActivity?, str: String, payType: String) {
        // Same body shape as the WeChat variant; only the endpoint class and the target field
        // differ.
        val requestJson = JSONObject()
        requestJson["allorder"] = str
        requestJson["payType"] = payType
        EasyHttp.post(activity)
            .api(ConfirmOrderPay2Api())
            .json(requestJson.toString())
            .request(object : HttpCallback<HttpData<ConfirmOrderPay2Api.Bean>>(activity) {
                override fun onSucceed(result: HttpData<ConfirmOrderPay2Api.Bean>) {
                    confirmDetailsPay2LiveData.value = result.data
                }
            })
    }

    //订单时间
    fun initDataOrderTimeData(activity: BaseActivity?, ordernum: String) {
        // The order number is the only field sent, under the key ordernum.
        val requestJson = JSONObject()
        requestJson["ordernum"] = ordernum
        EasyHttp.post(activity)
            .api(OrderTimeApi())
            .json(requestJson.toString())
            .request(object : HttpCallback<HttpData<OrderTimeApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<OrderTimeApi.Bean>) {
                    orderTimeData.value = result.data
                }
            })
    }

    //订单支付状态
    fun initDataCheckPay(activity: BaseActivity?, ordernum: String) {
        val requestJson = JSONObject()
        requestJson["ordernum"] = ordernum
        // The endpoint is given as a literal path instead of an Api class, and the response is
        // read with the OrderTimeApi.Bean type.
        EasyHttp.post(activity)
            .api("/dingdan/checkPay")
            .json(requestJson.toString())
            .request(object : HttpCallback<HttpData<OrderTimeApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<OrderTimeApi.Bean>) {
                    checkPayData.value = result.data
                }

                // When the status check fails, refresh events for both order lists are posted with
                // empty payload strings, so those lists reload even though no status was read.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    EventBusUtil.sendEvent(EventTo(EventCode.refresh_all_order, "", "", ""))
                    EventBusUtil.sendEvent(EventTo(EventCode.refresh_none_order, "", "", ""))
                }
            })
    }

    //会员支付
    fun initDataVipPay(activity: BaseActivity?, str: String) {
        // initDataVipPay and initDataVipWxPay send an identical {"ordernum":str} body to VipPayApi
        // and differ only in the field they set.
        val requestJson = JSONObject()
        requestJson["ordernum"] = str
        EasyHttp.post(activity)
            .api(VipPayApi())
            .json(requestJson.toString())
            .request(object : HttpCallback<HttpData<VipPayApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<VipPayApi.Bean>) {
                    vipPayLiveData.value = result.data
                }
            })
    }

    //会员微信支付
    fun initDataVipWxPay(activity: BaseActivity?, str: String) {
        val requestJson = JSONObject()
        requestJson["ordernum"] = str
        EasyHttp.post(activity)
            .api(VipPayApi())
            .json(requestJson.toString())
            .request(object : HttpCallback<HttpData<VipPayApi.Bean>>(activity) {
                override fun onSucceed(result: HttpData<VipPayApi.Bean>) {
                    vipPayWxLiveData.value = result.data
                }
            })
    }

    //支付详情
    fun initDataConfirmDetailsPay(
        activity: BaseActivity?,
        list: List<ShopListDTO>?,
        addressSn: String,
        addressBean: AddressListApi.Bean?,
        storeName: String,
        comments: String,
        provinceBeans: List<Area?>?,
        isCampaign: Boolean,
        province: String,
        telephone: String,
        consignee: String,
        orgId: String,
        orgName: String,
        campaignType: String,
        teamGroupId: String,
        titleType: Int?,
        titleName: String?,
        titleTaxNum: String?,
        titleMail: String?,
        isTitleType: Boolean?,
    ) {
        // The body nests as {"data":[{"address":{...},"goods":[...],...}]}: address fields, goods
        // lines and order-level fields are built separately and then joined.
        val requestJson = JSONObject()
        val requestArray = JSONArray()
        val ordersJson = JSONObject()
        val jsonObject = JSONObject()
        // addressSn is sent under the key addressId.
        jsonObject["addressId"] = addressSn
        jsonObject["area"] = ""
        // The province, city, district and street values come from Urls helpers given
        // provinceBeans and the codes in addressBean; a null addressBean passes nulls to every
        // helper.
        jsonObject["city"] =
            Urls.getAddressCity(provinceBeans, addressBean?.province, addressBean?.city)
        jsonObject["consignee"] = addressBean?.consignee
        jsonObject["defaultAddress"] = addressBean?.isDefaultAddress
        jsonObject["detailedAddress"] = addressBean?.detailedAddress
        jsonObject["district"] = Urls.getAddressDistrict(
            provinceBeans,
            addressBean?.province,
            addressBean?.city,
            addressBean?.district
        )
        jsonObject["province"] = Urls.getAddressProvince(provinceBeans, addressBean?.province)
        jsonObject["street"] = Urls.getAddressStreet(
            provinceBeans,
            addressBean?.province,
            addressBean?.city,
            addressBean?.district,
            addressBean?.street
        )
        jsonObject["telephone"] = addressBean?.telephone
        jsonObject["userId"] = MMKVConstant.getUserID()
        // For campaign orders these assignments come after the address-bean values, so province,
        // telephone and consignee from the arguments replace them, and orgId and orgName are added
        // only here.
        if (isCampaign) {
            jsonObject["province"] = province
            jsonObject["telephone"] = telephone
            jsonObject["consignee"] = consignee
            jsonObject["orgId"] = orgId
            jsonObject["orgName"] = orgName
        }
        ordersJson["address"] = jsonObject
        val ordersArray = JSONArray()
        // Every goods line gets the same campaignType and teamGroupId; the other keys come from
        // the line itself, with goodsId sent as id.
        list!!.indices.forEach {
            val jsonGoodsObject = JSONObject()
            jsonGoodsObject["attrId"] = list[it].attrId
            jsonGoodsObject["num"] = list[it].quantity
            jsonGoodsObject["campaignGoodsId"] = list[it].campaignGoodsId
            jsonGoodsObject["campaignType"] = campaignType
            jsonGoodsObject["teamGroupId"] = teamGroupId
            jsonGoodsObject["id"] = list[it].goodsId
            jsonGoodsObject["goodsAttr"] = list[it].goodsAttr
            jsonGoodsObject["cid"] = list[it].cid
            ordersArray.add(jsonGoodsObject)
        }
        ordersJson["goods"] = ordersArray
        // shoppingcard and coupon are always sent as empty strings.
        ordersJson["shoppingcard"] = ""
        ordersJson["storename"] = storeName
        ordersJson["comments"] = comments
        ordersJson["coupon"] = ""
        // The invoice block is added only when isTitleType is exactly true; null or false leaves
        // the invoice key out, and invoiceType is always 1.
        if (isTitleType == true) {
            val invoiceJsonObject = JSONObject()
            invoiceJsonObject["invoiceType"] = 1
            invoiceJsonObject["titleType"] = titleType
            invoiceJsonObject["titleName"] = titleName
            invoiceJsonObject["titleTaxNum"] = titleTaxNum
            invoiceJsonObject["titleMail"] = titleMail
            ordersJson["invoice"] = invoiceJsonObject
        }
        // ordersJson goes in at index 0 of an empty array, so data is always a one-element array.
        requestArray.add(0, ordersJson)
        requestJson["data"] = requestArray
        EasyHttp.post(activity)
            .api(ConfirmOrderPayApi())
            .json(requestJson.toString())
            .request(object : HttpCallback<HttpStringData<ConfirmOrderPayApi.Data>>(activity) {
                override fun onSucceed(result: HttpStringData<ConfirmOrderPayApi.Data>) {
                    // A null or empty data string shows the server message as a toast and
                    // publishes nothing, so observers react only to a non-empty result.
                    if (result.data.isNullOrEmpty()) {
                        ToastUtils.show(result.message)
                        return
                    }
                    confirmDetailsPayLiveData.value = result.data
                }
            })
    }

    //可自营支付详情
    fun initDataOrdersJudgementLiveData(activity: BaseFragment?, list: List<ShopListDTO>?) {
        // Each goods line sends its goods id as gid and its cid as id, for example
        // {"goods":[{"gid":...,"id":...}]}.
        val requestArray = JSONArray()
        val requestJson = JSONObject()
        list!!.indices.forEach {
            val goodsJson = JSONObject()
            goodsJson["gid"] = list[it].goodsId
            goodsJson["id"] = list[it].cid
            requestArray.add(goodsJson)
        }
        requestJson["goods"] = requestArray
        // This request is bound to a BaseFragment, while every other method here is given an
        // activity.
        EasyHttp.post(activity)
            .api(ConfirmOrderSelfPayApi())
            .json(requestJson.toJSONString())
            .request(object : HttpCallback<HttpData<ConfirmOrderSelfPayApi.Data>>(activity) {
                override fun onSucceed(result: HttpData<ConfirmOrderSelfPayApi.Data>) {
                    ordersJudgementLiveData.value = result.data
                }
            })
    }
}
