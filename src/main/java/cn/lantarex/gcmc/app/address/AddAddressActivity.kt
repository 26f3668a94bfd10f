/*
 * Lets the user enter a delivery address. A four-level region picker fills in the province, city,
 * district and street names and ids, and the save button checks the form and passes the ids and
 * fields to AddressViewModel. The region tree is read from the area.json asset with Gson and
 * handed to RegionSelectDialog through a listener. Each listener callback stores the chosen level
 * and returns that level's children for the next step. Observers on the view model's add, delete
 * and update LiveData close the screen once a call reports back, so init registers them before any
 * save can happen. The isChoose extra decides whether initEdit runs or the create title is set and
 * the right title icon hidden.
 */
package cn.lantarex.gcmc.app.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.api.AddressListApi
import cn.lantarex.gcmc.app.address.viewmodel.AddressViewModel
import cn.lantarex.gcmc.app.regionselector.OnRegionDataSetListener
import cn.lantarex.gcmc.app.regionselector.RegionLevel
import cn.lantarex.gcmc.app.regionselector.RegionSelectDialog
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.GetJsonDataUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils

import org.xutils.view.annotation.Event

class AddAddressActivity : BaseActivity() {
    private val REQUEST_CODE_ACTIVITY1 = 2
    /**
     * Top level of the region tree parsed from area.json; the dialog reads it back through
     * setProvinceList.
     */
    private var provinceBeans: List<Area>? = null//所有省

    private var regionSelectDialog: RegionSelectDialog? = null
    /**
     * Read from the launching intent in init, defaulting to false when the extra is absent.
     */
    var isChoose: Boolean = false

    /**
     * Display names of the picked levels, joined with spaces into address_tv once a street is
     * chosen.
     */
    private var province: String = ""
    private var city: String = ""
    private var district: String = ""
    private var street: String = ""

    /**
     * Ids of the picked levels, sent on save as one space-separated string; for example ids 11,
     * 1101, 110101 and an empty street become "11 1101 110101 " with a trailing space.
     */
    private var provinceId: String = ""
    private var cityId: String = ""
    private var districtId: String = ""
    private var streetId: String = ""

    private var sn: String = ""
    private var addressMap: String = ""
    private var longitude: String = ""
    private var latitude: String = ""
    private var adCode: String = ""

    private var isDefault: Boolean = false
    private var addressViewModel: AddressViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_add_address
    }

    companion object {
        /**
         * Puts both isChoose and addressList as extras, though init reads only isChoose.
         */
        fun actionStart(context: Context, isChoose: Boolean?, addressList: AddressListApi.Bean?) {
            val intent = Intent(context, AddAddressActivity::class.java)
            intent.putExtra("isChoose", isChoose)
            intent.putExtra("addressList", addressList)
            context.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        isChoose = intent.getBooleanExtra("isChoose", false)
        if (isChoose) {
            initEdit()
        } else {
            findViewById<TextView>(R.id.title_center_textview).text = "创建新地址"
            findViewById<ImageView>(R.id.title_right_imageview).visibility = View.GONE
        }

        // Every observer finishes the activity, so a successful add, delete or update returns to
        // the previous screen; only delete and update also show a toast.
        addressViewModel = ViewModelProvider(this).get(AddressViewModel::class.java)
        addressViewModel?.addressAddLiveData?.observe(this, Observer {
            finish()
        })
        addressViewModel?.deleteLiveData?.observe(this, Observer {
            ToastUtils.show("删除成功")
            finish()
        })
        addressViewModel?.addressUpdateLiveData?.observe(this, Observer {
            ToastUtils.show("修改成功")
            finish()
        })

        //省市区处理
        val json: String = GetJsonDataUtil().getJson(this, "area.json")
        val gson = Gson()
        var statusBean: List<Area> = gson.fromJson(json, AddAddressAreaTypeToken().type)
        this.provinceBeans = statusBean
        // Four levels, matching the four selection callbacks below.
        regionSelectDialog = RegionSelectDialog(
            this,
            RegionLevel.LEVEL_FOUR
        )//四级
        regionSelectDialog?.setOnRegionDataSetListenr(object : OnRegionDataSetListener {
            override fun setProvinceList(): List<Area>? {
                return provinceBeans
            }

            // Choosing a level clears the deeper levels, so a new pick that is not finished leaves
            // no ids of the earlier region.
            override fun setOnProvinceSelected(area: Area): MutableList<Area.ChildsDTO> {
                province = area.ext_name
                provinceId = area.id
                city = ""
                cityId = ""
                district = ""
                districtId = ""
                street = ""
                streetId = ""
                return area.childs
            }

            override fun setOnCitySelected(area: Area.ChildsDTO): MutableList<Area.ChildsDTO.ChildscDTOA> {
                city = area.ext_name
                cityId = area.id
                district = ""
                districtId = ""
                street = ""
                streetId = ""
                return area.childs
            }

            override fun setOnZoneSelected(area: Area.ChildsDTO.ChildscDTOA): MutableList<Area.ChildsDTO.ChildscDTOA.ChildsDTOB> {
                district = area.ext_name
                districtId = area.id
                street = ""
                streetId = ""
                return area.childs
            }

            // Last level: only here is address_tv updated, so a pick that stops at district leaves
            // the text unchanged while the fields still hold the partial choice.
            override fun setOnAreaSelected(area: Area.ChildsDTO.ChildscDTOA.ChildsDTOB) {
                street = area.ext_name
                streetId = area.id
                findViewById<TextView>(R.id.address_tv).text = "$province $city $district $street"
            }
        })

    }

    @Event(
        value = [R.id.address_tv, R.id.title_left_imageview, R.id.save_bt, R.id.title_right_imageview, R.id.address_ly]
    )
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.address_tv -> {
                // The non-null assertion relies on init having created the dialog before any click
                // arrives.
                regionSelectDialog!!.showDialog()
            }
            R.id.title_left_imageview -> {
                finish()
            }
            R.id.save_bt -> {
                // Save requires only province and district among the region levels, plus the three
                // text fields, so a pick without a street still passes and sends an empty street
                // id.
                isDefault = findViewById<CheckBox>(R.id.check).isChecked
                if (province.isNotEmpty() && district.isNotEmpty() && findViewById<EditText>(R.id.name_tv).text.toString()
                        .isNotEmpty() && findViewById<EditText>(R.id.phone_et).text.toString()
                        .isNotEmpty() && findViewById<EditText>(R.id.detail_address_tv).text.toString().isNotEmpty()
                ) {
                    if (isChoose) {
                    } else {
                        // The checkbox is read again here instead of using isDefault; the add
                        // observer registered in init closes the screen when the view model
                        // reports back.
                        addressViewModel?.initDataAddressAdd(
                            this,
                            "$provinceId $cityId $districtId $streetId",
                            findViewById<EditText>(R.id.detail_address_tv).text.toString(),
                            findViewById<CheckBox>(R.id.check).isChecked,
                            findViewById<EditText>(R.id.name_tv).text.toString(),
                            findViewById<EditText>(R.id.phone_et).text.toString(),
                        )
                    }
                } else {
                    ToastUtils.show("请完善信息")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initEdit() {

    }
}
