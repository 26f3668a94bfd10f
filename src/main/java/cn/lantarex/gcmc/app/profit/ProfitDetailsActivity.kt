/*
 * Shows one profit record, found by the order id and record id passed in the intent. The shared
 * ProfitDetailedActivity.type decides whether the personal ("0") or team ("1") details request is
 * made and how the header is drawn. Both cases render from the same userProfitDetailsApiLiveData
 * observer, which fills in the header, amount, goods image, name, pay price and order time.
 */
package cn.lantarex.gcmc.app.profit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.Integral.viewmodel.ProfitViewModel
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.ImageLoader

import kotlinx.android.synthetic.main.activity_integral_details.*

import org.xutils.view.annotation.Event

class ProfitDetailsActivity : BaseActivity() {

    var profitViewModel: ProfitViewModel? = null
    companion object{

        /**
         * The order id and record id are put in the intent and read back in init as the lookup
         * keys.
         */
        fun actionStart(context: Context,orderId:String,id:String){

            var intent = Intent(context, ProfitDetailsActivity::class.java)
            intent.putExtra("orderId",orderId)
            intent.putExtra("id",id)
            context.startActivity(intent)

        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_integral_details
    }



    override fun init(savedInstanceState: Bundle?) {
        profitViewModel = ViewModelProvider(this).get(ProfitViewModel::class.java)

        // For any type other than "0" or "1", no details request is made, and the title keeps its
        // layout text.
        if (ProfitDetailedActivity.type == "0"){
            title_center_textview.text = "个人收益明细详情"
            profitViewModel?.initDataUserProfitDetailsLiveData(this,intent.getStringExtra("orderId").toString(),intent.getStringExtra("id").toString())

        }else if (ProfitDetailedActivity.type == "1"){
            title_center_textview.text = "团队收益明细详情"
            profitViewModel?.initDataTeamProfitDetailsLiveData(this,intent.getStringExtra("orderId").toString(),intent.getStringExtra("id").toString())

        }
        profitViewModel?.userProfitDetailsApiLiveData?.observe(this, Observer { bean ->


            if (ProfitDetailedActivity.type == "0"){
                ImageLoader.loadCornerHead(head_img,profitViewModel?.userProfitDetailsApiLiveData!!.value?.headImagUrl)

                user_name_tv.text = profitViewModel?.userProfitDetailsApiLiveData!!.value?.name
            }else{
                user_name_tv.text = "团队收益"
                head_img.setImageResource(R.mipmap.team_icon)

            }

            // The kickback amount is shown with a leading plus sign, for example 12.5 is shown as
            // "+12.5".
            sum_tv.text = "+" + profitViewModel?.userProfitDetailsApiLiveData!!.value?.kickback
            ImageLoader.loadAllCorner(shop_img,profitViewModel?.userProfitDetailsApiLiveData!!.value?.goodsImg)
            name_tv.text = profitViewModel?.userProfitDetailsApiLiveData!!.value?.goodsName
            val payPrice = profitViewModel?.userProfitDetailsApiLiveData!!.value?.payPrice

            monet_tv.text = payPrice
            time_tv.text = "订单时间 "+  profitViewModel?.userProfitDetailsApiLiveData!!.value?.payTime

        })





    }

    @Event(value = [R.id.id_back])
    private fun onClickEvent(v : View) {

        when(v.id) {
            R.id.id_back -> {
                finish()
            }
        }
    }

}
