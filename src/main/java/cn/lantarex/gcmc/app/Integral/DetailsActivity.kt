/*
 * Shows the details of one points record, either personal or team, for an order. actionStart puts
 * the orderId and pdId extras that init reads. init picks the request from the static
 * IntegralDetailedActivity.type and starts it through IntegralViewModel. It then observes
 * userIntegralDetailsApiLiveData and fills the views when a result arrives. The same type decides
 * whether the header shows the user's name and avatar or a fixed team label and icon.
 */
package cn.lantarex.gcmc.app.Integral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.Integral.viewmodel.IntegralViewModel
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.view.CommonTextView

import org.xutils.view.annotation.Event

//会员积分详情
class DetailsActivity : BaseActivity() {
    var integralViewModel: IntegralViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_integral_details
    }

    @Event(R.id.back_layout)
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.back_layout -> this.finish()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        integralViewModel = ViewModelProvider(this).get(IntegralViewModel::class.java)

        // A type of "0" requests personal details and "1" requests team details. Any other value
        // sets no title and starts no request. Because toString() is called on a missing extra, it
        // is passed on as the text "null".
        if (IntegralDetailedActivity.type == "0") {
            findViewById<CommonTextView>(R.id.title_center_textview).text = "个人积分详情"
            integralViewModel?.initDataUserIntegralDetailsLiveData(
                this@DetailsActivity,
                intent.getStringExtra("orderId").toString(), intent.getStringExtra("pdId").toString()
            )
        } else if (IntegralDetailedActivity.type == "1") {
            findViewById<CommonTextView>(R.id.title_center_textview).text = "团队积分详情"
            integralViewModel?.initDataTeamIntegralDetailsLiveData(
                this@DetailsActivity,
                intent.getStringExtra("orderId").toString(), intent.getStringExtra("pdId").toString()
            )
        }
        // This observer is registered whatever the type is, so both branches rely on results
        // arriving through this LiveData. The fields are read from its current value, which is the
        // delivered bean.
        integralViewModel?.userIntegralDetailsApiLiveData?.observe(this@DetailsActivity, Observer { bean ->
            if (IntegralDetailedActivity.type == "0") {
                findViewById<CommonTextView>(R.id.user_name_tv).text =
                    integralViewModel?.userIntegralDetailsApiLiveData!!.value?.name
                // The avatar and name come from the record only for personal details. The team
                // branch below uses fixed text and a bundled icon.
                ImageLoader.loadCornerHead(
                    findViewById(R.id.head_img),
                    integralViewModel?.userIntegralDetailsApiLiveData!!.value?.headImagUrl
                )
            } else {
                findViewById<CommonTextView>(R.id.user_name_tv).text = "团队积分"
                findViewById<ImageView>(R.id.head_img).setImageResource(R.mipmap.team_icon)
            }
            findViewById<CommonTextView>(R.id.sum_tv).text =
                "+" + integralViewModel?.userIntegralDetailsApiLiveData!!.value?.integral
            ImageLoader.loadAllCorner(
                findViewById(R.id.shop_img),
                integralViewModel?.userIntegralDetailsApiLiveData!!.value?.goodsImg
            )
            findViewById<CommonTextView>(R.id.name_tv).text =
                integralViewModel?.userIntegralDetailsApiLiveData!!.value?.goodsName
            findViewById<CommonTextView>(R.id.monet_tv).text =
                integralViewModel?.userIntegralDetailsApiLiveData!!.value?.payPrice
            findViewById<TextView>(R.id.time_tv).text =
                "订单时间 ${integralViewModel?.userIntegralDetailsApiLiveData!!.value?.payTime}"

        })
    }

    companion object {
        /**
         * The extra keys must match the "orderId" and "pdId" keys read in init. The caller's
         * context starts the activity, so a context that is not an Activity may need a new-task
         * flag.
         */
        fun actionStart(
            context: Context,
            orderId: String,
            pdId: String,
        ) {
            val intent = Intent(context, DetailsActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("pdId", pdId)
            context.startActivity(intent)
        }
    }
}
