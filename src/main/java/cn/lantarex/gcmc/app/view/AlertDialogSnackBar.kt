/*
 * Shows a dialog with a title and a message that is pinned to the top of the screen, like a snack
 * bar. builder inflates the layout, sizes it and sets the window gravity. setTitle and setMsg fill
 * or hide the two text views. show and dialog display and dismiss it, but only when the context
 * resolves to an activity that is not finishing and the device manufacturer matches the fixed
 * string checked there.
 */
package cn.lantarex.gcmc.app.view

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import com.google.android.material.internal.ContextUtils

class AlertDialogSnackBar(private val context: Context) {
    private val display: Display
    private var lLayout_bg: LinearLayout? = null
    private var dialog: Dialog? = null
    private var txt_title: TextView? = null
    private var txt_msg: TextView? = null


    fun builder(): AlertDialogSnackBar {
        // 获取Dialog布局
        val view = LayoutInflater.from(context).inflate(R.layout.snack_bar_layout, null)

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById<View>(R.id.lLayout_bg) as LinearLayout?
        txt_title = view.findViewById<View>(R.id.snacl_bar_title) as TextView?
        txt_msg = view.findViewById<View>(R.id.snacl_bar_tip) as TextView?

        // 定义Dialog布局和参数
        dialog = Dialog(context, R.style.AlertDialogStyle)
        dialog!!.setContentView(view)
        // 调整dialog背景大小
        if (lLayout_bg != null) {
            // Width is 90 percent of the display width, for example 972 pixels on a 1080-pixel
            // screen. This step is skipped if the layout has no lLayout_bg.
            lLayout_bg!!.layoutParams =
                FrameLayout.LayoutParams(
                    (display.width * 0.9).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        val dialogWindow = dialog!!.window!! //获取窗口对象
        val lp = dialogWindow.attributes //获取窗口属性
        // Gravity is set on the window's own attributes object before show, which places the
        // dialog at the top of the screen.
        lp.gravity = Gravity.TOP
        return this
    }

    fun setTitle(title: String): AlertDialogSnackBar {
        // An empty title hides the view instead of showing blank text. setMsg treats an empty
        // message the same way.
        if ("" == title) {
            txt_title!!.visibility = View.GONE
        } else {
            txt_title!!.text = title
        }
        return this
    }

    fun setMsg(msg: String): AlertDialogSnackBar {
        if ("" == msg) {
            txt_msg!!.visibility = View.GONE
        } else {
            txt_msg!!.text = msg
        }
        return this
    }

    fun show(): Dialog? {
        // ContextUtils.getActivity finds the activity behind the context. The dialog is shown only
        // when that activity is not finishing and the manufacturer matches, ignoring case.
        val activity = ContextUtils.getActivity(context)
        if (!activity!!.isFinishing) {
            val manufacturer = Build.MANUFACTURER
            if ("huawei".equals(manufacturer, ignoreCase = true)) {
                dialog?.show()
            }
        }
        return null
    }

    /**
     * Dismisses under the same activity and manufacturer checks as show, so on other devices the
     * call does nothing.
     */
    fun dialog(): Dialog? {
        val activity = ContextUtils.getActivity(context)
        if (!activity!!.isFinishing) {
            val manufacturer = Build.MANUFACTURER
            if ("huawei".equals(manufacturer, ignoreCase = true)) {
                dialog?.dismiss()

            }
        }
        return null
    }


    /**
     * Runs at construction, so display is ready before builder reads its width.
     */
    init {
        val windowManager = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
    }


}
