/*
 * Draws the cart as one row per store, each row holding a nested vertical list of that store's
 * items drawn by OrderShopAdapter. Item rows show name, attribute text, image, quantity, price
 * with a campaign case, and a selection checkbox. Quantity buttons do not change data themselves;
 * they post EventBus events carrying item id, target quantity and row position for a receiver to
 * act on. Selection lives on each CartsDTO's choose flag, which the checkbox reads on bind and
 * toggles on click.
 */
package cn.lantarex.gcmc.app.cart

import android.graphics.Paint
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.cart.api.CartListApi
import cn.lantarex.gcmc.app.shopdetails.ShopDetailsActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.TFUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import java.util.ArrayList
import cn.lantarex.gcmc.app.utils.EventCode

class CartAdapter(data: MutableList<CartListApi.Bean>?) :
    BaseQuickAdapter<CartListApi.Bean, BaseViewHolder>(R.layout.cart_item, data) {
    override fun convert(helper: BaseViewHolder, resultDTO: CartListApi.Bean) {
        // The store name comes from the first item, so an empty carts list makes carts[0] throw.
        helper.setText(R.id.goods_sn_tv, resultDTO.carts[0].storeName)

        val recyclerView: RecyclerView = helper.getView(R.id.recyclerView_shop)
        // A single-span vertical staggered grid lays the items out as a plain vertical list.
        val shopLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.setLayoutManager(shopLayoutManager)


        val list: MutableList<CartListApi.Bean.CartsDTO> = resultDTO.carts
        // A new nested adapter is built on every bind and written to the shared companion field,
        // so that field refers to whichever store row was bound last.
        adapter = OrderShopAdapter(list, "")
        adapter?.animationEnable = true

        helper.getView<RecyclerView>(R.id.recyclerView_shop).adapter = adapter

    }

    companion object {
        /**
         * Shared by all CartAdapter instances and overwritten on each store row bind.
         */
        var adapter: OrderShopAdapter? = null
    }

    //嵌套adapter
    class OrderShopAdapter(data: MutableList<CartListApi.Bean.CartsDTO>, var sn: String) :
        BaseQuickAdapter<CartListApi.Bean.CartsDTO, BaseViewHolder>(R.layout.cart_shop_item, data) {
        protected override fun convert(
            helper: BaseViewHolder,
            resultDTO: CartListApi.Bean.CartsDTO,
        ) {
            helper.setText(R.id.product_title, resultDTO.getGoodsName())
            // 商品属性
            if (resultDTO.goods.goodsAttributes != null) {
                // The attribute label shows only when the goods has attributes and normsCartUtils
                // returns non-empty text; the cast throws ClassCastException if goodsAttr is not
                // an ArrayList.
                if (!TFUtils.normsCartUtils(resultDTO.goodsAttr as ArrayList<CartListApi.Bean.CartsDTO.GoodsAttrDTO>).isNullOrEmpty()) {
                    helper.setText(
                        R.id.smallType_name,
                        TFUtils.normsCartUtils(resultDTO.goodsAttr as ArrayList<CartListApi.Bean.CartsDTO.GoodsAttrDTO>)
                    )
                    helper.setVisible(R.id.smallType_name, true)
                } else {
                    helper.setVisible(R.id.smallType_name, false)
                }
            } else {
                helper.setVisible(R.id.smallType_name, false)
            }

            // Only the attribute whose id equals attrId supplies the picture. A null or empty pic
            // falls back to the goods image. With no match, the goods image is loaded.
            var picLoaded = false
            // The loop does not stop at a match, so if several attributes share attrId, each one
            // loads into the same view and the last decides the image.
            for (j in 0 until (resultDTO.goods.getGoodsAttributes()?.size ?: 0)) {
                if (resultDTO.attrId == resultDTO.goods.getGoodsAttributes().get(j).id) {
                    picLoaded = true
                    if (resultDTO.goods.getGoodsAttributes().get(j)
                            .getPic() == null || resultDTO.goods.getGoodsAttributes().get(j)
                            .getPic().length == 0
                    ) {
                        ImageLoader.loadAllCorner(
                            helper.getView(R.id.image),
                            resultDTO.goods.getImgPath()
                        )
                    } else {
                        ImageLoader.loadAllCorner(
                            helper.getView(R.id.image),
                            resultDTO.goods.getGoodsAttributes().get(j).getPic()
                        )
                    }

                }
            }
            if (!picLoaded) {
                ImageLoader.loadAllCorner(
                    helper.getView(R.id.image),
                    resultDTO.goods.getImgPath()
                )
            }

            helper.setText(R.id.number_buy_tv, resultDTO.quantity.toString())

            // Only campaign type "fast" shows the campaign price with the normal price struck
            // through; e.g. price 100 and campaign price 80 show 80 and a struck "¥100". Any other
            // type, or no campaign, shows price alone and hides both extra views.
            if (resultDTO.campaignInfo != null) {
                if (resultDTO.getCampaignInfo()?.getCampaignType() == "fast") {
                    helper.setText(
                        R.id.immedidate_price_tv,
                        resultDTO.getCampaignInfo()?.getCampaignPrice().toString()
                    )
                    helper.setText(R.id.old_price_tv, "¥" + resultDTO.price)
                    helper.setGone(R.id.old_price_tv, false)
                    helper.setGone(R.id.campaign_tv, false)
                    // Assigning flags replaces every paint flag with strike-through only, which
                    // clears anti-aliasing, so the next line turns it back on.
                    helper.getView<TextView>(R.id.old_price_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    helper.getView<TextView>(R.id.old_price_tv).paint.isAntiAlias = true
                } else {
                    helper.setText(R.id.immedidate_price_tv, resultDTO.price.toString())
                    helper.setGone(R.id.old_price_tv, true)
                    helper.setGone(R.id.campaign_tv, true)
                }
            } else {
                helper.setText(R.id.immedidate_price_tv, resultDTO.price.toString())
                helper.setGone(R.id.old_price_tv, true)
                helper.setGone(R.id.campaign_tv, true)
            }

            // Tapping the row opens product details for this goodsId with the argument 1.
            helper.getView<LinearLayout>(R.id.recyle_shop_line_layout)
                .setOnClickListener(View.OnClickListener {
                    val goodId: String = resultDTO.goodsId
                    ShopDetailsActivity.actionStart(context, goodId, 1)
                })

            // Bound views are recycled, so the checkbox is reset from the model on every bind.
            if (!resultDTO.isChoose()) {
                resultDTO.setChoose(false)
                helper.getView<CheckBox>(R.id.goods_name_check_box).setChecked(false)
            } else {
                resultDTO.setChoose(true)
                helper.getView<CheckBox>(R.id.goods_name_check_box).setChecked(true)
            }

            // Toggles the model flag and checkbox together, then posts cart_choose with empty
            // fields; the event carries no item, so a receiver must read the choose flags from the
            // list.
            helper.getView<CheckBox>(R.id.goods_name_check_box).setOnClickListener(View.OnClickListener {
                if (resultDTO.isChoose()) {
                    resultDTO.setChoose(false)
                    helper.getView<CheckBox>(R.id.goods_name_check_box).setChecked(false)
                } else {
                    resultDTO.setChoose(true)
                    helper.getView<CheckBox>(R.id.goods_name_check_box).setChecked(true)
                }
                EventBusUtil.sendEvent(EventTo(EventCode.cart_choose, "", "", ""))
            })
            helper.getView<ImageView>(R.id.number_miuns_img).setOnClickListener(View.OnClickListener {
                // Quantity cannot go below one: at 1 a toast shows instead; at 3 the event asks
                // for "2".
                if (resultDTO.quantity == 1) {
                    ToastUtils.show("最少选择一个库存")
                } else {
                    EventBusUtil.sendEvent(
                        EventTo(
                            EventCode.cart_change_num,
                            resultDTO.id,
                            (resultDTO.quantity - 1).toString(),
                            helper.position
                        )
                    )
                }
            })

            helper.getView<ImageView>(R.id.number_add_img).setOnClickListener(View.OnClickListener {
                // The target quantity is checked against stock: quantity 5 with stock 5 gives 6 >
                // 5 and a toast; quantity 4 sends "5". The local quantity is not changed here, so
                // the row updates only when rebound with new data.
                if (resultDTO.quantity + 1 > resultDTO.goods.stock) {
                    ToastUtils.show("没有这么多库存啦")
                } else {
                    EventBusUtil.sendEvent(
                        EventTo(
                            EventCode.cart_change_num,
                            resultDTO.id,
                            (resultDTO.quantity + 1).toString(),
                            helper.position
                        )
                    )
                }
            })
        }
    }
}
