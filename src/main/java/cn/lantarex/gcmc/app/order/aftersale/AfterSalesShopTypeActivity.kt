/*
 * Shows which after-sales types an ordered item allows and sends the user on to the application
 * screen for the chosen type. init gets the view model, asks it to load data for the "gid" extra,
 * and observes the result LiveData. Each result sets which of the three type rows and the freight
 * row are visible, and fills in the item's store name, image, title and spec. Tapping a type row
 * starts ApplyForAfterActivity with the same gid and a type code of 0, 1 or 2, then closes this
 * screen. The freight row opens FreightDetailsActivity and leaves this screen open.
 */
package cn.lantarex.gcmc.app.order.aftersale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.order.aftersale.api.OrderAfterSalesShopApi
import cn.lantarex.gcmc.app.order.aftersale.viewmodel.OrderAfterSaleViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils

import org.xutils.view.annotation.Event

class AfterSalesShopTypeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_aftersaleshop_choose_type
    }

    private var orderViewModel: OrderAfterSaleViewModel? = null

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "选择售后类型"

        // The provider is scoped to this activity, so the same model instance survives
        // configuration changes, while the load call is issued again each time init runs.
        orderViewModel = ViewModelProvider(this).get(OrderAfterSaleViewModel::class.java)
        orderViewModel?.initDataOrderAfterChooseType(this,intent.getStringExtra("gid") + "")

        // Registered with this activity as lifecycle owner, so updates arrive only while it is
        // started and the observer is removed on destroy.
        orderViewModel?.orderAfterChooseTypeLiveData?.observe(this, Observer<OrderAfterSalesShopApi.Bean> {
            // Codes map to rows as 0 → type1_ly, 1 → type2_ly and 2 → type3_ly, and freight_ly is
            // shown with code 1 or 2 but hidden for 0 alone. When the list is null or has any
            // other size, neither branch runs and the rows keep their current visibility.
            if (orderViewModel?.orderAfterChooseTypeLiveData!!.value?.canAftersaleType?.size == 1){
                //长度1
                if (orderViewModel?.orderAfterChooseTypeLiveData!!.value?.canAftersaleType?.get(0) == 0){
                    findViewById<LinearLayout>(R.id.type1_ly).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.type2_ly).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.type3_ly).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.freight_ly).visibility = View.GONE
                }else if (orderViewModel?.orderAfterChooseTypeLiveData!!.value?.canAftersaleType?.get(0) == 1){
                    findViewById<LinearLayout>(R.id.type1_ly).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.type2_ly).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.type3_ly).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.freight_ly).visibility = View.VISIBLE
                }else if (orderViewModel?.orderAfterChooseTypeLiveData!!.value?.canAftersaleType?.get(0) == 2){
                    findViewById<LinearLayout>(R.id.type1_ly).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.type2_ly).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.type3_ly).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.freight_ly).visibility = View.VISIBLE
                }
            }else if (orderViewModel?.orderAfterChooseTypeLiveData!!.value?.canAftersaleType?.size == 2){
                //长度2
                findViewById<LinearLayout>(R.id.type1_ly).visibility = if (orderViewModel?.orderAfterChooseTypeLiveData!!.value?.canAftersaleType?.contains(0) == true) View.VISIBLE else View.GONE
                // With two types, each option is shown only when its code is listed.
                findViewById<LinearLayout>(R.id.type2_ly).visibility = if (orderViewModel?.orderAfterChooseTypeLiveData!!.value?.canAftersaleType?.contains(1) == true) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.type3_ly).visibility = if (orderViewModel?.orderAfterChooseTypeLiveData!!.value?.canAftersaleType?.contains(2) == true) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.freight_ly).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.store_name_tv).text = orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.aidname
            ImageLoader.loadAllCorner(
                findViewById<ImageView>(R.id.image),
                orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.photoPath
            )
            findViewById<TextView>(R.id.title_tv).text = orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.gname
            // This uses the same rule as the goods list rows: sku_name is hidden when norms is
            // null or its formatted text is null or empty, so an earlier spec never stays visible.
            if(orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.norms != null) {
                if (TFUtils.normsUtilsAfter(orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.norms as ArrayList<OrderAfterSalesShopApi.Bean.DingdanGoodDTO.NormsDTO>).isNullOrEmpty()){
                    findViewById<TextView>(R.id.sku_name).visibility = View.GONE
                }else {
                    findViewById<TextView>(R.id.sku_name).text = TFUtils.normsUtilsAfter(orderViewModel?.orderAfterChooseTypeLiveData?.value?.dingdanGood?.norms as ArrayList<OrderAfterSalesShopApi.Bean.DingdanGoodDTO.NormsDTO>)
                    findViewById<TextView>(R.id.sku_name).visibility = View.VISIBLE
                }
            }else {
                findViewById<TextView>(R.id.sku_name).visibility = View.GONE
            }

        })
    }

    @Event(value = [R.id.back_iv,R.id.type3_ly,R.id.type2_ly,R.id.type1_ly,R.id.freight_ly])
    private fun onClickEvent(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finish()
            }
            // Each row passes the same code that made it visible. finish() follows, so pressing
            // back from the application screen skips this chooser.
            R.id.type1_ly -> {
                ApplyForAfterActivity.actionStart(
                    this,
                    intent.getStringExtra("gid") + "",
                    0
                )
                finish()
            }
            R.id.type2_ly -> {
                ApplyForAfterActivity.actionStart(
                    this,
                    intent.getStringExtra("gid") + "",
                    1
                )
                finish()
            }
            R.id.type3_ly -> {
                ApplyForAfterActivity.actionStart(
                    this,
                    intent.getStringExtra("gid") + "",
                    2
                )
                finish()
            }
            // There is no finish() here, so pressing back from the freight details returns to this
            // chooser.
            R.id.freight_ly -> {
                FreightDetailsActivity.actionStart(this)
            }
        }

    }


    companion object {
        /**
         * 启动
         */
        fun actionStart(context: Context, gid: String) {
            // Only a result equal to true starts this screen with the gid extra. Any other result
            // opens LoginActivity with an empty string argument.
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, AfterSalesShopTypeActivity::class.java)
                intent.putExtra("gid", gid)
                context.startActivity(intent)
            }else {
                LoginActivity.actionStart(context,"")
            }
        }
    }
}
