/*
 * Shows the details of one prize from a draw, fetched by id through ActivityViewModel. actionStart
 * opens the screen only for a logged-in user and passes the id as an intent extra. init registers
 * the observer, onResume asks the view model to load, and each LiveData update is drawn by
 * setData.
 */
package cn.lantarex.gcmc.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.activity.api.PrizeDetailsApi
import cn.lantarex.gcmc.app.activity.viewmodel.ActivityViewModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.view.CommonTextView

class MyPrizeDetailsActivity : BaseActivity() {
    private var activityViewModel: ActivityViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_my_prize_details
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "奖品详情"
        activityViewModel = ViewModelProvider(this).get(
            ActivityViewModel::class.java
        )


        // Because the LiveData is observed with this activity as owner, updates reach setData only
        // while the screen is started, and the observer is dropped when it is destroyed.
        initObserve()

        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the details are fetched again after coming back from
        // another screen. A missing id extra becomes the text "null" through Kotlin's toString on
        // a null String.
        activityViewModel?.initDataPrizeDetailsLiveData(this, intent.getStringExtra("id").toString())
    }

    private fun initObserve() {
        activityViewModel?.prizeDetailsLiveData?.observe(this) {
            // This reads the LiveData's current value rather than the lambda argument, and a null
            // Bean still reaches setData.
            setData(activityViewModel?.prizeDetailsLiveData?.value)
        }
    }

    /**
     * Every field is read through safe calls. A null Bean or null details therefore leaves the
     * bound texts empty and picks the store hint, because null never equals the drawn status.
     */
    private fun setData(value: PrizeDetailsApi.Bean?) {
        findViewById<TextView>(R.id.expressStatus_tv).text = value?.details?.expressStatus
        // Only this exact status string selects the customer-service hint. Every other status,
        // including null, gets the contact-the-store hint.
        if (value?.details?.expressStatus=="已开奖"){
            findViewById<TextView>(R.id.ste_tv).text="关于奖品信息，平台客服会尽快与您取得联系"
        }else{
            findViewById<TextView>(R.id.ste_tv).text="奖品已邮寄到门店，请联系门店人员"
        }
        // When the path is null or empty, no load happens and the image view keeps whatever it
        // already shows.
        if (value?.details?.goodsImgPath.isNullOrEmpty().not()) {
            ImageLoader.loadAllCorner(findViewById(R.id.image), value?.details?.goodsImgPath)
        }
        findViewById<TextView>(R.id.goodsName_tv).text = value?.details?.goodsName
        findViewById<TextView>(R.id.time_tv).text = "抽奖时间：" + value?.details?.createTime
        // A missing or empty parentNameAll hides the store block. Otherwise its first entry alone
        // decides whether the store block is shown.
        if ((value?.storeInfo?.parentNameAll?.firstOrNull() ?: "暂无门店信息") == "暂无门店信息") {
            findViewById<LinearLayout>(R.id.store_ly).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.store_ly).visibility = View.VISIBLE
            findViewById<CommonTextView>(R.id.first_tv).text =
                TFUtils.ListToStringScan(value?.storeInfo?.parentNameAll)
            findViewById<CommonTextView>(R.id.four_tv).text =
                "会员店：" + value?.details?.organName
            // With no address, the whole address row is hidden, the phone line included.
            if (value?.storeInfo?.address != null) {
                findViewById<CommonTextView>(R.id.shop_address_tv).text =
                    "公司地址：" + value?.storeInfo?.address
                findViewById<CommonTextView>(R.id.shop_phone_tv).text =
                    "联系方式：" + value?.storeInfo?.phone
                findViewById<LinearLayout>(R.id.address_ly).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.address_ly).visibility = View.GONE
            }
        }

    }


    companion object {
        fun actionStart(context: Context, id: String) {
            // Comparing with == true makes a null login state count as logged out, which opens
            // LoginActivity with an empty string.
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, MyPrizeDetailsActivity::class.java)
                intent.putExtra("id", id)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(
                    context, ""
                )
            }
        }
    }
}
