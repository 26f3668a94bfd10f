/*
 * Builds a dialog that asks for a purchase quantity, with a confirm button and a cancel button.
 * The constructor caches the default display, and builder inflates the layout and creates the
 * Dialog. The setters and show use the views that builder found, so builder must be called first.
 * A quantity above zero is broadcast as a refreshNum event after the caller's listener runs.
 */
package cn.lantarex.gcmc.app.view

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import com.hjq.toast.ToastUtils
import cn.lantarex.gcmc.app.utils.EventCode

class AlertDialogNum(private val context: Context) {
    private val display: Display
    private var lLayout_bg: LinearLayout? = null
    private var dialog: Dialog? = null
    private var num_edt: EditText? = null
    private var agree_bt: Button? = null
    private var agree_no_bt: Button? = null
    fun builder(): AlertDialogNum {
        // 获取Dialog布局
        val view = LayoutInflater.from(context).inflate(R.layout.view_alert_num, null)

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById<View>(R.id.lLayout_bg) as LinearLayout
        agree_bt = view.findViewById<View>(R.id.agree_bt) as Button?
        agree_no_bt = view.findViewById<View>(R.id.agree_no_bt) as Button?
        num_edt = view.findViewById<View>(R.id.num_edt) as EditText

        // 定义Dialog布局和参数
        dialog = Dialog(context, R.style.AlertDialogStyle)
        dialog!!.setContentView(view)
        // Touching outside the dialog does not close it.
        dialog!!.setCanceledOnTouchOutside(false)
        // 调整dialog背景大小
        lLayout_bg!!.setLayoutParams(
            FrameLayout.LayoutParams(
                (display.width * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        return this
    }

    fun setCancelable(cancel: Boolean): AlertDialogNum {
        dialog!!.setCancelable(cancel)
        return this
    }

    fun setMsg(msg: String?): AlertDialogNum {
        return this
    }

    fun setTitle(title: String?): AlertDialogNum {
        return this
    }

    fun setNoButton(listener: View.OnClickListener): AlertDialogNum {
        // The caller's listener runs before the dialog is dismissed.
        agree_no_bt!!.setOnClickListener { v ->
            listener.onClick(v)
            dialog!!.dismiss()
        }
        return this
    }

    fun setNegativeButton(listener: View.OnClickListener): AlertDialogNum {
        // Empty text, or a number of 0 or less, shows a toast and keeps the dialog open. For
        // example, "3" runs the listener, dismisses the dialog and sends refreshNum with the text
        // "3".
        agree_bt!!.setOnClickListener { v ->
            if (num_edt?.text.toString().isEmpty()) {
                ToastUtils.show("请输入您要购买的数量")
            } else {
                if (num_edt?.text.toString().toInt() > 0) {
                    listener.onClick(v)
                    dialog!!.dismiss()
                    EventBusUtil.sendEvent(
                        EventTo(
                            EventCode.refreshNum,
                            num_edt?.text.toString(), "", ""
                        )
                    )
                } else {
                    ToastUtils.show("请输入您要购买的数量")
                }
            }
        }
        return this
    }


    /**
     * Needs builder to have run first, because dialog is only assigned there.
     */
    fun show(): Dialog? {
        dialog!!.show()
        return null
    }

    init {
        val windowManager = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
    }
}
