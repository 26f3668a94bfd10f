/*
 * Shows one member's team as a paged list that can be sorted four ways, with a row of breadcrumb
 * names above it for the nested team pages opened so far. `actionStart` opens the page only for a
 * logged-in user; otherwise it sends the user to login. `init` reads the member id and name,
 * records the title in the shared `topList`, wires up the list views and asks `initData` for page
 * 1. `initData` redraws the sort header and asks `TeamViewModel` for the rows, and the observer in
 * `initObserve` either replaces or extends `teamList`. Load-more raises `page` and asks again,
 * while each sort tap flips that column's direction and starts over at page 1.
 */
package cn.lantarex.gcmc.app.team

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.team.api.TeamUserApi
import cn.lantarex.gcmc.app.team.viewmodel.TeamViewModel
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.CommonTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.Call
import org.xutils.view.annotation.Event

class TeamUserActivity:BaseActivity() {

    private var memberId = ""
    private var name = ""
    private var teamViewModel:TeamViewModel? = null
    /**
     * Rows shown in the list. The adapter is built over this list, and the observer clears and
     * refills it whenever page 1 arrives.
     */
    private var teamList = mutableListOf<TeamUserApi.Bean.PrimaryRecommendersDTO>()
    private var adapter:TeamUserAdapter? = null
    override fun getLayoutId(): Int {
       return R.layout.activity_team_user
    }

    companion object {
        /**
         * Shared by every TeamUserActivity in the process, so each nested team page sees the names
         * of the pages opened before it. Each page removes its own entry when it is destroyed.
         */
        var topList: MutableList<String>? = mutableListOf()

        fun actionStart(context: Context,id:String,name:String){
            // Comparing with `== true` means a null login state is treated the same as logged out.
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, TeamUserActivity::class.java)
                intent.putExtra("id",id)
                intent.putExtra("name",name)
                context.startActivity(intent)
            } else {
                // The login screen gets an empty string, and the member id and name are dropped,
                // so this team page does not open after logging in.
                LoginActivity.actionStart(context,"")
            }
        }
    }


    override fun init(savedInstanceState: Bundle?) {
        // If the "id" or "name" extra is missing, `toString()` on the null result yields the text
        // "null" rather than an empty string.
        memberId = this.intent.getStringExtra("id").toString()
        name = this.intent.getStringExtra("name").toString()
        // This exact title string is what `topListIn` stores and compares, so the title must be
        // set before `topListIn` runs.
        findViewById<CommonTextView>(R.id.title_center_textview).text = "$name" + "的团队"
        topListIn()
        // The view model has to exist before `initData` runs below. Its request goes through a
        // safe call, so with a null view model no request would be made.
        teamViewModel = ViewModelProvider(this)[TeamViewModel::class.java]
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            // Pull-to-refresh is off, so the refresh listener does not fire from a pull. Reloading
            // page 1 only happens through `initData`, from `init` or from a sort tap.
            this.setEnableRefresh(false)
            this.setEnableLoadMore(true)
            this.setOnRefreshListener {
                initData()
            }
            this.setOnLoadMoreListener {
                // The page is raised before the request, so the observer sees a page other than 1
                // and appends the rows instead of replacing them.
                page += 1
                teamViewModel?.initDataTeamUserLiveData(this@TeamUserActivity,criteria, sort,page,memberId)
                /**
                 * 加载更多完成
                 */
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(1000)
            }
        }
        initData()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
            // The adapter is also kept in a field so the observer and `addEmptyView` can reach it.
            adapter = TeamUserAdapter(teamList).also {
                this@TeamUserActivity.adapter = it
            }
        }

        initObserve()

        findViewById<ImageView>(R.id.title_right_imageview).visibility = View.GONE
        findViewById<Button>(R.id.look_team_bt).visibility = View.VISIBLE
        // A one-row horizontal grid of breadcrumbs. It is given the shared `topList` itself, so
        // the name this page added in `topListIn` is already in it.
        findViewById<RecyclerView>(R.id.recycler)?.apply {
            layoutManager = GridLayoutManager(this@TeamUserActivity,1,GridLayoutManager.HORIZONTAL,false)
            adapter = TopClassAdapter(topList)
        }
    }

    /**
     * 排序方式
     */
    private var timeT = 1
    /**
     * Each sort column keeps its own tap counter, starting at 1. After a tap, an odd count means
     * "desc" and an even count means "asc". For example, the first tap on `number_tv` makes
     * `numberT` 2 and sorts ascending, and the next tap makes it 3 and sorts descending.
     */
    private var numberT = 1
    private var integralT = 1
    private var profitT = 1
    /**
     * The initial load sorts by "time" descending. The strings "time", "number", "points" and
     * "profit" are sent to the request and also select the branch in `initData`.
     */
    private var criteria = "time"
    private var sort = "desc"
    /**
     * 分页
     */
    private var page = 1
    @SuppressLint("NonConstantResourceId")
    @Event(R.id.time_tv,R.id.number_tv,R.id.integral_tv,R.id.profit_tv,R.id.look_team_bt,R.id.total_tv,R.id.title_back)
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.title_back -> {
                //返回
                finish()
            }
            R.id.time_tv -> {
                timeT += 1
                criteria = "time"
                sort = if(timeT%2!=0){
                    "desc"
                }else{
                    "asc"
                }
                initData()
            }
            R.id.number_tv -> {
                numberT += 1
                criteria = "number"
                sort = if(numberT%2!=0){
                    "desc"
                }else{
                    "asc"
                }
                initData()
            }
            R.id.integral_tv -> {
                integralT += 1
                criteria = "points"
                sort = if(integralT%2!=0){
                    "desc"
                }else{
                    "asc"
                }
                initData()
            }
            R.id.profit_tv -> {
                profitT += 1
                criteria = "profit"
                sort = if(profitT%2!=0){
                    "desc"
                }else{
                    "asc"
                }
                initData()
            }
            // Opens `TeamMyActivity` for the same member id and name.
            R.id.look_team_bt -> {
                TeamMyActivity.actionStart(this,memberId,name)
            }
        }
    }

    /**
     * Restarts the list for the current `criteria` and `sort`. The active column gets the main
     * color and a down arrow for "desc" or an up arrow for "asc", while the other three get the
     * muted color and the default icon. It then resets the page to 1, shows the dialog and
     * requests the data.
     */
    private fun initData() {
        val upDrawable = resources.getDrawable(R.mipmap.team_up_icon)
        val downDrawable = resources.getDrawable(R.mipmap.team_down_icon)
        val defaultDrawable = resources.getDrawable(R.mipmap.team_default_icon)
        // `setCompoundDrawables` draws a drawable using the bounds it already has, so each
        // drawable is given its intrinsic minimum size first. Without bounds, the icons would not
        // appear.
        downDrawable.setBounds(
            0,
            0,
            downDrawable.minimumWidth,
            downDrawable.minimumHeight
        )
        upDrawable.setBounds(
            0,
            0,
            upDrawable.minimumWidth,
            upDrawable.minimumHeight
        )
        defaultDrawable.setBounds(
            0,
            0,
            defaultDrawable.minimumWidth,
            defaultDrawable.minimumHeight
        )
        // An unmatched `criteria` leaves the header unchanged, but the request below is still
        // sent.
        when(criteria){
            "time" -> {
                if(sort == "desc"){
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null,null,downDrawable,null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                }else{
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null,null,upDrawable,null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                }
                findViewById<TextView>(R.id.time_tv).setTextColor(
                    resources.getColor(R.color.main_color)
                )
                findViewById<TextView>(R.id.number_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
                findViewById<TextView>(R.id.integral_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
                findViewById<TextView>(R.id.profit_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
            }
            "number" -> {
                if(sort == "desc"){
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null,null,downDrawable,null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                }else{
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null,null,upDrawable,null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                }
                findViewById<TextView>(R.id.time_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
                findViewById<TextView>(R.id.number_tv).setTextColor(
                    resources.getColor(R.color.main_color)
                )
                findViewById<TextView>(R.id.integral_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
                findViewById<TextView>(R.id.profit_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
            }
            "points" -> {
                if(sort == "desc"){
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null,null,downDrawable,null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                }else{
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null,null,upDrawable,null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                }
                findViewById<TextView>(R.id.time_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
                findViewById<TextView>(R.id.number_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
                findViewById<TextView>(R.id.integral_tv).setTextColor(
                    resources.getColor(R.color.main_color)
                )
                findViewById<TextView>(R.id.profit_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
            }
            "profit" -> {
                if(sort == "desc"){
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null,null,downDrawable,null)
                }else{
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null,null,defaultDrawable,null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null,null,upDrawable,null)
                }
                findViewById<TextView>(R.id.time_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
                findViewById<TextView>(R.id.number_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
                findViewById<TextView>(R.id.integral_tv).setTextColor(
                    resources.getColor(R.color.main_text_three_color)
                )
                findViewById<TextView>(R.id.profit_tv).setTextColor(
                    resources.getColor(R.color.main_color)
                )
            }
        }
        // Page 1 tells the observer to replace `teamList` instead of appending, and later
        // load-more calls count up from here.
        page = 1
        // The dialog shown here is hidden in the `onStart(Call)` override below.
        showDialog()
        teamViewModel?.initDataTeamUserLiveData(this,criteria, sort,page,memberId)
    }

    /**
     * 网络请求监听
     */
    private fun initObserve() {
        // Runs on each new value. It shows the total member count, and an empty rows list (size 0)
        // stops further load-more. A null rows list does not trigger that stop.
        teamViewModel?.teamUserLiveData?.observe(this){
            findViewById<CommonTextView>(R.id.totalNumber_tv).text = teamViewModel?.teamUserLiveData?.value?.totalNumber.toString()
            if (teamViewModel?.teamUserLiveData?.value?.primaryRecommenders?.size == 0) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
            }
            // On page 1 the old rows are dropped, the new ones copied into `teamList`, and the
            // refresh state ended. On later pages the rows go straight to the adapter.
            if (page == 1) {
                teamList.clear()
                teamViewModel?.teamUserLiveData?.value?.primaryRecommenders?.let {
                    teamList.addAll(it)
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                adapter?.setList(teamList)
            } else {
                teamViewModel?.teamUserLiveData?.value?.primaryRecommenders?.let {
                    adapter?.addData(it)
                }
            }
            if (teamList.isEmpty()) {
                // `adapter` was assigned in `init` before this observer was registered, so the
                // `!!` relies on that order.
                addEmptyView(adapter!!, true)
            } else {
                adapter?.setList(teamList)
            }
        }
    }
    /**
     * Inflates the empty-data layout with no parent, installs it as the adapter's empty view, and
     * redraws the list so the view appears.
     */
    private fun addEmptyView(adapter: TeamUserAdapter,isRefresh: Boolean){
        val view = LayoutInflater.from(this).inflate(
            R.layout.view_custom_empty_data,
            null
        ).also {
            adapter.setEmptyView(it)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 由上个页面传过来的姓名，加入数据（如果姓名已存在，不添加）
     */
    private fun topListIn() {
        // If the same title is already in the shared list, the method returns before `topName` is
        // set. This page then removes nothing on destroy, and the earlier page keeps its entry.
        for(i in topList?.indices!!){
            if(topList!![i] == findViewById<CommonTextView>(R.id.title_center_textview).text){
                return
            }
        }
        topList?.add(findViewById<CommonTextView>(R.id.title_center_textview).text.toString())
        // Recorded only when this page actually added the entry, so `onDestroy` removes only what
        // this page put there.
        topName = findViewById<CommonTextView>(R.id.title_center_textview).text.toString()
    }

    /**
     * The entry this page added to topList, if any.
     */
    private var topName: String? = null

    override fun onDestroy() {
        super.onDestroy()
        // `remove` drops the first entry equal to this title. The list is then back to what the
        // previous page showed.
        topName?.let { topList?.remove(it) }
    }
    override fun onStart(call: Call) {
        super.onStart(call)
        hideDialog()
    }

    /**
     * Renders the breadcrumb row. The last entry is the current page and gets the main color with
     * `iv_back` hidden. Every earlier entry gets the muted color with `iv_back` shown. For
     * example, with ["A的团队", "B的团队"], A is muted with the icon and B is highlighted without it.
     */
    class TopClassAdapter(data: MutableList<String>?) :BaseQuickAdapter<String, BaseViewHolder>(R.layout.team_user_top_item, data){
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.title_tv,item)
            // `data.size-1` is the index of the newest entry, which is the title of the topmost
            // open team page.
            if(holder.position == data.size-1){
                holder.setTextColor(R.id.title_tv,context.resources.getColor(R.color.main_color))
                holder.setVisible(R.id.iv_back,false)
            }else{
                holder.setTextColor(R.id.title_tv,context.resources.getColor(R.color.main_text_three_color))
                holder.setVisible(R.id.iv_back,true)
            }
        }
    }
}
