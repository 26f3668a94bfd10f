/*
 * Binds each PrimaryRecommendersDTO into a team_item row by loading the rounded head image,
 * filling in the text fields, setting a bundled bold font and mapping the level code to a VIP
 * badge. Each row has two click targets. The team-count link appears only when number is above
 * zero and opens TeamUserActivity with the item's id and name. The details link opens
 * TeamDetailsActivity with the item's id.
 */
package cn.lantarex.gcmc.app.team

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.team.api.TeamUserApi
import cn.lantarex.gcmc.app.utils.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TeamUserAdapter(data: MutableList<TeamUserApi.Bean.PrimaryRecommendersDTO>) : BaseQuickAdapter<TeamUserApi.Bean.PrimaryRecommendersDTO, BaseViewHolder>(R.layout.team_item, data) {
    override fun convert(helper: BaseViewHolder, resultDTO: TeamUserApi.Bean.PrimaryRecommendersDTO) {
        ImageLoader.loadCornerHead(helper.getView(R.id.head_img), ImageLoader.getImageUrl(resultDTO.img))
        helper.setText(R.id.name_tv, resultDTO.name)
        helper.setText(R.id.createtime_tv, resultDTO.createtime)
        // The count is turned into text before display, so a count of 0 shows as "0".
        helper.setText(R.id.tuandui_tv, resultDTO.number.toString() + "")
        // Rows are recycled, so both branches must set visibility. Without the else branch, a
        // reused row could keep showing the link from an earlier item that had members.
        if (resultDTO.number > 0) {
            helper.setVisible(R.id.detailed_one_tv, true)
        } else {
            helper.setVisible(R.id.detailed_one_tv, false)
        }
        // The font is read from assets again on every bind, and only the name and creation-time
        // views get it.
        val iface = Typeface.createFromAsset(context.assets, "fonts/DIN-Bold.otf") //设置字体
        helper.getView<TextView>(R.id.name_tv).typeface = iface
        helper.getView<TextView>(R.id.createtime_tv).typeface = iface
        // Listeners are reassigned on every bind, so a recycled row opens the current item's id
        // rather than a previous one.
        helper.getView<LinearLayout>(R.id.detailed_one_tv).setOnClickListener { TeamUserActivity.actionStart(context, resultDTO.id, resultDTO.name) }
        helper.getView<LinearLayout>(R.id.detailed_tv).setOnClickListener { TeamDetailsActivity.actionStart(context, resultDTO.id) }
        helper.setText(R.id.menuname_tv, resultDTO.menuname)
        // Levels not listed here, such as "1" or "2", clear the image.
        when (resultDTO.level) {
            "0" -> helper.setImageResource(R.id.vip_img, R.mipmap.mine_vip0_icon)
            "3" -> helper.setImageResource(R.id.vip_img, R.mipmap.mine_vip1_icon)
            "4" -> helper.setImageResource(R.id.vip_img, R.mipmap.mine_vip2_icon)
            "5" -> helper.setImageResource(R.id.vip_img, R.mipmap.mine_vip3_icon)
            "6" -> helper.setImageResource(R.id.vip_img, R.mipmap.mine_vip4_icon)
            "7" -> helper.setImageResource(R.id.vip_img, R.mipmap.mine_vip5_icon)
            else -> helper.setImageDrawable(R.id.vip_img, null)
        }
    }
}
