/*
 * A bottom sheet that shows SKU options as tags and reports the chosen one over the event bus.
 * Call builder() first. It inflates the layout and creates the styled Dialog, sized to full width
 * at the bottom. It also binds the tag adapter and wires the OK button. Then call show(). On OK,
 * if a tag is selected, an after_sku event is sent with the SKU text and the bean id. The sheet
 * closes whether or not a tag was picked.
 */
package cn.lantarex.gcmc.app.order.aftersale

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterSkuApi
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.TFUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import cn.lantarex.gcmc.app.utils.EventCode

/**
 * reasonList gives the tag options in order; each tag's position is an index into this list.
 */
class OrderAfterSkuDialog(private val context: Context, private val reasonList: List<OrderAfterSkuApi.Bean>?) {
    private val display: Display
    private var itemLy: LinearLayout? = null
    private var okBt: Button? = null
    private var dialog: Dialog? = null
    var view: View? = null

    fun builder(): OrderAfterSkuDialog {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.order_after_sku_dialog, null)
        itemLy = view?.findViewById(R.id.item_ly)
        okBt = view?.findViewById(R.id.ok_bt)
        dialog = Dialog(context, R.style.MyDialogStyleBottom)
        dialog!!.setContentView(view!!)
        val dialogWindow = dialog!!.window
        // The window takes full width and wraps its content height, pinned to the bottom of the
        // screen.
        dialogWindow!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialogWindow.setGravity(Gravity.BOTTOM)
        flowlayout = view?.findViewById(R.id.flowlayout)
        flowlayout?.adapter = object:TagAdapter<OrderAfterSkuApi.Bean?>(reasonList){
            override fun getView(parent: FlowLayout?, position: Int, s: OrderAfterSkuApi.Bean?): View {
                // Each tag is inflated against the flow layout without being attached; the flow
                // layout adds it itself.
                val tv: TextView = LayoutInflater.from(context).inflate(R.layout.item_sku_tv, flowlayout,false) as TextView
                // The tag text comes from the bean's items through TFUtils.normsSkuUtils. Null
                // items give an empty label.
                tv.text = s?.items?.let { TFUtils.normsSkuUtils(it) };
                return tv
            }
        }
        okBt?.setOnClickListener(View.OnClickListener {
            val selectSkuContent: String?
            val selectGoods: String?
            if (flowlayout?.selectedList?.size!! > 0) {
                val selectList = ArrayList(flowlayout?.selectedList)
                // The position goes through a string and back to Int. For example, position 2
                // becomes "2", then 2, which selects reasonList[2].
                selectSkuContent = reasonList?.get("${selectList[0]}".toInt())?.items?.let { TFUtils.normsSkuUtils(it).toString() }
                selectGoods = reasonList?.get("${selectList[0]}".toInt())?.id

                // The event carries the SKU text, then the bean id, then an empty string.
                val eventTo = EventTo(EventCode.after_sku,selectSkuContent,selectGoods,"");
                EventBusUtil.sendEvent(eventTo)

            }
            // Pressing OK with nothing selected just closes the sheet and sends no event.
            dialog?.dismiss()
        })
        return this
    }

    fun show(): Dialog? {
        // builder() must run first, or dialog is null and this throws. The method always returns
        // null, so callers get no Dialog handle.
        dialog!!.show()
        return null
    }

    /**
     * This is assigned in builder() and read by the adapter and the OK listener.
     */
    private var flowlayout: TagFlowLayout? = null

    init {
        // The default display is read once, at construction, from the window service.
        this.display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }
}
