/*
 * Entry screen of the membership flow, opened through actionStart only for a logged-in user. On
 * start it asks the view model for the membership list. Once the list arrives, it keeps and shows
 * the first entry's price. The go button hands that price to VipRecommendActivity, which carries
 * it on through the later screens.
 */
package cn.lantarex.gcmc.app.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.CommonTextView
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel

import org.xutils.view.annotation.Event

class VipHomeActivity : BaseActivity() {
    var vipViewModel: VipViewModel? = null
    @Override
    override fun getLayoutId(): Int {
        return R.layout.activity_vip_home
    }

    @Override
    override fun init(savedInstanceState: Bundle?) {
        vipViewModel = ViewModelProvider(this).get(VipViewModel::class.java)
        vipViewModel?.initDataVipAll(this)
        vipViewModel?.vipAllListLiveData?.observe(this) {
            // Only the first entry's price is used; with no entry the default price stays. It is
            // stored so the go button can pass it on.
            price = vipViewModel?.vipAllListLiveData!!.value?.getOrNull(0)?.price ?: return@observe
            // get(0) is reached only when the line above found a first entry with a price, so the
            // list is non-empty here.
            findViewById<CommonTextView>(R.id.price_tv).setText(vipViewModel?.vipAllListLiveData!!.value?.get(0)?.price.toString())
        }

    }

    // 会员价格
    var price: Double = 0.00

    @Event(R.id.go_tv, R.id.back_btn)
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.back_btn -> finish()
            // If the list has not arrived or was empty, the price passed on is still 0.00.
            R.id.go_tv -> VipRecommendActivity.actionStart(this, price)
        }
    }

    companion object {
        fun actionStart(context: Context, s: String) {
            // 用户是否登录
            if (MMKVConstant.isUserLoginState() == true) {
                val starter = Intent(context, VipHomeActivity::class.java)
                starter.putExtra("s", s)
                context.startActivity(starter)
            } else {
                LoginActivity.actionStart(context, "")
            }

        }
    }


}
