/*
 * Fills a read-only invoice screen from a Serializable object passed in the launching intent, sets
 * the title bar text and closes when the back icon is tapped.
 */
package cn.lantarex.gcmc.app.shopdetails

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.order.api.OrderDetailsApi
import cn.lantarex.gcmc.app.server.BaseActivity

/**
 * Shows the invoice of an order, as given in the "dingdanInvoice" extra.
 */
class InputInvoiceDetailsActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_input_invoice_details

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "发票信息"
        // A missing extra casts to null and every field below shows empty; an extra of another
        // class throws ClassCastException here.
        val invoice = intent.getSerializableExtra("dingdanInvoice") as OrderDetailsApi.Bean.DingdanInvoiceDTO?
        findViewById<TextView>(R.id.type_name_tv).text = invoice?.titleTypeName
        findViewById<TextView>(R.id.name_tv).text = invoice?.titleName
        findViewById<TextView>(R.id.tax_tv).text = invoice?.titleTaxNum
        findViewById<TextView>(R.id.email_tv).text = invoice?.titleMail
        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener { finish() }
    }
}
