/*
 * Shows a bottom-anchored, full-width dialog for picking a month within a year range that ends at
 * the current calendar year. builder inflates the layout, seeds the shared years and months
 * values, fills a four-column grid with twelve month entries and wires the two year arrows. setOk,
 * show and dismiss all dereference fields that builder assigns, so builder must run first. Each
 * year change is written to the companion years value, which other code can read, and the same
 * month list is sent to the adapter again.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lantarex.gcmc.app.Integral.ChooseTimeAdapter
import cn.lantarex.gcmc.app.Integral.api.YearChooseBeen
import cn.lantarex.gcmc.app.R
import com.hjq.toast.ToastUtils
import java.text.SimpleDateFormat
import java.util.Calendar

class TimeChooseDialog(private val context: Context,private val initialYear: Int) {

    private val display: Display
    private var dialog: Dialog? = null
    private var itemLy: LinearLayout? = null
    private var cancelBt: ImageView? = null

    private var recycler:RecyclerView?=null
    private var adapter:ChooseTimeAdapter?=null
    private var yearsTv : TextView? = null

    private val yearList: MutableList<YearChooseBeen> = ArrayList()
    /**
     * Companion values are shared by every instance and remain set after the dialog closes, so the
     * last chosen year stays readable from outside.
     */
    companion object{
        var years : Int? = 0
        var months : Int? = 0
    }

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
    }

    /**
     * dialog 布局
     */
    var view: View? = null

    fun builder(): TimeChooseDialog {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.choose_time_dialog, null)
        itemLy = view?.findViewById(R.id.item_ly)
        cancelBt = view?.findViewById(R.id.cancel_bt)
        recycler = view?.findViewById(R.id.recycler)
        yearsTv = view?.findViewById(R.id.years_tv)
        dialog = Dialog(context, R.style.MyDialogStyleBottom)
        dialog!!.setContentView(view!!)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setGravity(Gravity.BOTTOM)

        val simpleDateFormat = SimpleDateFormat("yyyy-MM")
        val calendar = Calendar.getInstance()
        years = initialYear
        // Calendar.MONTH is zero-based, so January gives 0.
        months = calendar.get(Calendar.MONTH)
        yearsTv?.text = years.toString()

        // Entries hold "1" through "12"; with four columns they fill three rows.
        for (i in 1..12){
            yearList.add(YearChooseBeen(i.toString()))
        }

        view!!.findViewById<ImageView>(R.id.left_img).setOnClickListener{
            // The limit is checked against the displayed text, which is kept equal to years; if
            // the current year is Y, stepping back stops once Y-3 is shown.
            if (yearsTv?.text.toString().toInt() + 3 == calendar.get(Calendar.YEAR)){
                ToastUtils.show("最多选择最近三年的日期哦")
            }else{
                years = years?.minus(1)
                yearsTv?.text = years.toString()
                adapter?.setList(yearList)
            }
        }
        view!!.findViewById<ImageView>(R.id.right_img).setOnClickListener{
            // Stepping forward stops when the current year is shown.
            if (yearsTv?.text.toString().toInt() == calendar.get(Calendar.YEAR)){
                ToastUtils.show("最多选择最近三年的日期哦")
            }else{
                years = years?.plus(1)
                yearsTv?.text = years.toString()
                adapter?.setList(yearList)
            }
        }
        recycler?.layoutManager = GridLayoutManager(context,4,RecyclerView.VERTICAL,false)
        adapter = ChooseTimeAdapter(yearList)
        recycler?.adapter = adapter
        return this
    }



    fun setOk(listener: View.OnClickListener): TimeChooseDialog {
        // The listener runs before the dialog closes.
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

    fun dismiss(): Dialog? {
        dialog!!.dismiss()
        return null
    }





}
