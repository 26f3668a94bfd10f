/*
 * Builds a centered dialog whose content is either a text message or the yes_ly layout, with its
 * width set to 80% of the screen. builder inflates the view and hides the title and message.
 * setTitle and setMsgCenter record flags and fill in text, and show runs setLayout to apply those
 * flags before displaying. Every setter dereferences views that builder assigns, so builder must
 * be called first. show and dialog() both need a context that resolves to an activity.
 */
package cn.lantarex.gcmc.app.view

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import com.google.android.material.internal.ContextUtils

class VoiceDialog(private val context: Context) {

    private val display: Display
    private var dialog: Dialog? = null

    private var txtCenterMsg: TextView? = null
    private var yesLy: LinearLayout? = null
    private var txtTitle: TextView? = null
    private var lLayoutBg: LinearLayout? = null

    private val goodsImgPath: String = ""
    /**
     * 是否显示标题
     */
    private var showTitle = false
    /**
     * 是否显示消息
     */
    private var showMsg = false
    /**
     * 是否显示中间内容
     */
    private var showMsgCenter = false
    /**
     * 是否显示正面按钮
     */
    private var showPosBtn = false
    /**
     * 是否显示负面按钮
     */
    private var showNegBtn = false

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
    }

    /**
     * dialog 布局
     */
    fun builder(): VoiceDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.voice_dialog, null)

        // 获取自定义Dialog布局中的控件
        lLayoutBg = view.findViewById(R.id.lLayout_bg)
        txtTitle = view.findViewById(R.id.txt_title)
        txtTitle?.visibility = View.GONE

        txtCenterMsg = view.findViewById(R.id.txt_center_msg)
        txtCenterMsg?.visibility = View.GONE
        yesLy = view.findViewById(R.id.yes_ly)

        // 定义Dialog布局和参数
        dialog = Dialog(context, R.style.AlertDialogStyle)
        dialog!!.setContentView(view)

        //根据屏幕大小，设置dialog的大小
        lLayoutBg?.layoutParams = FrameLayout.LayoutParams((display.width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        return this
    }

    fun setTitle(title: String): VoiceDialog {
        // An empty title keeps the title hidden and leaves showTitle unchanged.
        if ("" == title){
            txtTitle!!.visibility = View.GONE
        }else{
            showTitle = true
            txtTitle!!.text = title
        }
        return this
    }

    fun setMsgCenter(msg: String): VoiceDialog {
        showMsgCenter = true
        // An empty message shows yesLy in place of the text; a non-empty one does the reverse.
        if ("" == msg){
            txtCenterMsg!!.visibility = View.GONE
            yesLy!!.visibility = View.VISIBLE
        }else{
            yesLy!!.visibility = View.GONE
            txtCenterMsg!!.visibility = View.VISIBLE
            txtCenterMsg!!.text = msg
        }

        return this
    }

    fun setCancelable(cancel: Boolean): VoiceDialog {
        dialog!!.setCancelable(cancel)
        return this
    }

    private fun setLayout() {

        // When neither the title flag nor the message flag is set, the title view is still made
        // visible.
        if (!showTitle && !showMsg) {
            txtTitle!!.visibility = View.VISIBLE
        }

        if (showTitle) {
            txtTitle!!.visibility = View.VISIBLE

        }


        if (showMsgCenter) {
            txtCenterMsg!!.visibility = View.VISIBLE
        }


    }

    fun show(): Dialog? {
        setLayout()
        // getActivity must find an activity behind the context, otherwise the !! throws. Skipping
        // show on a finishing activity avoids attaching a window to an activity that is going
        // away.
        val activity = ContextUtils.getActivity(context)!!
        if (!activity.isFinishing) {
            dialog!!.show()
        }
        return null
    }

    /**
     * Dismisses while the owning activity is not finishing, or whenever the dialog is showing. Always returns null.
     */
    fun dialog(): Dialog? {
        val activity = ContextUtils.getActivity(context)!!
        if (!activity.isFinishing || dialog?.isShowing == true){
            dialog?.dismiss()
        }
        return null
    }

}
