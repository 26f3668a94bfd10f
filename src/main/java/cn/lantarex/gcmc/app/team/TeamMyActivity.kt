/*
 * Shows a sortable list of team members, either for the signed-in user or, when an id extra is
 * given, for the member named in the name extra. init reads the extras, builds the list and
 * registers the observer. initData redraws the four sort headers from criteria and order, resets
 * page to 1 and asks TeamViewModel for data. The observer then copies the result into teamList and
 * the adapter, replacing the list on page 1 and appending on later pages. Header taps change
 * criteria and order and call initData again, so every sort change restarts from the first page.
 */
package cn.lantarex.gcmc.app.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.team.api.TeamMyApi
import cn.lantarex.gcmc.app.team.viewmodel.TeamViewModel
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.CommonTextView

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import okhttp3.Call

import org.xutils.view.annotation.Event

class TeamMyActivity: BaseActivity() {
    private var adapter: TeamMyAdapter? = null
    private var teamViewModel: TeamViewModel?=null
    /**
     * Backing list given to TeamMyAdapter in init; the observer clears and refills it whenever
     * page is 1.
     */
    private var teamList: MutableList<TeamMyApi.Bean.PrimaryRecommendersDTO> = mutableListOf()

    private var page = 1
    /**
     * Sort key and direction sent with every request. criteria is one of "time", "number",
     * "points" or "profit", and order is "desc" or "asc". The screen opens sorted by time in
     * descending order.
     */
    private var criteria = "time"
    private var order = "desc"
    /**
     * Per-header tap counters. Each tap adds 1; an odd result means "desc" and an even one means
     * "asc". Since they start at 1, the first tap on any header gives "asc". Each header keeps its
     * own count, so returning to a header continues that header's own alternation.
     */
    private var timeT = 1
    private var numberT = 1
    private var integralT = 1
    private var profitT = 1

    private var id: String = ""
    private var name: String = ""

    override fun init(savedInstanceState: Bundle?) {
        // Both extras come from actionStart. An empty id selects the own-team title; otherwise the
        // title is name followed by the team suffix.
        id = intent.getStringExtra("id").toString()
        name = intent.getStringExtra("name").toString()

        if (id.isEmpty()){
            findViewById<CommonTextView>(R.id.title_center_textview).setText("我的团队")
        } else {
            findViewById<CommonTextView>(R.id.title_center_textview).setText("$name"+"的团队")
        }

        teamViewModel = ViewModelProvider(this).get(TeamViewModel::class.java)
        // Pull-to-refresh and load-more are both switched off here, so the two listeners below run
        // only if these flags are turned on.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { initData() }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // page is raised before the request so the observer sees a page greater than 1 and
            // appends instead of replacing.
            page++
            teamViewModel?.initDataTeamMyLiveData(this@TeamMyActivity,criteria,order, page, id)
            // Closes the load-more footer after 1000 ms, independent of when the response arrives.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(1000)
        }
        // The first request is sent before the adapter and observer exist. LiveData delivers its
        // latest value to an observer once it is registered with an active lifecycle, so an early
        // result still reaches initObserve.
        initData()

        // A one-column vertical staggered grid lays the rows out as a plain list.
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL))
        adapter = TeamMyAdapter(teamList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        initObserve()

        findViewById<ImageView>(R.id.title_right_imageview).visibility = View.GONE
        findViewById<Button>(R.id.look_team_bt).visibility = View.GONE
    }

    private fun initData() {
        val up = resources.getDrawable(R.mipmap.team_up_icon)
        val down = resources.getDrawable(R.mipmap.team_down_icon)
        val noSelect = resources.getDrawable(R.mipmap.team_default_icon)

        // setCompoundDrawables draws with each drawable's current bounds, so every icon first gets
        // its intrinsic minimum size. Without this the arrows would have empty bounds and not
        // show.
        down.setBounds(0, 0, down.minimumWidth, down.minimumHeight)
        up.setBounds(0, 0, up.minimumWidth, up.minimumHeight)
        noSelect.setBounds(0, 0, noSelect.minimumWidth, noSelect.minimumHeight)

        // Only the header matching criteria gets the down arrow for "desc" or the up arrow
        // otherwise, plus main_color text. The other three get the neutral icon and
        // main_text_three_color. A criteria value outside the four cases leaves all headers as
        // they were.
        when (criteria) {
            "time" -> {
                if (order == "desc") {
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null, null, down, null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null, null, noSelect, null)
                } else {
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null, null, up, null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null, null, noSelect, null)
                }

                findViewById<TextView>(R.id.time_tv).setTextColor(resources.getColor(R.color.main_color))
                findViewById<TextView>(R.id.number_tv).setTextColor(resources.getColor(R.color.main_text_three_color))
                findViewById<TextView>(R.id.integral_tv).setTextColor(resources.getColor(R.color.main_text_three_color))
                findViewById<TextView>(R.id.profit_tv).setTextColor(resources.getColor(R.color.main_text_three_color))

            }

            "number" -> {
                if (order == "desc") {
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null, null, down, null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null, null, noSelect, null)
                } else {
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null, null, up, null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null, null, noSelect, null)
                }

                findViewById<TextView>(R.id.time_tv).setTextColor(resources.getColor(R.color.main_text_three_color))
                findViewById<TextView>(R.id.number_tv).setTextColor(resources.getColor(R.color.main_color))
                findViewById<TextView>(R.id.integral_tv).setTextColor(resources.getColor(R.color.main_text_three_color))
                findViewById<TextView>(R.id.profit_tv).setTextColor(resources.getColor(R.color.main_text_three_color))
            }
            "points" -> {
                if (order == "desc") {
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null, null, down, null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null, null, noSelect, null)
                } else {
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null, null, up, null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null, null, noSelect, null)
                }

                findViewById<TextView>(R.id.time_tv).setTextColor(resources.getColor(R.color.main_text_three_color))
                findViewById<TextView>(R.id.number_tv).setTextColor(resources.getColor(R.color.main_text_three_color))
                findViewById<TextView>(R.id.integral_tv).setTextColor(resources.getColor(R.color.main_color))
                findViewById<TextView>(R.id.profit_tv).setTextColor(resources.getColor(R.color.main_text_three_color))
            }
            "profit" -> {
                if (order == "desc") {
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null, null, down, null)
                } else {
                    findViewById<TextView>(R.id.time_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.number_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.integral_tv).setCompoundDrawables(null, null, noSelect, null)
                    findViewById<TextView>(R.id.profit_tv).setCompoundDrawables(null, null, up, null)
                }

                findViewById<TextView>(R.id.time_tv).setTextColor(resources.getColor(R.color.main_text_three_color))
                findViewById<TextView>(R.id.number_tv).setTextColor(resources.getColor(R.color.main_text_three_color))
                findViewById<TextView>(R.id.integral_tv).setTextColor(resources.getColor(R.color.main_text_three_color))
                findViewById<TextView>(R.id.profit_tv).setTextColor(resources.getColor(R.color.main_color))
            }
        }

        // Resetting page makes the observer replace teamList rather than append. The dialog opened
        // here is closed in onStart.
        page = 1
        showDialog()
        teamViewModel?.initDataTeamMyLiveData(this@TeamMyActivity,criteria,order, page, id)
    }

    /**
     * xUtils binds clicks on these view ids to this method. title_right_imageview is hidden in
     * init and has no branch below, so it has no effect here.
     */
    @Event(value=[R.id.title_left_imageview_rel,R.id.time_tv,R.id.number_tv,R.id.integral_tv,R.id.profit_tv,R.id.title_right_imageview])
    private fun onClickEvent(v: View) {
        when(v.id) {
            R.id.title_left_imageview_rel -> {
                finish()
            }

            R.id.time_tv -> {
                criteria = "time"
                // Example: starting from timeT = 1, the first tap makes it 2, which is even, so
                // order is "asc". The next tap makes it 3, so order is "desc". The same pattern
                // applies to the other three headers.
                timeT++
                if (timeT % 2 != 0) {
                    order = "desc"
                } else {
                    order = "asc"
                }
                initData()
            }

            R.id.number_tv -> {
                criteria = "number"
                numberT++
                if (numberT % 2 != 0) {
                    order = "desc"
                } else {
                    order = "asc"
                }
                initData()
            }

            R.id.integral_tv -> {
                criteria = "points"
                integralT++
                if (integralT % 2 != 0) {
                    order = "desc"
                } else {
                    order = "asc"
                }
                initData()
            }

            R.id.profit_tv -> {
                criteria = "profit"
                profitT++
                if (profitT % 2 != 0) {
                    order = "desc"
                } else {
                    order = "asc"
                }
                initData()
            }
        }
    }

    private fun initObserve() {
        teamViewModel?.teamMyLiveData?.observe(this@TeamMyActivity) {

            // The observer reads the current LiveData value rather than its lambda parameter;
            // totalNumber is shown as text.
            findViewById<CommonTextView>(R.id.totalNumber_tv).setText("${teamViewModel?.teamMyLiveData?.value?.totalNumber}")

            // A response whose recommender list is empty puts the refresh layout into its
            // no-more-data state.
            if (teamViewModel?.teamMyLiveData?.value?.primaryRecommenders?.size == 0) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
            }

            // On page 1 the list is rebuilt from the response and the refresh indicator is closed.
            // Later pages are appended through adapter.addData.
            if (page == 1) {
                teamList.clear()
                teamViewModel?.teamMyLiveData?.value?.primaryRecommenders?.let { item ->
                    teamList.addAll(item)
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                adapter?.setList(teamList)

            } else {
                teamViewModel?.teamMyLiveData?.value?.primaryRecommenders?.let { item ->
                    adapter?.addData(item)
                }
            }

            // After either branch, an empty teamList shows the empty layout; otherwise teamList is
            // set on the adapter again.
            if (teamList!!.isEmpty()) {
                addEmptyView(adapter!!, true)
            } else {
                adapter?.setList(teamList)
            }
        }
    }

    private fun addEmptyView(adapter: TeamMyAdapter, noReferrer: Boolean) {
        // Inflated without a parent and installed as the adapter's empty view, followed by a full
        // redraw.
        val empty_layout = LayoutInflater.from(this@TeamMyActivity).inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(empty_layout)
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_team
    }

    override fun onStart(call: Call?) {
        // Base-class hook that receives an OkHttp Call; here it closes the dialog opened in
        // initData.
        super.onStart(call)
        hideDialog()
    }

    companion object {
        fun actionStart(context: Context, id: String, name: String) {
            // Only a signed-in user reaches the team screen. Otherwise the login screen opens with
            // an empty argument, and the id and name are not passed on.
            if (MMKVConstant.isUserLoginState() == true) {
                var intent = Intent(context,TeamMyActivity::class.java)
                intent.putExtra("id",id)
                intent.putExtra("name",name)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context,"")
            }
        }
    }

}
