/*
 * Binds each team-group carousel entry into a banner card. The card shows up to two member
 * avatars, a member-name string cut to five characters, two server-provided texts and a join
 * button. onCreateHolder inflates the card and BannerViewHolder caches its views once. onBindView
 * fills them for each position. Pressing the button sends the entry's teamGroupId to the global
 * MeInterface.onTaskListener.
 */
package cn.lantarex.gcmc.app.shopdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.shopdetails.api.ShopDetailsApi
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MeInterface
import cn.lantarex.gcmc.app.utils.TFUtils

import com.youth.banner.adapter.BannerAdapter

class TeamBannerAdapter(mDatas: List<ShopDetailsApi.Bean.CampaignGoodsDTO.CarouselDTO>) : BannerAdapter<ShopDetailsApi.Bean.CampaignGoodsDTO.CarouselDTO, TeamBannerAdapter.BannerViewHolder>(mDatas) {

    /**
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = inflater.inflate(R.layout.taem_item_layout, parent, false)
        return BannerViewHolder(root)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Requires non-null data with a non-null teamMember list holding at least one member. Two or
     * more members show the first two avatars; otherwise only the first is shown and the second
     * view is hidden.
     */
    override fun onBindView(holder: BannerViewHolder, data: ShopDetailsApi.Bean.CampaignGoodsDTO.CarouselDTO?, position: Int, size: Int) {
        //加载团员头像
        if (data?.teamMember?.size!! > 1) {
            ImageLoader.loadTeamHead(holder.head_img, data.teamMember[0].img, 50)
            holder.head_img1.visibility = View.VISIBLE
            ImageLoader.loadTeamHead(holder.head_img1, data.teamMember[1].img, 50)
        } else {
            ImageLoader.loadTeamHead(holder.head_img, data.teamMember[0].img, 50)
            holder.head_img1.visibility = View.GONE
        }
        // If the joined names exceed five characters, the first five plus "......" are shown. For
        // example, "abcdefg" becomes "abcde......".
        if (TFUtils.ListToStringName(data.teamMember).length > 5) {
            holder.name_text.text = TFUtils.ListToStringName(data.teamMember).substring(0, 5) + "......"
        } else {
            holder.name_text.text = TFUtils.ListToStringName(data.teamMember)
        }
        holder.text.text = data.differenceNumberText
        holder.buy_num_tv_num_tv.text = data.teamNumsText
        // Each bind replaces the previous listener, so a recycled card always reports its current
        // entry. Nothing happens if onTaskListener is null.
        holder.go_bt.setOnClickListener {
            MeInterface.onTaskListener?.OnTaskRefresh(data.teamGroupId)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: String?)
    }

    /**
     * Views are looked up once per holder so that binds reuse them.
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView
        var go_bt: TextView
        var name_text: TextView
        var head_img: ImageView
        var head_img1: ImageView
        var buy_num_tv_num_tv: TextView

        init {
            text = itemView.findViewById(R.id.text)
            go_bt = itemView.findViewById(R.id.go_bt)
            name_text = itemView.findViewById(R.id.name_text)
            head_img = itemView.findViewById(R.id.head_img)
            head_img1 = itemView.findViewById(R.id.head_img1)
            buy_num_tv_num_tv = itemView.findViewById(R.id.buy_num_tv_num_tv)
        }
    }
}
