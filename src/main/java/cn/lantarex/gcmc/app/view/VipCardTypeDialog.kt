/*
 * Presents a bottom-anchored, full-width sheet offering two card types. Picking one writes "1" or
 * "2" into the static VipMessageActivity.type, posts an EventTo with EventCode.vip_card_type and
 * the same code through EventBusUtil, then dismisses. setOk instead attaches a caller listener to
 * cancel_bt. builder must run before setOk or show, because those dereference the dialog and
 * button that builder assigns.
 */
package cn.lantarex.gcmc.app.view

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.vip.VipMessageActivity
import cn.lantarex.gcmc.app.utils.EventCode

class VipCardTypeDialog(private val context: Context) {

    private val display: Display
    private var dialog: Dialog? = null
    private var itemLy: LinearLayout? = null
    private var cancelBt: Button? = null

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
    }

    /**
     * dialog 布局
     */
    var view: View? = null

    fun builder(): VipCardTypeDialog {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.card_type_dialog, null)
        itemLy = view?.findViewById(R.id.item_ly)
        cancelBt = view?.findViewById(R.id.cancel_bt)
        dialog = Dialog(context, R.style.MyDialogStyleBottom)
        dialog!!.setContentView(view!!)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        view!!.findViewById<TextView>(R.id.people_card_tv).setOnClickListener{
            // The static field and the event carry the same code, so other screens can read the
            // choice either way.
            VipMessageActivity.type = "1"
            EventBusUtil.sendEvent(EventTo(EventCode.vip_card_type,"1","",""))
            dialog!!.dismiss()
        }
        view!!.findViewById<TextView>(R.id.HK_card_tv).setOnClickListener{
            VipMessageActivity.type = "2"
            EventBusUtil.sendEvent(EventTo(EventCode.vip_card_type,"2","",""))
            dialog!!.dismiss()
        }

        return this
    }



    fun setOk(listener: View.OnClickListener): VipCardTypeDialog {
        // Runs the caller's listener first, then closes the dialog.
        cancelBt!!.setOnClickListener { view: View? ->
            listener.onClick(view)
            dialog!!.dismiss()
        }
        return this
    }

    fun show(): Dialog? {
        dialog!!.show()
        return null
    }





}
