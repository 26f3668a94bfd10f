/*
 * Shows a list of Bean entries as rows of the choose_vip_item layout, with each row displaying
 * only the entry's name in its text view.
 */
package cn.lantarex.gcmc.app.vip

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.vip.api.VipOganApi.Bean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChooseVipItemAdapter(data: MutableList<Bean>?) : BaseQuickAdapter<Bean, BaseViewHolder>(R.layout.choose_vip_item,data){
    override fun convert(holder: BaseViewHolder, item: Bean) {
        holder.setText(R.id.text,item.name)
    }
}
