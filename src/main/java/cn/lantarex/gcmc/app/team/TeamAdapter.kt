/*
 * Binds each primary-recommender entry to one team_item row. Every bind fills all the row's views
 * from that entry, so a recycled row keeps nothing from the entry it showed before. The row has
 * two click targets. The detail button resets the shared TeamUserActivity.topList to a single root
 * entry and then opens TeamUserActivity. The rest of the row opens TeamDetailsActivity for the
 * same id.
 */
package cn.lantarex.gcmc.app.team

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.team.api.TeamApi
import cn.lantarex.gcmc.app.utils.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TeamAdapter//在构造方法中传入一个列表对象,作为数据的源
    (data: MutableList<TeamApi.Bean.PrimaryRecommendersDTO>) :
    BaseQuickAdapter<TeamApi.Bean.PrimaryRecommendersDTO, BaseViewHolder>(
        R.layout.team_item, data
    ) {
    // BaseQuickAdapter calls this for every row it binds, including recycled rows.
    override fun convert(helper: BaseViewHolder, resultDTO: TeamApi.Bean.PrimaryRecommendersDTO) {
        ImageLoader.loadCornerHead(
            helper.getView(R.id.head_iv),
            ImageLoader.getImageUrl(resultDTO.img)
        )
        helper.setText(R.id.name_tv, resultDTO.name)
        helper.setText(R.id.createtime_tv, resultDTO.createtime)
        helper.setText(R.id.number_tv, resultDTO.number.toString())
        // Both branches set visibility. Without the else, a recycled row could keep the button
        // shown for an entry whose number is zero or negative.
        if (resultDTO.number > 0) {
            helper.setVisible(R.id.detailed_one_tv, true)
        } else {
            helper.setVisible(R.id.detailed_one_tv, false)
        }
        helper.getView<TextView>(R.id.name_tv).setTypeface(
            Typeface.createFromAsset(
                context.getAssets(),
                "fonts/DIN-Bold.otf"
            )
        );
        helper.getView<TextView>(R.id.createtime_tv).setTypeface(
            Typeface.createFromAsset(
                context.getAssets(),
                "fonts/DIN-Bold.otf"
            )
        );
        helper.getView<LinearLayout>(R.id.detailed_one_tv).setOnClickListener {
            // Clearing and then adding leaves the shared list with exactly one root entry before
            // the next screen opens. If topList is null, both steps are skipped but the activity
            // still starts.
            TeamUserActivity.topList?.clear()
            TeamUserActivity.topList?.add("我的团队");
            TeamUserActivity.actionStart(context, resultDTO.id,resultDTO.name)
        }
        // The id alone is passed. TeamDetailsActivity fetches everything else itself.
        helper.getView<LinearLayout>(R.id.team_view).setOnClickListener {
            TeamDetailsActivity.actionStart(context, resultDTO.id)

        }
        helper.setText(R.id.vip_name_tv, resultDTO.menuname)
        // Level "0" maps to vip0 and "3" to "7" map to vip1 to vip5. Any other value clears the
        // image.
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
