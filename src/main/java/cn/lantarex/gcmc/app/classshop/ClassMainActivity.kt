/*
 * Shows a two-pane category browser: a left list of category names and a right list that shows the
 * selected category's content. init sizes the status-bar spacer, wires the views and adapters, and
 * then asks ClassViewModel to load data and observes its LiveData. Each emission fills menuList
 * and showTitle and puts the first category into the right pane. A click on the left list swaps
 * which category the right pane holds, and scrolling the right pane moves the left highlight
 * through showTitle. The companion object opens the hosting MainActivity on tab index 1 and reads
 * text files from assets.
 */
package cn.lantarex.gcmc.app.classshop

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.classshop.api.ClassApi
import cn.lantarex.gcmc.app.classshop.viewmodel.ClassViewModel
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.search.SearchActivity
import cn.lantarex.gcmc.app.utils.StatusBarUtil
import com.tf.selfshop.server.BaseFragment
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import okhttp3.Call

class ClassMainActivity : BaseFragment() {
    private var title_left_imageview: ImageView? = null
    private var title_center_textview: TextView? = null
    private var mStatusBarHeight = 0
    private var search: LinearLayout? = null
    private var menuList: MutableList<String> = ArrayList()
    private var lv_menu: ListView? = null
    private var lv_home: ListView? = null
    private var homeList: MutableList<CategoryBean.DataDTO.CMenusDTO> = ArrayList()
    private var menuAdapter: MenuAdapter? = null
    private var homeAdapter: HomeAdapter? = null
    private var tv_title: TextView? = null
    /**
     * Maps each left-menu position to a row index in lv_home; it is filled with 0..n-1, so entry i
     * equals i, and onScroll uses indexOf to map a row back to a menu position.
     */
    private var showTitle: MutableList<Int>? = null
    /**
     * Menu position last highlighted by scrolling; it starts at 0 to match the first category
     * shown.
     */
    private var currentItem = 0
    private var categoryBean: ClassApi.Bean? = null
    private var classViewModel: ClassViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_class_main
    }

    /**
     * initView must run before loadData because the observer notifies the adapters and sets
     * tv_title, all of which initView creates.
     */
    override fun init() {
        classViewModel = ViewModelProvider(this).get(ClassViewModel::class.java)
        mStatusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity())
        val statusSpacer = getMContainer()!!.findViewById<View>(R.id.lay_status_position)
        val layoutParams = statusSpacer.layoutParams
        // Only the existing params object is changed, so the spacer takes the status bar's height
        // and the content below it starts under the bar.
        layoutParams.height = mStatusBarHeight
        initView()
        loadData()
    }
    /**
     * Calls hideDialog as soon as this request-start callback runs.
     */
    override fun onStart(call: Call?) {
        super.onStart(call)
        hideDialog()
    }
    private fun loadData() {
        classViewModel?.initDataClass(this)
        // The observer reads the LiveData's current value rather than the lambda argument. cMenus
        // must be non-null and non-empty, or the !! and [0] below throw. With three categories,
        // menuList gets three names, showTitle becomes [0, 1, 2] and homeList holds category 0.
        classViewModel?.classLiveData?.observe(this, Observer<ClassApi.Bean?> {
            categoryBean = classViewModel?.classLiveData?.value
            showTitle = ArrayList()
            for (i in categoryBean!!.cMenus!!.indices) {
                val cMenusDTO = categoryBean!!.cMenus!![i]
                menuList.add(cMenusDTO!!.name!!)
                showTitle?.add(i)
            }
            homeList.add(categoryBean!!.cMenus!![0]!!)
            tv_title!!.text = categoryBean!!.cMenus!![0]!!.name
            menuAdapter!!.notifyDataSetChanged()
            homeAdapter!!.notifyDataSetChanged()
        })
    }

    private fun initView() {
        title_left_imageview = getMContainer()?.findViewById<ImageView>(R.id.title_left_imageview)
        search = getMContainer()?.findViewById<LinearLayout>(R.id.search)
        title_center_textview = getMContainer()?.findViewById<TextView>(R.id.title_center_textview)
        title_left_imageview?.visibility = View.GONE
        lv_menu = getMContainer()?.findViewById<ListView>(R.id.lv_menu)
        tv_title = getMContainer()?.findViewById<TextView>(R.id.tv_titile)
        lv_home = getMContainer()?.findViewById<ListView>(R.id.lv_home)
        title_center_textview?.text = "商品分类"
        search?.setOnClickListener {
            activity?.let { SearchActivity.actionStart(it, "") }
        }
        menuAdapter = MenuAdapter(getActivity(), menuList)
        lv_menu?.setAdapter(menuAdapter)
        homeAdapter = HomeAdapter(getActivity(), homeList)
        lv_home?.setAdapter(homeAdapter)
        // A click highlights the row, shows its name in the header and replaces homeList with just
        // the clicked category. setSelection runs before the list is swapped.
        lv_menu?.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            menuAdapter!!.setSelectItem(position)
            menuAdapter!!.notifyDataSetInvalidated()
            tv_title?.text = menuList[position]
            lv_home?.setSelection(showTitle!![position])
            homeList.clear()
            homeList.add(categoryBean!!.cMenus!![position]!!)
            homeAdapter!!.notifyDataSetChanged()
        }
        lv_home?.setOnScrollListener(object : AbsListView.OnScrollListener {
            // Tracks the scroll state so onScroll ignores callbacks that arrive while the list is
            // idle, such as during layout or setSelection.
            private var scrollState = 0
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                this.scrollState = scrollState
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    return
                }
                // indexOf returns -1 when the top row is not in showTitle, and that case is
                // ignored. With showTitle [0, 1, 2] and firstVisibleItem 2, menuIndex is 2, so the
                // header and the left highlight move to category 2.
                val menuIndex = showTitle!!.indexOf(firstVisibleItem)
                if (currentItem != menuIndex && menuIndex >= 0) {
                    currentItem = menuIndex
                    tv_title?.text = menuList[currentItem]
                    menuAdapter!!.setSelectItem(currentItem)
                    menuAdapter!!.notifyDataSetInvalidated()
                }
            }
        })
    }

    companion object {
        fun actionStart(context: Context) {
            // Starts MainActivity with TABINDEX set to 1 instead of showing this fragment
            // directly.
            val intent = Intent(context, MainActivity::class.java).putExtra(MainActivity.TABINDEX, 1)
            context.startActivity(intent)
        }

        /**
         * Joins the lines with no separators, so line breaks are dropped. On IOException it prints
         * the trace and returns whatever was read, possibly an empty string. A null fileName
         * throws at the !!.
         */
        fun getJson(context: Context, fileName: String?): String {
            val sb = StringBuilder()
            val am = context.assets
            try {
                BufferedReader(InputStreamReader(
                        am.open(fileName!!), "utf-8")).use { bf ->
                    var line: String?
                    while (bf.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return sb.toString()
        }
    }
}
