/*
 * Holds the order screens' network calls and their results. Each method posts one EasyHttp request
 * tied to the activity or fragment passed in, and on success writes the response's data into its
 * own LiveData or SingleLiveEvent field for screens to observe. Each new result replaces the
 * field's previous value. Some failure paths send refresh events through EventBusUtil so order
 * lists reload. The team-share flow fetches share info, shows AlertDialogShare, and hands the
 * choice to shareWx. shareWx builds a WeChat webpage message and keeps at most one broadcast
 * receiver registered until it is replaced or onCleared runs.
 */
package cn.lantarex.gcmc.app.order.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.util.Base64

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.httpmodel.HttpStringData
import cn.lantarex.gcmc.app.order.api.ExpressAllListApi
import cn.lantarex.gcmc.app.order.api.LogisticsApi
import cn.lantarex.gcmc.app.order.api.OrderAllListApi
import cn.lantarex.gcmc.app.order.api.OrderCloseApi
import cn.lantarex.gcmc.app.order.api.OrderDetailsApi
import cn.lantarex.gcmc.app.order.api.OrderListApi
import cn.lantarex.gcmc.app.order.api.OrderQuerenApi
import cn.lantarex.gcmc.app.order.api.OrderShareApi
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.SingleLiveEvent
import cn.lantarex.gcmc.app.view.AlertDialogShare

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tf.selfshop.server.BaseFragment

import java.io.ByteArrayOutputStream
import cn.lantarex.gcmc.app.utils.EventCode

class OrderViewModel : ViewModel() {

    val orderCloseLiveData: MutableLiveData<OrderCloseApi.Bean> = MutableLiveData<OrderCloseApi.Bean>()

    /**
     * Filled by initDataOrderAddCart, which reuses the close-order bean type for its response.
     */
    val orderAddCartLiveData: MutableLiveData<OrderCloseApi.Bean> = MutableLiveData<OrderCloseApi.Bean>()

    val orderQuerenLiveData: MutableLiveData<OrderQuerenApi.Bean> = MutableLiveData<OrderQuerenApi.Bean>()

    /**
     * Filled by freeSpellingOrder, which reuses the confirm-order bean type.
     */
    val freeSpellingLiveData: MutableLiveData<OrderQuerenApi.Bean> = MutableLiveData<OrderQuerenApi.Bean>()

    /**
     * Filled only by initDataOrderAllList; orderListLiveData below carries the same bean type but
     * is filled by the status-filtered request.
     */
    val orderAllListLiveData: SingleLiveEvent<List<OrderAllListApi.Bean>> = SingleLiveEvent<List<OrderAllListApi.Bean>>()

    val orderListLiveData: SingleLiveEvent<List<OrderAllListApi.Bean>> = SingleLiveEvent<List<OrderAllListApi.Bean>>()

    val orderShareTeamLiveData: SingleLiveEvent<OrderShareApi.Bean> = SingleLiveEvent<OrderShareApi.Bean>()

    val orderDetailsLiveData: SingleLiveEvent<List<OrderDetailsApi.Bean>> = SingleLiveEvent<List<OrderDetailsApi.Bean>>()

    val orderLogisticsLiveData: MutableLiveData<LogisticsApi.Bean> = MutableLiveData<LogisticsApi.Bean>()

    val orderExpressLogisticsLiveData: SingleLiveEvent<List<ExpressAllListApi.Bean>> = SingleLiveEvent<List<ExpressAllListApi.Bean>>()

    /**
     * The receiver created by the latest shareWx call. It is kept so the next share or onCleared
     * can unregister it.
     */
    private var wxReceiver: BroadcastReceiver? = null

    /**
     * The application context the receiver was registered on. Unregistering goes through this same
     * context, because Android throws if a receiver is unregistered where it was never registered.
     */
    private var wxReceiverContext: Context? = null

    override fun onCleared() {
        // This only runs if shareWx registered a receiver. Both fields are then nulled so a second
        // clear does nothing.
        wxReceiver?.let { wxReceiverContext?.unregisterReceiver(it) }
        wxReceiver = null
        wxReceiverContext = null
        super.onCleared()
    }

    /**
     * 关闭订单
     */
    fun initDataOrderClose(activity: BaseActivity?, orderNum: String) {
        EasyHttp.post(activity)
                .api(OrderCloseApi()
                        .setOrderNum(orderNum))
                .request(object : HttpCallback<HttpData<OrderCloseApi.Bean>>(activity) {
                    override fun onSucceed(result: HttpData<OrderCloseApi.Bean>?) {
                        // If the response carries no data, the LiveData is set to null rather than
                        // left unchanged.
                        orderCloseLiveData?.value = result?.data;
                    }
                })
    }

    /**
     * 批量入库未支付订单
     */
    fun initDataOrderAddCart(activity: BaseActivity?, orderNum: String) {
        // The fastjson body is a single key: orderNum "A1" posts {"orderNum":"A1"}.
        var jsonObject = JSONObject();
        jsonObject.put("orderNum", orderNum);
        EasyHttp.post(activity)
                .api("/cart/addBatchCart")
                .json(jsonObject?.toString())
                .request(object : HttpCallback<HttpData<OrderCloseApi.Bean>>(activity) {
                    override fun onSucceed(result: HttpData<OrderCloseApi.Bean>?) {
                        orderAddCartLiveData?.value = result?.data;
                        // The server's message is shown as a toast on every success, alongside the
                        // LiveData update.
                        ToastUtils.showShort(result?.message);
                    }
                })
    }

    /**
     * 订单确认
     */
    fun initDataOrderQueren(activity: BaseActivity?, orderNum: String) {
        // The order number goes in the query string with no JSON body; orderNum 123 posts to
        // /dingdan/Queren?ordernum=123.
        EasyHttp.post(activity)
                .api("/dingdan/Queren?ordernum=$orderNum")
                .request(object : HttpCallback<HttpData<OrderQuerenApi.Bean>>(activity) {
                    override fun onSucceed(result: HttpData<OrderQuerenApi.Bean>?) {
                        orderQuerenLiveData?.value = result?.data;
                    }
                })
    }

    /**
     * 指定拼团变成自由拼团
     */
    fun freeSpellingOrder(activity: BaseActivity?, orderNum: String) {
        var jsonObject = JSONObject();
        jsonObject.put("orderNum", orderNum);
        EasyHttp.post(activity)
                .api("/dingdan/team/freeSpelling")
                .json(jsonObject?.toString())
                .request(object : HttpCallback<HttpData<OrderQuerenApi.Bean>>(activity) {
                    override fun onSucceed(result: HttpData<OrderQuerenApi.Bean>?) {
                        freeSpellingLiveData?.value = result?.data;
                    }

                    override fun onFail(e: Exception?) {
                        // The default failure handling runs first. Then both the refresh_all_order
                        // and refresh_none_order events are sent, so listening order lists reload
                        // even though the change did not succeed.
                        super.onFail(e);
                        EventBusUtil.sendEvent(EventTo(EventCode.refresh_all_order, "", "", ""));
                        EventBusUtil.sendEvent(EventTo(EventCode.refresh_none_order, "", "", ""));
                    }
                })
    }

    /**
     * 全部订单
     */
    fun initDataOrderAllList(activity: BaseFragment?, page: Int) {
        // Clears the shared static BaseFragment.isShow flag before every page request.
        // initDataOrderList does the same.
        BaseFragment.isShow = false;
        EasyHttp.post(activity)
                .api(OrderAllListApi().setPageStart(page.toString()))
                .request(object : HttpCallback<HttpData<List<OrderAllListApi.Bean>>>(activity) {
                    override fun onSucceed(result: HttpData<List<OrderAllListApi.Bean>>) {
                        orderAllListLiveData?.value = result.data;
                    }
                })
    }

    /**
     * 各类订单
     */
    fun initDataOrderList(activity: BaseFragment?, page: Int, status: String) {
        // The status string is forwarded unchanged beside the page number. The response is parsed
        // as the same bean type as the all-orders list.
        BaseFragment.isShow = false;
        EasyHttp.post(activity)
                .api(OrderListApi()
                        .setPageStart(page.toString())
                        .setStatus(status))
                .request(object : HttpCallback<HttpData<List<OrderAllListApi.Bean>>>(activity) {
                    override fun onSucceed(result: HttpData<List<OrderAllListApi.Bean>>) {
                        orderListLiveData?.value = result.data;
                    }
                })
    }

    /**
     * 订单团队分享分享链接
     */
    fun initOrderShareTeam(activity: BaseActivity?, orderNum: String, orderViewModel: OrderViewModel?) {
        // The orderViewModel argument is only used on failure, to reload the order's details.
        EasyHttp.post(activity)
                .api("/dingdan/team/sharelinkInfo?ordernum=$orderNum")
                .request(object : HttpCallback<HttpData<OrderShareApi.Bean>>(activity) {
                    override fun onSucceed(result: HttpData<OrderShareApi.Bean>?) {
                        orderShareTeamLiveData?.value = result?.data;

                        // The dialog is built only after a successful response. Both buttons share
                        // the same response data and differ only in the scene flag.
                        AlertDialogShare(activity)
                                .builder()
                                .setPositiveButton {
                                    // true selects WeChat Moments (timeline) in shareWx; the
                                    // negative button below passes false, which selects a chat
                                    // session.
                                    shareWx(true, activity, result?.data);
                                }
                                .setNegativeButton {
                                    shareWx(false, activity, result?.data);
                                }
                                .show();

                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e);
                        EventBusUtil.sendEvent(EventTo(EventCode.refresh_all_order, "", "", ""));
                        EventBusUtil.sendEvent(EventTo(EventCode.refresh_none_order, "", "", ""));
                        // On failure the order number is reused as the order serial for a details
                        // request, after the two refresh events.
                        orderViewModel?.initDataOrderDetails(activity, orderNum);
                    }
                })
    }

    fun shareWx(friendsCircle: Boolean, activity: BaseActivity?, data: OrderShareApi.Bean?) {
        // A fresh IWXAPI is created and registered on every share, so nothing from an earlier
        // share is reused.
        var api: IWXAPI? = WXAPIFactory.createWXAPI(activity, "wx_app_id_placeholder", true)
        api?.registerApp("wx_app_id_placeholder")
        //将该app注册到微信

        wxReceiver?.let { wxReceiverContext?.unregisterReceiver(it) }
        wxReceiverContext = activity?.applicationContext
        wxReceiver = object : BroadcastReceiver() {

            // Re-registers the app each time the refresh broadcast arrives. The api captured here
            // is the one from the share that created this receiver.
            override fun onReceive(context: Context, intent: Intent) {

                api?.registerApp("wx_app_id_placeholder")

            }

        }
        wxReceiverContext?.registerReceiver(wxReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))// 将该app注册到微信

        val webpage = WXWebpageObject()
        // Share data maps to the message: link becomes the page URL, title the title, and
        // goodsTitle the description.
        webpage.webpageUrl = data?.link;
        val msg = WXMediaMessage(webpage)
        msg.title = data?.title;
        msg.description = data?.goodsTitle;

        // 缩略图为 Base64 编码的商品图片
        msg.thumbData = Base64.decode(data?.goodsImage, Base64.DEFAULT)

        val req = SendMessageToWX.Req()
        // Every share sends the same transaction value.
        req.transaction = "webpage"
        // transaction字段用来唯一标识一个请求
        req.message = msg

        /**
         * 判断分享的是朋友或朋友圈
         */
        if (friendsCircle) req.scene = SendMessageToWX.Req.WXSceneTimeline
        else req.scene = SendMessageToWX.Req.WXSceneSession

        // 调用api接口发送数据到微信
        api!!.sendReq(req)
    }

    /**
     * Handles only requests of type 4 and casts them to ShowMessageFromWX.Req; all other request
     * types are ignored.
     */
    fun onReq(req: BaseReq) {
        // 4: 微信展示消息请求
        if (req.type == 4) {
            goToShowMsg(req as ShowMessageFromWX.Req)
        }
    }

    private fun goToShowMsg(showReq: ShowMessageFromWX.Req) {
        val wxMediaMessage = showReq.message;

        // Shows the message object's string form after a "===" prefix.
        ToastUtils.showShort("===" + wxMediaMessage);
    }

    /**
     * Encodes a bitmap as PNG bytes. When needRecycle is true, the bitmap is recycled after
     * compression and must not be used by the caller afterwards.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality value of 100.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }

        // The bytes are copied out before close. Closing a ByteArrayOutputStream has no effect on
        // data already written.
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 订单详情
     */
    fun initDataOrderDetails(activity: BaseActivity?, state: String) {
        // The parameter named state is sent as the order serial through setOrderSn.
        EasyHttp.post(activity)
                .api(OrderDetailsApi()
                        .setOrderSn(state))
                .request(object : HttpCallback<HttpData<List<OrderDetailsApi.Bean>>>(activity) {
                    override fun onSucceed(result: HttpData<List<OrderDetailsApi.Bean>>) {
                        orderDetailsLiveData?.value = result.data;
                    }
                })
    }

    /**
     * 设置物流
     * wlorder运单号
     * wlname物流公司编码
     * 手机号
     */
    fun initDataLogistics(activity: BaseActivity?, wlorder: String, wlname: String, telephone: String) {
        // The body carries waybill number, courier company code and phone under the keys wlorder,
        // wlname and telephone.
        var jsonObject = JSONObject();
        jsonObject.put("wlorder", wlorder)
        jsonObject.put("wlname", wlname)
        jsonObject.put("telephone", telephone)
        EasyHttp.post(activity)
                .api(LogisticsApi())
                .json(jsonObject?.toString())
                .request(object : HttpCallback<HttpStringData<String>>(activity) {
                    override fun onSucceed(result: HttpStringData<String>?) {
                        // The data arrives as a string holding escaped JSON. Every backslash is
                        // removed before Gson parses it, so {\"a\":1} becomes {"a":1}.
                        orderLogisticsLiveData?.value = Gson().fromJson(result?.data?.replace("\\", ""), LogisticsApi.Bean::class.java);
                    }
                })
    }

    /**
     * 物流信息
     */
    fun initDataExpressLogistics(activity: BaseActivity?, orderId: String) {
        var jsonObject = JSONObject();
        // Only the order id is sent; the response is a list of express entries stored whole.
        jsonObject.put("orderId", orderId)
        EasyHttp.post(activity)
                .api(ExpressAllListApi())
                .json(jsonObject?.toString())
                .request(object : HttpCallback<HttpData<List<ExpressAllListApi.Bean>>>(activity) {
                    override fun onSucceed(result: HttpData<List<ExpressAllListApi.Bean>>) {
                        orderExpressLogisticsLiveData?.value = result.data;
                    }
                })
    }
}
