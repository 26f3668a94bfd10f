/*
 * Shows the signed-in user's points totals and links to the personal and team detail lists. init
 * gets the IntegralViewModel, asks it to load the points info, and observes pointsInfoLiveData;
 * each update writes nine values into the text views. Clicks on the title image open an
 * explanation dialog, and clicks on the bound views go to onClickEvent. Other screens enter
 * through actionStart, which checks the login state first.
 */
package cn.lantarex.gcmc.app.Integral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.lantarex.gcmc.app.Integral.api.PointsInfoApi
import cn.lantarex.gcmc.app.Integral.viewmodel.IntegralViewModel
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.AlertBottomDialog
import cn.lantarex.gcmc.app.view.CommonTextView
import org.xutils.view.annotation.Event

class IntegralActivity : BaseActivity() {

    /**
     * Assigned only in init, so every later use goes through safe calls.
     */
    var integralViewModel: IntegralViewModel? = null

    override fun init(savedInstanceState: Bundle?) {
        integralViewModel =
            ViewModelProvider(this).get(IntegralViewModel::class.java)
        // The load is requested before the observer is added, but LiveData still delivers the
        // latest value to an observer once the activity is active.
        integralViewModel?.initDataPointsInfoLiveData(this)
        integralViewModel?.pointsInfoLiveData?.observe(this, Observer<PointsInfoApi.Bean> {


            // Each field is read from the LiveData's current value, not from the lambda parameter,
            // and the string template turns it into display text.
            findViewById<CommonTextView>(R.id.pointsSum_tv).setText("${integralViewModel?.pointsInfoLiveData?.value?.pointsSum}")

            findViewById<CommonTextView>(R.id.unsettledSum_tv).setText("${integralViewModel?.pointsInfoLiveData?.value?.unsettledSum}")

            //已结算积分
            findViewById<CommonTextView>(R.id.settledSum_tv).setText("${integralViewModel?.pointsInfoLiveData?.value?.settledSum}")

            findViewById<CommonTextView>(R.id.points_tv).setText("${integralViewModel?.pointsInfoLiveData?.value?.points}")

            findViewById<CommonTextView>(R.id.unsettled_tv).setText("${integralViewModel?.pointsInfoLiveData?.value?.unsettled}")

            findViewById<CommonTextView>(R.id.settled_tv).setText("${integralViewModel?.pointsInfoLiveData?.value?.settled}")

            findViewById<CommonTextView>(R.id.teamPoints_tv).setText("${integralViewModel?.pointsInfoLiveData?.value?.teamPoints}")

            findViewById<CommonTextView>(R.id.teamUnsettled_tv).setText("${integralViewModel?.pointsInfoLiveData?.value?.teamUnsettled}")

            findViewById<CommonTextView>(R.id.teamSettled_tv).setText("${integralViewModel?.pointsInfoLiveData?.value?.teamSettled}")
        })
        // Tapping the title-bar image opens a bottom dialog that explains personal, team, settled
        // and pending points; its button is given an empty action.
        findViewById<ImageView>(R.id.title_right_imageview).setOnClickListener {
            AlertBottomDialog(this).builder()
                .setTitle("积分说明")
                .setMsg(
                    "个人总积分\n" +
                            "你本人通过GCMC完成的商城订单产生的积分之和\n" +
                            "\n" +
                            "\n" +
                            "团队总积分\n" +
                            "你的邀请团队通过GCMC完成的商城订单贡献的积分之和\n" +
                            "\n" +
                            "\n" +
                            "已结算积分\n" +
                            "通过GCMC完成的商城订单已经进行结算的积分\n" +
                            "\n" +
                            "\n" +
                            "待结算积分\n" +
                            "通过GCMC完成的商城订单未达到结算条件的积分"
                )
                .setNegativeButton("我知道了"){
                }
                .show()
        }

    }

    /**
     * xUtils' Event annotation sends clicks on these four views to this method. title_right_layout
     * has no branch in the when, so its clicks do nothing here.
     */
    @Event(
        R.id.title_back_tv, R.id.title_right_layout,
        R.id.detailed_one_tv, R.id.detailed_team_tv
    )
    private fun onClickEvent(v: View) {
        when (v.id) {
            // The string picks the detail list: "0" for personal points and "1" for team points.
            // IntegralAdapter compares IntegralDetailedActivity.type with "0" to choose how each
            // row looks.
            R.id.detailed_one_tv ->
                IntegralDetailedActivity.actionStart(
                    this,
                    "0"
                )
            R.id.detailed_team_tv ->
                IntegralDetailedActivity.actionStart(
                    this,
                    "1"
                )
            R.id.title_back_tv -> finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_integral
    }

    companion object {
        /**
         * The screen opens only when isUserLoginState() equals true, and s is put in the intent
         * extra "s", which this class never reads. Any other result starts LoginActivity with an
         * empty string instead.
         */
        fun actionStart(context: Context, s: String) {
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, IntegralActivity::class.java)
                intent.putExtra("s", s)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")
            }
        }
    }
}
