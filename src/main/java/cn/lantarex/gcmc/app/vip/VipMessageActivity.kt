/*
 * Lets the user enter their own certificate number and name. The order number, the recommender's
 * name and phone, and the price arrive as intent extras. Tapping go checks both fields and then
 * asks the view model to add the record. When appVipApiLiveData later holds a value, the screen
 * opens PayCashRegisterActivity with it, the price and the order number. The certificate type
 * label follows vip_card_type events.
 */
package cn.lantarex.gcmc.app.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.shopdetails.PayCashRegisterActivity
import cn.lantarex.gcmc.app.utils.EventCode
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.view.VipCardTypeDialog
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel

import com.blankj.utilcode.util.ToastUtils
import com.xw.repo.XEditText

import org.xutils.view.annotation.Event

class VipMessageActivity : BaseActivity() {
    var vipViewModel: VipViewModel? = null

    // 上个界面传递的订单编号

    var orderNum: String = ""

    // 推荐人 姓名

    var recomname: String = ""

    // 推荐人 手机号

    var recomphone: String = ""

    var menuId: String = "3"

    var price:Double = 0.00
    @Override
    override fun getLayoutId(): Int {
        return R.layout.activity_vip_message
    }

    @Override
    override fun init(savedInstanceState: Bundle?) {
        // getStringExtra gives null for a missing extra, and toString() turns that into the text
        // "null".
        orderNum = intent.getStringExtra("ordernum").toString()
        recomname = intent.getStringExtra("recomname").toString()
        recomphone = intent.getStringExtra("recomphone").toString()
        price = intent.getDoubleExtra("price",0.00)
        findViewById<TextView>(R.id.title_center_textview).text = "填写本人信息"
        vipViewModel = ViewModelProvider(this).get(VipViewModel::class.java)
        vipViewModel?.appVipApiLiveData?.observe(this) {
            // The value is read from the LiveData again, and while it is null nothing is opened.
            vipViewModel?.appVipApiLiveData?.value?.let {
                PayCashRegisterActivity.actionStart(
                        this,
                        it,
                        price.toString(),
                        3,
                        orderNum, null
                )
            }
        }
    }

    companion object {
        fun actionStart(context: Context, ordernum: String, recomname: String, recomphone: String,price : Double) {
            val starter = Intent(context, VipMessageActivity::class.java)
            starter.putExtra("ordernum", ordernum)
            starter.putExtra("recomname", recomname)
            starter.putExtra("recomphone", recomphone)
            starter.putExtra("price",price)
            context.startActivity(starter)
        }

        /**
         * 证件类型 1为中国身份证 2港澳通行证
         */
        var type: String = "1"
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventTo<*>) {
        when (event.code) {
            EventCode.vip_card_type -> {
                // Data "1" or "2" picks the label; any other value leaves the label as it was.
                if (event.data.equals("1")) {
                    findViewById<TextView>(R.id.type_tv).text = "中国二代居民身份证"
                }
                else if(event.data.equals("2")){
                    findViewById<TextView>(R.id.type_tv).text = "港澳通行证"
                }

            }
        }
    }

    @Event(R.id.back_btn,R.id.go_tv,R.id.choosevip)
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.back_btn -> finish()
            R.id.choosevip -> {
                VipCardTypeDialog(this).builder()
                    .setOk {
                    }.show()
            }
            R.id.go_tv -> {
                // The certificate number is checked before the name, and the first empty field
                // shows its hint and stops the submit.
                val idcard = findViewById<XEditText>(R.id.card_id_et).text
                if (idcard.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入本人真实证件号")
                    return
                }

                val fullname = findViewById<XEditText>(R.id.name_et).text
                if (fullname.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入本人真实姓名")
                    return
                }

                //  type 有 1是中国居民二代身份证；2.通行证
                vipViewModel?.initDataAppAddLiveData(
                    this, type, findViewById<XEditText>(R.id.card_id_et).text.toString(),
                    "",
                    "", recomname, recomphone, findViewById<XEditText>(R.id.name_et)?.text.toString(),ordernum = orderNum,menuId = menuId)
            }
        }
    }

}
