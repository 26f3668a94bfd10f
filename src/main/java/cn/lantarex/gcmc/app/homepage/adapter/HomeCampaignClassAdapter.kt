/*
 * Shows an operation zone as one or two banner images taken from item.detail, and routes a tap on
 * each image to a screen chosen by that entry. Entry 0 always fills image1; image2 appears only
 * when detail has exactly two entries. Each tap first checks isAutoComment, which opens the
 * campaign list. Otherwise linkType picks goods details, a web page, a goods list or the luck bag
 * screen.
 */
package cn.lantarex.gcmc.app.homepage.adapter

import android.widget.ImageView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.classshop.CategoryGoodsListActivity
import cn.lantarex.gcmc.app.homepage.ShopCampaignListActivity
import cn.lantarex.gcmc.app.homepage.api.HomePageApi
import cn.lantarex.gcmc.app.luckbag.LuckMainActivity
import cn.lantarex.gcmc.app.main.WebViewActivity
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.TFUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeCampaignClassAdapter(data: MutableList<HomePageApi.Bean.OperationZoneDTO>?) : BaseQuickAdapter<HomePageApi.Bean.OperationZoneDTO, BaseViewHolder>(R.layout.home_campaign_item, data) {

    /**
     * item.detail must hold at least one entry. Any size other than two uses only entry 0, so a
     * three-entry zone shows one image.
     */
    override fun convert(helper: BaseViewHolder, item: HomePageApi.Bean.OperationZoneDTO) {
        if (item.detail.size == 2) {
            ImageLoader.load(helper.getView(R.id.image1), item.detail[0].pic)
            ImageLoader.load(helper.getView(R.id.image2), item.detail[1].pic)
            // Both images are set shown or gone on every bind because rows are recycled.
            helper.setGone(R.id.image1, false)
            helper.setGone(R.id.image2, false)
        } else {
            ImageLoader.load(helper.getView(R.id.image1), item.detail[0].pic)
            helper.setGone(R.id.image1, false)
            helper.setGone(R.id.image2, true)
        }

        // A new listener replaces the old one on each bind and reads item.detail when the tap
        // happens.
        helper.getView<ImageView>(R.id.image1).setOnClickListener {
            if (item.detail[0].isAutoComment) {
                ShopCampaignListActivity.actionStart(context)
            } else {
                if (item.detail[0].linkType != null) {
                    // A null linkType, or a value not listed here, makes the tap do nothing.
                    when (item.detail[0].linkType) {
                        "goodsDetails" -> {
                            TFUtils.intentApp(item.detail[0].shopGoodsClassify, item.detail[0].linkInput, context, item.detail[0].fastJump, item.detail[0].shopName, item.detail[0].shopImg, item.detail[0].shopId)
                        }
                        "web" -> {
                            // Passes an empty string and the entry's linkInput.
                            WebViewActivity.actionStart(context, "", item.detail[0].linkInput)
                        }

                        "goodsList" -> {
                            CategoryGoodsListActivity.actionStart(context, item.detail[0].linkInput, item.detail[0].linkName, "goodsList")
                        }
                        "luckyBag" -> {
                            LuckMainActivity.actionStart(context)
                        }
                    }
                }
            }
        }

        // This listener is registered even when image2 is gone. It can only be tapped when detail
        // has two entries, so index 1 exists then.
        helper.getView<ImageView>(R.id.image2).setOnClickListener {
            // Same routing as image1, using entry 1.
            if (item.detail[1].isAutoComment) {
                ShopCampaignListActivity.actionStart(context)
            } else {
                if (item.detail[1].linkType != null) {
                    when (item.detail[1].linkType) {
                        "goodsDetails" -> {
                            TFUtils.intentApp(item.detail[1].shopGoodsClassify, item.detail[1].linkInput, context, item.detail[1].fastJump, item.detail[1].shopName, item.detail[1].shopImg, item.detail[1].shopId)
                        }
                        "web" -> {
                            WebViewActivity.actionStart(context, "", item.detail[1].linkInput)
                        }

                        "goodsList" -> {
                            CategoryGoodsListActivity.actionStart(context, item.detail[1].linkInput, item.detail[1].linkName, "goodsList")
                        }
                        "luckyBag" -> {
                            LuckMainActivity.actionStart(context)
                        }
                    }
                }
            }

        }
    }
}
