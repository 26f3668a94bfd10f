/*
 * Binds each AddressListApi.Bean into the address_item row: consignee and telephone go to their
 * text views, and the address line is built by Urls.getAddress from the province, city, district
 * and street codes plus the application's provinceBean, with detailedAddress appended.
 */
package cn.lantarex.gcmc.app.address.adapter

import android.widget.ImageView

import cn.lantarex.gcmc.app.AppApplication
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.api.AddressListApi
import cn.lantarex.gcmc.app.server.Urls

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * address_item
 */
class AddressListAdapter(data: MutableList<AddressListApi.Bean>) :
    BaseQuickAdapter<AddressListApi.Bean, BaseViewHolder>(R.layout.address_item, data) {

    override fun convert(helper: BaseViewHolder, resultDTO: AddressListApi.Bean) {

        helper.setText(R.id.name_tv, resultDTO.consignee)
        helper.setText(R.id.phone_tv, resultDTO.telephone)
        // setGone hides group_tv whenever isDefaultAddress is false, so it shows only on the
        // default address row.
        helper.setGone(R.id.group_tv, !resultDTO.isDefaultAddress)

        helper.getView<ImageView>(R.id.edit_bt).setOnClickListener {

        }
        // provinceBean must already be loaded on the application before rows bind; if it or the
        // instance is null, the !! throws here.
        helper.setText(
            R.id.address_tv,
            Urls.getAddress(
                AppApplication.getInstance()?.provinceBean!!,
                resultDTO.province,
                resultDTO.city,
                resultDTO.district,
                resultDTO.street
            ) + resultDTO.detailedAddress
        )
    }
}
