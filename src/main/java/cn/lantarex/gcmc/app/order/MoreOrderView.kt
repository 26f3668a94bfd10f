/*
 * Builds and shows a popup list of order action buttons anchored to a text view. builder inflates
 * the popup, sets its list to one column, and picks the adapter. On the details screen it uses
 * OrderDetailsActivity's button adapter, which also receives the popup; otherwise it uses
 * OrderShopAdapter's button adapter for the list item. The current popup is kept in the top-level
 * mCirclePop, shared by every instance.
 */
package cn.lantarex.gcmc.app.order

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.order.adapter.OrderShopAdapter
import cn.lantarex.gcmc.app.order.api.OrderAllListApi
import cn.lantarex.gcmc.app.order.api.OrderDetailsApi
import cn.lantarex.gcmc.app.order.viewmodel.OrderViewModel
import cn.lantarex.gcmc.app.utils.DipPx
import com.zyyoona7.popup.EasyPopup

/**
 * Holds one popup per process; each builder call replaces it.
 */
var mCirclePop: EasyPopup? = null

class MoreOrderView(
    private val textView: TextView,
    private val context: Context,
    private val orderHideButton: MutableList<Int>?,
    private val resultDTO: OrderAllListApi.Bean?,
    private val isDetails: Boolean,
    private val value: OrderDetailsApi.Bean?,
    private val orderViewModel: OrderViewModel?,
    private val orderSn: String

) {

    fun builder(): MoreOrderView {
        val pop = EasyPopup.create()
            .setContentView(context, R.layout.layout_circle_comment_more_view).setFocusAndOutsideEnable(true).apply()
        // The identity check keeps a late dismiss of an older popup from clearing a newer one.
        pop.setOnDismissListener { if (mCirclePop === pop) mCirclePop = null }
        mCirclePop = pop
        //获取recyclerView
        val rvContent =
            mCirclePop?.findViewById<RecyclerView>(R.id.rv_content)

        rvContent?.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        if (isDetails) {
            // This path needs context to be an OrderDetailsActivity and orderHideButton to be
            // non-null.
            val adapter = OrderDetailsActivity.OrderBtAdapter(
                orderHideButton!!,
                value,
                orderViewModel,
                orderSn,
                context as OrderDetailsActivity,
                true,
                mCirclePop!!
            )
            rvContent?.adapter = adapter
            // The popup is shifted up by 90dp, converted to pixels for this context.
            mCirclePop?.showAtAnchorView(textView, 2, 0, 0, -DipPx.dip2px(context, 90f));
        } else {
            var adapter: OrderShopAdapter.OrderBtAdapter? = null
            // With no resultDTO the adapter stays null, so the popup still opens with an empty
            // list.
            if (resultDTO != null) {
                adapter = OrderShopAdapter.OrderBtAdapter(orderHideButton!!, resultDTO!!, true)
            }
            rvContent?.adapter = adapter
            mCirclePop?.showAtAnchorView(textView, 2, 0, 0, -DipPx.dip2px(context, 90f));
        }
        return this
    }

    /**
     * Closes whatever popup mCirclePop holds at the time, which may not be the one this instance
     * built; it always returns null.
     */
    fun dismiss(): EasyPopup? {
        mCirclePop?.dismiss()
        return null
    }


}
