/*
 * Shows a bottom-anchored dialog listing after-sale reasons from the list given at construction.
 * When the confirm button is pressed, it posts each reason whose isChoose flag is set as an
 * after_reason event through EventBusUtil. builder() must run before show(), because builder()
 * inflates the view and creates the Dialog that show() dereferences with !!. The confirm handler
 * reads isChoose from the elements of the constructor's list, so a selection must be recorded on
 * those Bean objects to be posted.
 */
package cn.lantarex.gcmc.app.view

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.order.aftersale.AfterReasonAdapter
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterReasonApi
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import cn.lantarex.gcmc.app.utils.EventCode

class OrderAfterReasonDialog(private val context: Context, private val reasonList: List<OrderAfterReasonApi.Bean>?) {
    private var dialog: Dialog? = null
    var view: View? = null
    private val display: Display
    private var itemLy: LinearLayout? = null
    private var okBt: Button? = null
    private var adapter: AfterReasonAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
    }

    fun builder(): OrderAfterReasonDialog {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.order_after_reason_dialog, null)
        itemLy = view?.findViewById(R.id.item_ly)
        okBt = view?.findViewById(R.id.ok_bt)
        dialog = Dialog(context, R.style.MyDialogStyleBottom)
        dialog!!.setContentView(view!!)

        // The window spans the full screen width, is only as tall as its content, and is pinned to
        // the bottom edge.
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        recyclerView = view?.findViewById(R.id.recycler)
        refreshLayout = view?.findViewById(R.id.smart)
        // Both pull gestures are turned off, so the list neither refreshes nor loads more.
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setEnableLoadMore(false)
        adapter = AfterReasonAdapter(reasonList?.toMutableList())
        recyclerView?.setAdapter(adapter)
        // One span in a vertical staggered grid lays the reasons out as a single vertical list.
        recyclerView?.setLayoutManager(StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL))
        adapter?.setList(reasonList)
        okBt?.setOnClickListener(View.OnClickListener {
            // Post every chosen reason and close the dialog
            for (i in reasonList!!.indices) {

                // For example, if items 0 and 2 are chosen, two events are sent, each carrying
                // that item's content, and dismiss runs after each one. If nothing is chosen, no
                // event is sent and the dialog stays open.
                if (reasonList[i].isChoose) {
                    EventBusUtil.sendEvent(EventTo(EventCode.after_reason,
                            reasonList[i].content, "", ""))
                    dialog!!.dismiss()
                }
            }
        })
        // Returning this lets the caller chain builder().show().
        return this
    }

    fun setOk(listener: View.OnClickListener): OrderAfterReasonDialog {
        return this
    }

    fun show(): Dialog? {
        dialog!!.show()
        return null
    }

}
