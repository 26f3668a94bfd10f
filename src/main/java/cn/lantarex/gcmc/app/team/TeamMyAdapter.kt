/*
 * Binds each team member record to a team_item row. Each row shows a grade badge picked from the
 * level string, the avatar, name, createtime, count and menuname. It also has a tappable area that
 * opens the detail screen for that record's id.
 */
package cn.lantarex.gcmc.app.team

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.team.api.TeamMyApi
import cn.lantarex.gcmc.app.utils.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TeamMyAdapter(data: MutableList<TeamMyApi.Bean.PrimaryRecommendersDTO>?) : BaseQuickAdapter<TeamMyApi.Bean.PrimaryRecommendersDTO, BaseViewHolder>(R.layout.team_item, data) {
    override fun convert(helper:BaseViewHolder, resultDTO: TeamMyApi.Bean.PrimaryRecommendersDTO) {
        // Level "0" maps to vip0, and "3" to "7" map to vip1 to vip5. Any other level, including
        // "1" and "2", clears the image on grade_iv.
        when (resultDTO.level) {
            "0" -> {
                helper.setImageResource(R.id.grade_iv,R.mipmap.mine_vip0_icon)
            }
            "3" -> {
                helper.setImageResource(R.id.grade_iv,R.mipmap.mine_vip1_icon)
            }
            "4" -> {
                helper.setImageResource(R.id.grade_iv,R.mipmap.mine_vip2_icon)
            }
            "5" -> {
                helper.setImageResource(R.id.grade_iv,R.mipmap.mine_vip3_icon)
            }
            "6" -> {
                helper.setImageResource(R.id.grade_iv,R.mipmap.mine_vip4_icon)
            }
            "7" -> {
                helper.setImageResource(R.id.grade_iv,R.mipmap.mine_vip5_icon)
            }
            else -> helper.setImageDrawable(R.id.grade_iv, null)
        }
        // ImageLoader.getImageUrl builds the avatar URL from img, and the image is drawn with
        // rounded corners.
        ImageLoader.loadCornerHead(helper.getView(R.id.head_iv), ImageLoader.getImageUrl(resultDTO.img))
        helper.setText(R.id.name_tv, resultDTO.name)
        helper.setText(R.id.createtime_tv, resultDTO.createtime)
        // Converted to a string so the value is shown as text.
        helper.setText(R.id.number_tv,resultDTO.number.toString())

        var nameTV = helper.getView<TextView>(R.id.name_tv)
        var createtimeTV = helper.getView<TextView>(R.id.createtime_tv)

        // The DIN-Bold font is loaded from assets on every bind and applied to the name and
        // createtime views.
        val mTypeface = Typeface.createFromAsset(context.assets, "fonts/DIN-Bold.otf")
        nameTV.setTypeface(mTypeface)
        createtimeTV.setTypeface(mTypeface)

        var look_rel = helper.getView<LinearLayout>(R.id.look_rel)
        // The listener is set again on each bind, so a recycled row opens the record it currently
        // shows rather than an earlier one.
        look_rel.setOnClickListener {
            TeamDetailsActivity.actionStart(context,resultDTO.id)
        }

        helper.setText(R.id.vipName_tv,resultDTO.menuname)
    }
}
