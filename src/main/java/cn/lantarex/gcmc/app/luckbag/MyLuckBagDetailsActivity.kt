/*
 * Shows one lucky bag record, fetched by the "id" extra, and lets the user bind it to an
 * organisation picked from a searchable bottom sheet. Each resume asks LuckBagViewModel for
 * details, and the details observer hands them to setData, which fills the views, lists the prizes
 * and stores recordId. The add-address row opens the sheet, where search results refill choosList
 * and tapping an entry writes the shared companion organId. Submit sends recordId and organId, and
 * the reply closes the sheet and reloads the details.
 */
package cn.lantarex.gcmc.app.luckbag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.luckbag.api.LuckDetailsApi
import cn.lantarex.gcmc.app.luckbag.viewmodel.LuckBagViewModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.view.CommonTextView
import cn.lantarex.gcmc.app.view.CustomLinearLayoutManager
import cn.lantarex.gcmc.app.view.NormalTextView
import cn.lantarex.gcmc.app.vip.api.VipOganApi
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog

class MyLuckBagDetailsActivity : BaseActivity() {
    private var vipViewModel: VipViewModel? = null
    private var dialog: BottomSheetDialog? = null
    private var adapter: ChooseVipItemAdapter? = null
    /**
     * Shared by reference with ChooseVipItemAdapter, so the search observer edits the same list
     * the sheet displays.
     */
    private var choosList: MutableList<VipOganApi.Bean> = ArrayList()
    private var luckBagViewModel: LuckBagViewModel? = null
    /**
     * Empty until the first details response arrives; a missing record or id becomes the text
     * "null" through toString.
     */
    var recordId: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_my_luck_bag_details
    }

    override fun init(savedInstanceState: Bundle?) {
        (findViewById<View>(R.id.title_center_textview) as TextView).setText("福袋详情")
        vipViewModel = ViewModelProvider(this).get(VipViewModel::class.java)
        luckBagViewModel = ViewModelProvider(this).get(LuckBagViewModel::class.java)
        // Registers the details observer here, before onResume makes the first request, so the
        // first response is not missed.
        initObserve()
        findViewById<View>(R.id.title_left_imageview).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.add_address_ly).setOnClickListener {
            showBottomSheetDialog()
        }

        // The adapter is null until the sheet has been opened once; before that only choosList is
        // refilled.
        vipViewModel?.vipOganSearchLiveData
            ?.observe(
                this,
                Observer {
                    choosList.clear()
                    vipViewModel?.vipOganSearchLiveData?.value?.let { choosList.addAll(it) }
                    adapter?.setList(choosList)
                })

        // Emits after a submit: the sheet closes and details reload with the stored recordId, so
        // the store section shows the new binding.
        luckBagViewModel?.organApiLiveData
            ?.observe(this, Observer {
                dialog?.dismiss()
                luckBagViewModel?.initDataLuckDetailsLiveData(this, recordId)
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen refreshes after returning from another screen; a
        // missing "id" extra is sent as the text "null".
        luckBagViewModel?.initDataLuckDetailsLiveData(this, (intent.getStringExtra("id")).toString())
    }

    private fun initObserve() {
        luckBagViewModel?.luckDetailsLiveData
            ?.observe(this, Observer { setData(luckBagViewModel?.luckDetailsLiveData?.value) })
    }

    private fun setData(value: LuckDetailsApi.Bean?) {
        recordId= value?.campaignBagRecord?.id.toString()
        (findViewById<View>(R.id.goodsName_tv) as TextView).setText(value?.campaignBagRecord?.bagName)
        (findViewById<View>(R.id.price_tv) as TextView).setText("实付:¥" + value?.campaignBagRecord?.payPrice)
        // The layout manager and adapter are replaced on each details update rather than reused.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = StaggeredGridLayoutManager(
            1, StaggeredGridLayoutManager.VERTICAL
        )
        // When detailVOList is null the adapter is null, and assigning it empties the list.
        val adapter: ShopAdapter? = value?.campaignBagRecord?.detailVOList?.let { ShopAdapter(it) }
        adapter?.animationEnable = true
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Without storeInfo only the add-address row shows; with storeInfo that row is hidden, and
        // the store block shows unless the first name is the placeholder.
        if (value?.storeInfo == null) {
            findViewById<LinearLayout>(R.id.add_address_ly).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.store_ly).visibility = View.GONE
        } else {
            // Requires parentNameAll to be non-null and non-empty whenever storeInfo is present;
            // otherwise this line throws.
            if (value.storeInfo?.parentNameAll!![0] == "暂无门店信息") {
                findViewById<LinearLayout>(R.id.store_ly).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.store_ly).visibility = View.VISIBLE
                (findViewById<View>(R.id.first_tv) as CommonTextView).setText(
                    TFUtils.ListToStringScan(
                        value.storeInfo?.parentNameAll
                    )
                )
                // A null address or phone leaves only the label text.
                if (value.storeInfo?.address == null) {
                    (findViewById<View>(R.id.shop_address_tv) as CommonTextView).setText("公司地址：")
                } else {
                    (findViewById<View>(R.id.shop_address_tv) as CommonTextView).setText("公司地址：" + value.storeInfo?.address)
                }
                if (value.storeInfo?.phone == null) {
                    (findViewById<View>(R.id.shop_phone_tv) as CommonTextView).setText("联系方式：")
                } else {
                    (findViewById<View>(R.id.shop_phone_tv) as CommonTextView).setText("联系方式：" + value.storeInfo?.phone)
                }
            }
            findViewById<LinearLayout>(R.id.add_address_ly).visibility = View.GONE
        }
    }


    private fun showBottomSheetDialog() {
        // Each tap builds a new dialog and adapter and clears organId, so a selection from an
        // earlier opening is not submitted.
        dialog = BottomSheetDialog(this)
        organId = ""
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_choose_luck_mechanism, null)
        val recyclerView: RecyclerView = view.findViewById(R.id.rlContent)
        val nameEt: EditText = view.findViewById(R.id.editor)
        val searchButton: Button = view.findViewById(R.id.search_button)
        searchButton.setOnClickListener{ vipViewModel?.initDataVipOgaSearch(this, nameEt.text.toString()) }
        recyclerView.layoutManager = CustomLinearLayoutManager(
            1, LinearLayoutManager.VERTICAL
        )
        // The adapter wraps choosList, which is cleared after show(), so the sheet opens empty
        // until a search result arrives.
        adapter = ChooseVipItemAdapter(choosList)
        adapter!!.animationEnable = false
        recyclerView.adapter = adapter
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setContentView(view)
        dialog?.show()
        choosList.clear()
        adapter?.notifyDataSetChanged()
        view.findViewById<ImageView>(R.id.close_img).setOnClickListener {
            dialog?.dismiss()
        }

        // Sends whatever organId holds. It lives in the companion object and is cleared each time
        // this dialog opens.
        view.findViewById<Button>(R.id.submit_button).setOnClickListener {
            luckBagViewModel?.initDataOrganLiveData(this, recordId, organId)
        }

        // organId takes the id of the row at position, or "null" if that id is null.
        adapter?.setOnItemClickListener { _, _, position ->
            organId = choosList[position]?.id.toString()
        }

    }


    /**
     * Each row shows the goods name, the open time and a rounded image; the given list is cast to
     * MutableList for the base adapter.
     */
    class ShopAdapter(data: List<LuckDetailsApi.Bean.CampaignBagRecordDTO.DetailVOListDTO>) :
        BaseQuickAdapter<LuckDetailsApi.Bean.CampaignBagRecordDTO.DetailVOListDTO, BaseViewHolder>(
            R.layout.luck_shop_item,
            data as MutableList<LuckDetailsApi.Bean.CampaignBagRecordDTO.DetailVOListDTO>
        ) {
        override fun convert(
            helper: BaseViewHolder,
            resultDTO: LuckDetailsApi.Bean.CampaignBagRecordDTO.DetailVOListDTO
        ) {
            helper.getView<NormalTextView>(R.id.title).setAdaptiveText(resultDTO.goodsName)
            helper.setText(
                R.id.time_tv,
                "开奖时间：" + resultDTO.openTime
            )
            ImageLoader.loadAllCorner(
                helper.getView(R.id.image),
                resultDTO.goodsImgPath
            )
        }
    }

    class ChooseVipItemAdapter(data: MutableList<VipOganApi.Bean>) :
        BaseQuickAdapter<VipOganApi.Bean, BaseViewHolder>(R.layout.choose_vip_luck_item, data) {
        /**
         * Position of the highlighted row; -1 means none.
         */
        private var lastPressIndex = -1

        /**
         * A new result list drops the highlight and organId, so an id from the old list cannot be
         * submitted.
         */
        override fun setList(list: Collection<VipOganApi.Bean>?) {
            lastPressIndex = -1
            organId = ""
            super.setList(list)
        }

        override fun convert(helper: BaseViewHolder, item: VipOganApi.Bean) {
            // The selection is applied during binding. For example, tapping row 2 sets
            // lastPressIndex to 2, the full rebind reaches row 2, and that binding writes its id
            // into organId.
            if (helper.position == lastPressIndex) {
                helper.getView<TextView>(R.id.text)
                    .setBackgroundResource(R.drawable.luck_choose_radius_bg)
                organId = item.id.toString()
            } else {
                helper.getView<TextView>(R.id.text)
                    .setBackgroundResource(R.drawable.gray_input_radius_bg)
            }
            helper.getView<TextView>(R.id.text).setOnClickListener {
                // The position is read when the click happens, not when the row is bound.
                lastPressIndex = helper.position
                notifyDataSetChanged()
            }
            helper.setText(R.id.text, item.name)
        }

    }


    companion object{
        /**
         * Static state, so it outlives any single activity instance and is written by the dialog,
         * its item listener and ChooseVipItemAdapter.
         */
        var organId:String= ""
        fun actionStart(context: Context, id:String) {
            // Logged-out users are sent to the login screen with an empty argument instead of the
            // details screen.
            if (MMKVConstant.isUserLoginState() == true) {
                val intent: Intent = Intent(context, MyLuckBagDetailsActivity::class.java)
                intent.putExtra("id", id)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context,"")
            }
        }
    }
}
