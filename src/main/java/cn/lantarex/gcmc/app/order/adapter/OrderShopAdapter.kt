/*
 * Builds the order list: each order row shows the first item's aidname, the price, the time and a
 * status label, then hosts two nested lists, one of the goods and one of action buttons. Button
 * codes come from orderButton, and overflow codes in orderHideButton are handed to MoreOrderView.
 * Tapping a button either opens a screen directly or posts an EventTo through EventBusUtil with an
 * EventCode and the order number, leaving the work to whatever receives that event. Tapping the
 * row or any goods item opens OrderDetailsActivity for the order's ordernum.
 */
package cn.lantarex.gcmc.app.order.adapter

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.AddressListActivity
import cn.lantarex.gcmc.app.order.LogisticsAllListActivity
import cn.lantarex.gcmc.app.order.MoreOrderView
import cn.lantarex.gcmc.app.order.OrderDetailsActivity
import cn.lantarex.gcmc.app.order.OrderMainActivity
import cn.lantarex.gcmc.app.order.aftersale.AfterOrderMainActivity
import cn.lantarex.gcmc.app.order.aftersale.AfterSalesShopChooseActivity
import cn.lantarex.gcmc.app.order.api.OrderAllListApi
import cn.lantarex.gcmc.app.order.mCirclePop
import cn.lantarex.gcmc.app.shopdetails.ShopDetailsActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.OnClickUtils
import cn.lantarex.gcmc.app.utils.TFUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cn.lantarex.gcmc.app.utils.EventCode

class OrderShopAdapter(data: MutableList<OrderAllListApi.Bean>?) :
    BaseQuickAdapter<OrderAllListApi.Bean, BaseViewHolder>(R.layout.order_shop_item, data) {
    override fun convert(helper: BaseViewHolder, resultDTO: OrderAllListApi.Bean) {
        // goodlist must hold at least one entry: the title and the team status both come from its
        // first element, and an empty list throws on get(0).
        helper.setText(R.id.order_sn_tv, resultDTO.goodlist[0].aidname)
        helper.setText(R.id.order_money_tv, resultDTO.payprice.toString())
        helper.setText(R.id.create_time_tv, "交易时间：" + resultDTO.createtime)
        helper.setText(R.id.team_status_tv, resultDTO.goodlist[0].teamStatusText)

        helper.getView<LinearLayout>(R.id.cly).setOnClickListener {
            OrderDetailsActivity.actionStart(context, resultDTO.ordernum)
        }
        // Maps status codes to labels: z10 awaiting payment, f30 awaiting shipment, k30 awaiting
        // receipt, p40 and c60 both completed, p50 reviewed, b50 after-sales, s50 failed, 0
        // closed, z30 uncertain; any other code leaves order_state_tv untouched.
        when (resultDTO.status) {
            "z10" -> helper.setText(R.id.order_state_tv, "待付款")
            "f30" -> helper.setText(R.id.order_state_tv, "待发货")
            "k30" -> helper.setText(R.id.order_state_tv, "待收货")
            "p40" -> helper.setText(R.id.order_state_tv, "交易完成")
            "c60" -> helper.setText(R.id.order_state_tv, "交易完成")
            "p50" -> helper.setText(R.id.order_state_tv, "已评价")
            "b50" -> helper.setText(R.id.order_state_tv, "售后")
            "s50" -> helper.setText(R.id.order_state_tv, "交易失败")
            "0" ->
                //交易关闭
                helper.setText(R.id.order_state_tv, "交易关闭")
            "z30" ->
                helper.setText(R.id.order_state_tv, "不确定状态")
            else -> {
            }
        }

        //商品列表
        helper.getView<RecyclerView>(R.id.recyclerView_shop).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // A new inner adapter is created on every bind; it receives ordernum so that tapping any
        // goods item opens this same order.
        val adapter = OrderLittleShopAdapter(
            resultDTO.goodlist, resultDTO.ordernum
        )
        adapter.animationEnable = true
        helper.getView<RecyclerView>(R.id.recyclerView_shop).adapter = adapter

        //订单按钮列表
        helper.getView<RecyclerView>(R.id.recycler).layoutManager =
            GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        // Passing false for isMore turns on the filled or outlined button styling, and the whole
        // order bean goes along so each button's tap handler can read its fields.
        val orderBtAdapter2 =
            OrderBtAdapter(resultDTO.orderButton, resultDTO, false)
        orderBtAdapter2.animationEnable = true
        helper.getView<RecyclerView>(R.id.recycler).adapter = orderBtAdapter2

        // The more button appears only when there are hidden codes: an empty orderHideButton hides
        // it, while one or more entries show it.
        if (resultDTO.orderHideButton.size > 0) {
            helper.setVisible(R.id.more_bt, true)
        } else {
            helper.setVisible(R.id.more_bt, false)
        }

        // The listener hands the more button view, the hidden codes and this order to a new
        // MoreOrderView, with false, two nulls and an empty string as its remaining arguments, and
        // then calls builder().
        helper.getView<TextView>(R.id.more_bt).setOnClickListener {
            MoreOrderView(
                helper.getView<TextView>(R.id.more_bt),
                context,
                resultDTO.orderHideButton,
                resultDTO,
                false,
                null,
                null,
                ""
            ).builder()
        }
    }


    /**
     * Turns integer action codes into buttons for one order; isMore switches off the colour
     * styling and makes each tap dismiss mCirclePop first.
     */
    class OrderBtAdapter(
        data: MutableList<Int>,
        order: OrderAllListApi.Bean,
        private val isMore: Boolean
    ) :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.order_shop_bt_item, data) {
        /**
         * Tap handlers read this property when clicked rather than when bound, so assigning
         * another bean later changes the order that every existing button acts on.
         */
        var resultDTO: OrderAllListApi.Bean = order

        override fun convert(helper: BaseViewHolder, result: Int) {
            if (!isMore) {
                // Only the last code is highlighted: with codes [5, 4], position 1 equals size - 1
                // and gets btn_red_bg with white text, while position 0 gets btn_red_line_bg with
                // main_color text.
                if (data.size - 1 == helper.adapterPosition) {
                    helper.setBackgroundResource(
                        R.id.btn,
                        R.drawable.btn_red_bg
                    )
                    helper.setTextColor(R.id.btn, context.resources.getColor(R.color.white))
                } else {
                    helper.setBackgroundResource(
                        R.id.btn,
                        R.drawable.btn_red_line_bg
                    )
                    helper.setTextColor(R.id.btn, context.resources.getColor(R.color.main_color))
                }
            }

            // Codes 1 to 12 and 60 get a label; 6 and 60 share the buy-again label but act
            // differently on tap, and an unknown code leaves the text as the recycled holder had
            // it.
            when (result) {
                //1：催发货
                1 -> helper.setText(R.id.btn, "催发货")
                //2：申请售后
                2 -> helper.setText(R.id.btn, "申请售后")
                //3：查看售后
                3 -> helper.setText(R.id.btn, "查看售后")
                //4：确认收货
                4 -> helper.setText(R.id.btn, "确认收货")
                //5：查看物流
                5 -> helper.setText(R.id.btn, "查看物流")
                //6：再次购买
                6 -> helper.setText(R.id.btn, "再次购买")
                //7：继续付款
                7 -> helper.setText(R.id.btn, "继续付款")
                //8：取消订单
                8 -> helper.setText(R.id.btn, "取消订单")
                //9：再次拼单
                9 -> helper.setText(R.id.btn, "再次拼单")
                //10：直接免拼
                10 -> helper.setText(R.id.btn, "直接免拼")
                //11：邀请好友拼单
                11 -> helper.setText(R.id.btn, "邀请好友拼单")
                //12：修改地址
                12 -> helper.setText(R.id.btn, "修改地址")
                //无
                60 -> helper.setText(R.id.btn, "再次购买")
                else -> {
                }
            }
            helper.getView<Button>(R.id.btn).setOnClickListener {
                // In overflow mode the shared mCirclePop, when set, is dismissed before any action
                // runs, so it closes even if the click check below rejects the tap.
                if (isMore) {
                    if (mCirclePop != null) {
                        mCirclePop!!.dismiss()
                    }
                }
                // Every action is gated by OnClickUtils.isFastClick(); a false result makes the
                // tap do nothing.
                if (OnClickUtils.isFastClick()) {
                    when (result) {
                        //1：催发货
                        1-> {
                            // Code 1 only shows a toast; no request is sent from here.
                            ToastUtils.showShort("已提交")
                        }
                        //2：申请售后
                        2 -> {
                            // The whole order bean is passed to the item-choosing screen along
                            // with null and the string "1".
                            AfterSalesShopChooseActivity.actionStart(
                                context,
                                resultDTO,
                                null,
                                "1"
                            )
                        }
                        //3：查看售后
                        3 -> {
                            if (context != null) {
                                // Opens the after-sales list with 0, passing nothing from this
                                // order.
                                AfterOrderMainActivity.actionStart(
                                    context,
                                    0
                                )
                            }
                        }
                        //4：确认收货
                        4 -> EventBusUtil.sendEvent(
                            EventTo(
                                EventCode.order_queren, resultDTO.ordernum,
                                resultDTO.storename, ""
                            )
                        )
                        //5：查看物流
                        5 -> LogisticsAllListActivity.actionStart(
                            context, resultDTO.id
                        )
                        //6：再次购买
                        6 -> {
                            // Both buy again (6) and group again (9) open the product page for the
                            // first item's gid only, with 1 as the extra argument, so other goods
                            // in the order are ignored.
                            ShopDetailsActivity.actionStart(
                                context,
                                resultDTO.goodlist[0].gid,
                                1
                            )
                        }
                        //7：继续付款
                        7 -> EventBusUtil.sendEvent(
                            EventTo(
                                EventCode.check_pay,
                                resultDTO.ordernum,
                                resultDTO.payprice.toString(),
                                ""
                            )
                        )
                        //8：取消订单
                        8 -> EventBusUtil.sendEvent(
                            EventTo(
                                EventCode.order_cancel,
                                resultDTO.ordernum, resultDTO.storename, ""
                            )
                        )
                        //9：再次拼单
                        9 -> {
                            ShopDetailsActivity.actionStart(
                                context,
                                resultDTO.goodlist[0].gid,
                                1
                            )
                        }
                        //10：直接免拼
                        10 -> EventBusUtil.sendEvent(
                            EventTo(
                                EventCode.no_team_shop, resultDTO.ordernum,
                                resultDTO.storename, ""
                            )
                        )

                        //11：邀请好友拼单
                        11 -> EventBusUtil.sendEvent(
                            EventTo(
                                EventCode.team_wx_share_list,
                                resultDTO.ordernum, "", ""
                            )
                        )
                        //12：修改地址
                        12 -> {
                            // Campaign orders change the address by posting change_take_address
                            // with the order number and the current phone and consignee; other
                            // orders go through the address list instead.
                            if (resultDTO.isCampaign) {
                                EventBusUtil.sendEvent(
                                    EventTo(
                                        EventCode.change_take_address,
                                        resultDTO.ordernum,
                                        resultDTO.deliveryAddres.telephone, resultDTO
                                            .deliveryAddres.consignee
                                    )
                                )
                            } else {
                                // The static orderSn is written before the address screen starts,
                                // so it already names this order when that screen runs; nothing
                                // here clears it afterwards.
                                OrderMainActivity.orderSn = resultDTO.ordernum
                                AddressListActivity.actionStart(
                                    context,
                                    true
                                )
                            }
                        }
                        //无
                        60 -> EventBusUtil.sendEvent(
                            EventTo(
                                EventCode.add_cart,
                                resultDTO.ordernum, "", ""
                            )
                        )
                        else -> {
                        }
                    }
                }
            }
        }
    }


    /**
     * Lists the goods of one order; sn is the order number opened by every item tap, not a
     * per-item value.
     */
    class OrderLittleShopAdapter(
        data: MutableList<OrderAllListApi.Bean.GoodlistDTO>?,
        var sn: String
    ) : BaseQuickAdapter<OrderAllListApi.Bean.GoodlistDTO, BaseViewHolder>(
        R.layout.order_shop_little_item,
        data
    ) {
        override fun convert(helper: BaseViewHolder, resultDTO: OrderAllListApi.Bean.GoodlistDTO) {
            helper.setText(R.id.name_tv, resultDTO.gname)
            // norms_tv is hidden when norms is null or normsUtils yields null or empty text.
            if (resultDTO.norms != null) {
                if (TFUtils.normsUtils(resultDTO.norms).isNullOrEmpty()) {
                    helper.setVisible(R.id.norms_tv, false)
                } else {
                    helper.setText(R.id.norms_tv, TFUtils.normsUtils(resultDTO.norms))
                    helper.setVisible(R.id.norms_tv, true)
                }
            } else {
                helper.setVisible(R.id.norms_tv, false)
            }

            // Only an exact campaignType of "team" shows the group tag; null or any other value
            // hides it.
            if (resultDTO.campaignType != null && resultDTO.campaignType == "team") {
                helper.setVisible(R.id.team_order_type_tv, true)
            } else {
                helper.setVisible(R.id.team_order_type_tv, false)
            }

            // aidname_tv is gone on every row; the outer row shows only the first item's aidname.
            helper.setGone(R.id.aidname_tv, true)
            helper.setText(R.id.num_tv, "x" + resultDTO.num)
            helper.setText(R.id.price_tv, "¥" + resultDTO.gprice)
            // The image id comes from com.xw.repo.R rather than the app's R, so the layout must
            // contain a view with that library id.
            val imageView = helper.getView<ImageView>(com.xw.repo.R.id.image)
            ImageLoader.loadAllCorner(imageView, resultDTO.photoPath)
            // Tapping a goods item opens order details with sn, the same target as tapping the
            // outer row.
            helper.getView<LinearLayout>(R.id.cly).setOnClickListener {
                OrderDetailsActivity.actionStart(context, sn)
            }
        }
    }
}
