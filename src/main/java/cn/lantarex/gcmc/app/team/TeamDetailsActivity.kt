/*
 * Shows one team member's statistics for a chosen month. init stores the current year and month,
 * asks TeamViewModel for data keyed by a "year-month" string and the "id" extra, then observes
 * teamDetailsLiveData to fill the views. Tapping the time row opens a TimeChooseDialog. A
 * choose_time event arriving on the event bus replaces the year and month, dismisses that dialog
 * and requests the data again with the same id. The year and month live in the companion object,
 * so they are shared by every instance and outlive any one screen.
 */
package cn.lantarex.gcmc.app.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.team.viewmodel.TeamViewModel
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.CommonTextView
import cn.lantarex.gcmc.app.view.TimeChooseDialog

import java.util.Calendar

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class TeamDetailsActivity : BaseActivity() {
    var teamViewModel: TeamViewModel? = null

    companion object {
        var years: Int? = 0;//年
        var months: Int? = 0;//月
        /**
         * Starts this screen only when the login state is exactly true; false or null opens
         * LoginActivity with an empty argument instead. The id becomes the "id" extra that init
         * and receiveEvent read.
         */
        fun actionStart(context: Context, id: String) {
            if (MMKVConstant.isUserLoginState() == true) {
                val intent =
                    Intent(context, TeamDetailsActivity::class.java)
                intent.putExtra("id", id)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")
            }
        }
    }

    private var timeChooseDialog: TimeChooseDialog? = null
    override fun init(savedInstanceState: Bundle?) {
        val calendar: Calendar = Calendar.getInstance()
        years = calendar.get(Calendar.YEAR)//获取当前年
        // Calendar.MONTH counts from zero, so January is 0 and becomes 1 here.
        months = calendar.get(Calendar.MONTH) + 1//获取当前月
        findViewById<CommonTextView>(R.id.time_choose_tv).setText(years.toString() + "年" + months.toString() + "月")
        teamViewModel = ViewModelProvider(this).get(TeamViewModel::class.java)
        // The period is not zero-padded, so month 3 of year Y is sent as "Y-3". If the "id" extra
        // is absent, toString turns the null into the text "null".
        teamViewModel?.initDataTeamDetailsList(this, "$years-$months", intent.getStringExtra("id").toString())
        // Each emission rewrites every field from the LiveData's current value. The lambda
        // argument is unused. A null numeric field is shown as the text "null".
        teamViewModel?.teamDetailsLiveData?.observe(this, {

            ImageLoader.loadCornerHead(
                findViewById(R.id.head_img),
                teamViewModel?.teamDetailsLiveData?.value?.img
            )
            findViewById<TextView>(R.id.name_tv).setText(teamViewModel?.teamDetailsLiveData?.value?.nickName)
            findViewById<CommonTextView>(R.id.time_tv).setText(
                "加入时间 " + teamViewModel?.teamDetailsLiveData?.value?.createTime
            )
            findViewById<CommonTextView>(R.id.recommendNickName_tv).setText(
                "邀请人 " + teamViewModel?.teamDetailsLiveData?.value?.recommendNickName
            )
            findViewById<CommonTextView>(R.id.totalOrderNum_tv).setText(
                teamViewModel?.teamDetailsLiveData?.value?.totalOrderNum.toString()
            )
            findViewById<CommonTextView>(R.id.completeOrderNum_tv).setText(
                teamViewModel?.teamDetailsLiveData?.value?.completeOrderNum.toString()
            )
            findViewById<CommonTextView>(R.id.underwayOrderNum_tv).setText(
                teamViewModel?.teamDetailsLiveData?.value?.underwayOrderNum.toString()
            )
            findViewById<CommonTextView>(R.id.afterSalesOrderNum_tv).setText(
                teamViewModel?.teamDetailsLiveData?.value?.afterSalesOrderNum.toString()
            )
            findViewById<CommonTextView>(R.id.totalKickback_tv).setText(
                teamViewModel?.teamDetailsLiveData?.value?.totalKickback.toString()
            )
            findViewById<CommonTextView>(R.id.settleKickback_tv).setText(
                teamViewModel?.teamDetailsLiveData?.value?.settleKickback.toString()
            )
            findViewById<CommonTextView>(R.id.waitKickback_tv).setText(
                teamViewModel?.teamDetailsLiveData?.value?.waitKickback.toString()
            )
            findViewById<CommonTextView>(R.id.totalIntegral_tv).setText(
                teamViewModel?.teamDetailsLiveData?.value?.totalIntegral.toString()
            )
            findViewById<CommonTextView>(R.id.settleIntegral_tv).setText(
                teamViewModel?.teamDetailsLiveData?.value?.settleIntegral.toString()
            )
            findViewById<CommonTextView>(R.id.waitIntegral_tv).setText(
                teamViewModel?.teamDetailsLiveData?.value?.waitIntegral.toString()
            )
        })
    }

    /**
     * Returning true registers this activity for bus events, which is how receiveEvent gets
     * choose_time.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventTo<*>) {
        when (event.code) {
            EventCode.choose_time -> {
                // Both casts succeed only for Int or null payloads; any other type throws
                // ClassCastException.
                years = event.data as Int?
                months = event.data1 as Int?
                findViewById<CommonTextView>(R.id.time_choose_tv).setText(years.toString() + "年" + months.toString() + "月")
                timeChooseDialog?.dismiss()
                // The id is read from the launching intent again, so only the period changes
                // between requests.
                teamViewModel?.initDataTeamDetailsList(this,"$years-$months", intent.getStringExtra("id").toString())

            }
        }
    }

    /**
     * xUtils routes clicks on these two view ids to this method.
     */
    @Event(R.id.runBack_img, R.id.time_choose_view)
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.runBack_img -> {
                finish()
            }
            R.id.time_choose_view -> {
                timeChooseDialog =
                    years?.let { TimeChooseDialog(this, it).builder().setOk { } }
                timeChooseDialog?.show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_team_details
    }
}
