/*
 * Collects invoice title details for either an individual or a company and returns them to the
 * caller as a result Intent. init reads any earlier choice from the launching Intent and pre-fills
 * the form. The radio group switches between the two input sections and updates type, and
 * intentData checks the visible fields before finishing with RESULT_OK. The two codes differ: type
 * is 0/1 inside the screen, while the returned titleType is 1/2.
 */
package cn.lantarex.gcmc.app.shopdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.view.CommonTextView
import com.blankj.utilcode.util.ToastUtils

class InputInvoiceActivity : BaseActivity() {
    override fun getLayoutId(): Int =R.layout.activity_input_invoice
    var type = 0//0个人 1企业
    /**
     * Comes from the launch Intent. When false, the form opens empty on the individual section.
     */
    private var isTitleType = false
    var titleType = 0//1个人 2企业
    var titleName = ""
    var titleMail = ""
    var titleTaxNum = ""
    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_center_textview).text = "填写发票信息"
        findViewById<CommonTextView>(R.id.price_tv).text = "¥" + intent.getStringExtra("price")
        isTitleType = intent.getBooleanExtra("isTitleType", false)
        titleType = intent.getIntExtra("titleType", 0)
        // These values reach the EditTexts only when isTitleType is true and titleType is 1 or 2.
        titleName = intent.getStringExtra("titleName").toString()
        titleMail = intent.getStringExtra("titleMail").toString()
        titleTaxNum = intent.getStringExtra("titleTaxNum").toString()
        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.ok_bt).setOnClickListener {
            intentData()
        }
        // Matches on the button's visible label, so renaming either radio button in the layout
        // would leave type unchanged on selection.
        findViewById<RadioGroup>(R.id.rg_1).setOnCheckedChangeListener { group, checkedId ->
            val radioButton: RadioButton = group.findViewById(checkedId)
            if (radioButton.text == "个人") {
                type = 0
                findViewById<LinearLayout>(R.id.name_ly).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.enterprise_ly).visibility = View.GONE
            } else if (radioButton.text == "企业单位") {
                type = 1
                findViewById<LinearLayout>(R.id.name_ly).visibility = View.GONE
                findViewById<LinearLayout>(R.id.enterprise_ly).visibility = View.VISIBLE
            }
        }
        // The listener is registered above, so check() also runs it. As a result, titleType 2 sets
        // type to 1 and intentData will validate the company fields. Any other titleType checks
        // nothing and leaves both sections at their layout defaults.
        if (isTitleType) {
            if (titleType == 1) {
                findViewById<RadioGroup>(R.id.rg_1)
                    .check(findViewById<RadioButton>(R.id.rb_1).id)
                findViewById<LinearLayout>(R.id.name_ly).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.enterprise_ly).visibility = View.GONE
                findViewById<EditText>(R.id.name_et).setText(titleName)
                findViewById<EditText>(R.id.email_et).setText(titleMail)
            } else if (titleType == 2) {
                findViewById<RadioGroup>(R.id.rg_1)
                    .check(findViewById<RadioButton>(R.id.rb_2).id)
                findViewById<LinearLayout>(R.id.name_ly).visibility = View.GONE
                findViewById<LinearLayout>(R.id.enterprise_ly).visibility = View.VISIBLE
                findViewById<EditText>(R.id.unit_et).setText(titleName)
                findViewById<EditText>(R.id.email_et).setText(titleMail)
                findViewById<EditText>(R.id.tax_et).setText(titleTaxNum)
            }
        }else{
            // Without a prior title, only the individual section is shown, which matches type's
            // default of 0.
            findViewById<LinearLayout>(R.id.name_ly).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.enterprise_ly).visibility = View.GONE
        }
    }

    /**
     * Validates only the fields of the section chosen by type. email_et is shared by both
     * sections. Any empty field shows the same toast and returns without setting a result, so the
     * caller gets nothing until all fields are filled.
     */
    private fun intentData() {
        val intent = Intent()
        if (type == 0) {
            if (findViewById<EditText>(R.id.name_et).text.toString().isEmpty()) {
                ToastUtils.showShort("请输入发票信息")
                return
            }
            if (findViewById<EditText>(R.id.email_et).text.toString().isEmpty()) {
                ToastUtils.showShort("请输入发票信息")
                return
            }
            // An individual title is returned as titleType 1 with no titleTaxNum extra.
            intent.putExtra("titleType", 1)
            intent.putExtra("titleName", findViewById<EditText>(R.id.name_et).text.toString())
            intent.putExtra("titleMail", findViewById<EditText>(R.id.email_et).text.toString())
        }
        if (type == 1) {
            if (findViewById<EditText>(R.id.unit_et).text.toString().isEmpty()) {
                ToastUtils.showShort("请输入发票信息")
                return
            }
            if (findViewById<EditText>(R.id.tax_et).text.toString().isEmpty()) {
                ToastUtils.showShort("请输入发票信息")
                return
            }
            if (findViewById<EditText>(R.id.email_et).text.toString().isEmpty()) {
                ToastUtils.showShort("请输入发票信息")
                return
            }
            // A company title is returned as titleType 2, with the unit name carried under
            // titleName.
            intent.putExtra("titleType", 2)
            intent.putExtra("titleName", findViewById<EditText>(R.id.unit_et).text.toString())
            intent.putExtra("titleTaxNum", findViewById<EditText>(R.id.tax_et).text.toString())
            intent.putExtra("titleMail", findViewById<EditText>(R.id.email_et).text.toString())
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
