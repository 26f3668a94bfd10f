/*
 * Walks the user through picking an organization level by level in a bottom-sheet list, then
 * submits the pick together with the order number passed in at launch. Each tap sets `type` and
 * opens the sheet, which asks VipViewModel for the matching list. LiveData observers refill
 * `choosList`, the list the adapter shows, and an item click stores the chosen ids, updates the
 * labels and sets `go_region_tv` to the next step's text. When that text is the final-step string,
 * a tap calls `initDataSetOrganization`, and its LiveData reply sends a refresh event and opens
 * MainActivity on tab 0.
 */
package cn.lantarex.gcmc.app.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.view.CustomLinearLayoutManager
import cn.lantarex.gcmc.app.vip.api.VipOganApi
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.activity_choose_mechanism.*
import cn.lantarex.gcmc.app.utils.EventCode

/**
 * Gets its layout and event-bus registration from BaseActivity through the overrides below, and
 * does its setup in `init`.
 */
class ChooseMechanismActivity : BaseActivity() {

    /**
     * Assigned in `init`, so every call goes through `?.`.
     */
    private var vipViewModel: VipViewModel? = null
    /**
     * Chooses both which list the sheet loads (1 to 4) and which branch the item click handler
     * takes, so it must be set before `showBottomSheetDialog` runs.
     */
    private var type = 0
    private var dialog: BottomSheetDialog ?= null
    private var adapter:ChooseVipItemAdapter ?= null
    /**
     * Set only when a group is picked (type 1) and reused by every later region or child load.
     */
    private var typeId = ""
    /**
     * Always the most recently picked item; these two values are what the final step submits.
     */
    private var organizationId = ""
    private var organizationname = ""
    private var orderNum = ""
    /**
     * Shared by the observers, which refill it, the adapter, which displays it, and the click
     * handler, which reads it by position, so a clicked position always refers to the latest
     * loaded list.
     */
    private var choosList: MutableList<VipOganApi.Bean> ?= mutableListOf()


    override fun init(savedInstanceState: Bundle?) {

        // If the extra is absent, `toString()` on the null result gives the text "null", not an
        // empty string.
        orderNum = intent.getStringExtra("orderNum").toString()

        vipViewModel = ViewModelProvider(this).get(VipViewModel::class.java)

        title_left_imageview.setOnClickListener {
            finish()
        }
        go_choose_ly.setOnClickListener{
            type = 1
            showBottomSheetDialog()
        }

        go_region_ly.setOnClickListener{

            // The label's current text acts as the step state, since the item click handler writes
            // one of these fixed strings into it.
            val text = go_region_tv.text
            if(text == "点击选择地区"){
                type = 2
                showBottomSheetDialog()
            }else if(text == "点击选择公司"){
                type = 3
                showBottomSheetDialog()
            }else if(text == "点击选择会员店"){
                type = 4
                showBottomSheetDialog()
            }else if(text == "去逛逛"){
                // Final step; the result comes back through `vipSetOrganizationLiveData` below.
                vipViewModel?.initDataSetOrganization(activity = this,organizationname,organizationId,orderNum)

            }
        }

        // Fires on any value, because the observer never looks at the payload.
        vipViewModel?.vipSetOrganizationLiveData?.observe(
            this, Observer {
                EventBusUtil.sendEvent(EventTo(EventCode.refresh_mine, "", "", ""))
                val intent = Intent(this,MainActivity::class.java)
                intent.putExtra(MainActivity.TABINDEX,0)
                startActivity(intent)
            }
        )

        vipViewModel?.vipOganLiveData?.observe(
            this, Observer {
                choosList?.clear()
                // Replaces the contents instead of appending, so the adapter, which holds this
                // same list, shows only the newest response.
                vipViewModel?.vipOganLiveData?.value?.let { choosList?.addAll(it) }
                adapter?.setList(choosList)
            }
        )

        vipViewModel?.vipOganSearchLiveData?.observe(
            this, Observer {
                choosList?.clear()
                vipViewModel?.vipOganSearchLiveData?.value?.let { choosList?.addAll(it) }
                adapter?.setList(choosList)
            }
        )

    }



    private fun showBottomSheetDialog(){
        // A new dialog and a new adapter are built on every open, and both fields are overwritten
        // with them.
        dialog = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_mechanism, null)
        val recyclerView: RecyclerView = view.findViewById(R.id.list_list)
        val searchEdt:EditText = view.findViewById(R.id.search_edt)

        // Forces type 1, so a tap on a search result takes the group branch and sets `typeId`.
        view.findViewById<Button>(R.id.search_button).setOnClickListener{
            type = 1
            vipViewModel?.initDataVipOgaSearch(this,searchEdt.text.toString())
        }

        // The type set before opening picks the list: 1 loads group types, 2 loads first-level
        // organizations under typeId, 3 and 4 load child organizations under typeId and organizationId.
        when (type) {
            1 -> {
                vipViewModel?.initDataVipOga(this,"ogantype")
            }
            2 -> {
                vipViewModel?.initDataVipFirstOgaSearch(this,typeId)
            }
            3 -> {
                vipViewModel?.initDataVipSonOgaSearch(this,typeId,organizationId)
            }
            4 -> {
                //会员店
                vipViewModel?.initDataVipSonOgaSearch(this,typeId,organizationId)
            }
        }


        recyclerView.layoutManager = CustomLinearLayoutManager(1, RecyclerView.VERTICAL)
        adapter = ChooseVipItemAdapter(choosList)
        adapter?.animationEnable = false
        recyclerView.adapter = adapter
        // Together with no close button, the sheet goes away only when an item click calls
        // `dismiss`.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setContentView(view)
        dialog?.show()

        //进行一个点击事件
        adapter?.setOnItemClickListener{_,_,position ->
            //逻辑判断
            if(type == 1){
                //集团
                first_ly.visibility = View.GONE
                two_ly.visibility = View.VISIBLE
                first_tv.text = choosList?.get(position)?.name
                go_region_tv.text = "点击选择地区"
                // Example: picking a group that is not a member shop sets the region prompt, so
                // the next `go_region_ly` tap sets type 2 and loads first-level organizations for
                // this `typeId`.
                typeId = choosList?.get(position)?.type.toString()
                organizationId = choosList?.get(position)?.id.toString()
                organizationname = choosList?.get(position)?.name.toString()
                // A member shop skips the remaining levels: the label switches to the final-step
                // text, so the next tap submits this item's id and name.
                if(choosList?.get(position)?.isIsVipshop == true){
                    go_region_tv.text = "去逛逛"
                    last_ly.visibility = View.VISIBLE

                    first_tv.text = choosList?.get(position)?.name
                    shop_phone_tv.text = choosList?.get(position)?.phone
                    shop_address_tv.text = choosList?.get(position)?.address

                }

                dialog?.dismiss()
            }else if(type == 2){
                //地区
                first_ly.visibility = View.GONE
                two_ly.visibility = View.VISIBLE
                two_tv.text = choosList?.get(position)?.name
                go_region_tv.text = "点击选择公司"
                organizationId = choosList?.get(position)?.id.toString()
                organizationname = choosList?.get(position)?.name.toString()

                if(choosList?.get(position)?.isIsVipshop == true){
                    go_region_tv.text = "去逛逛"
                    last_ly.visibility = View.VISIBLE

                    two_tv.text = choosList?.get(position)?.name
                    shop_phone_tv.text = "联系方式："+ choosList?.get(position)?.phone
                    shop_address_tv.text = "公司地址："+ choosList?.get(position)?.address
                }

                dialog?.dismiss()

            }else if(type ==3 || type == 4){
                first_ly.visibility = View.GONE
                two_ly.visibility = View.VISIBLE
                val text = three_tv.text
                // Only the first child pick fills `three_tv`, so picks at deeper levels leave it
                // unchanged.
                if(text.isNullOrEmpty()){
                    three_tv.text = choosList?.get(position)?.name
                }

                organizationId = choosList?.get(position)?.id.toString()
                organizationname = choosList?.get(position)?.name.toString()

                if(choosList?.get(position)?.isIsVipshop == true){
                    go_region_tv.text = "去逛逛"
                    dialog?.dismiss()
                    last_ly.visibility = View.VISIBLE
                    if(!choosList?.get(position)?.name.isNullOrEmpty()){
                        four_tv.text = "会员店：" + choosList?.get(position)?.name
                    }
                    if(!choosList?.get(position)?.phone.isNullOrEmpty()){
                        shop_phone_tv.text = "联系方式：" + choosList?.get(position)?.phone
                    }
                    if(!choosList?.get(position)?.address.isNullOrEmpty()){
                        shop_address_tv.text = "公司地址：" + choosList?.get(position)?.address
                    }

                }else{
                    // Not a member shop: load its children into the still-open dialog; type stays
                    // 3 or 4, so the next click comes back to this branch.
                    go_region_tv.text = "点击选择会员店"
                    // The reply refills `choosList` through the observer, so the open sheet shows
                    // the children in place.
                    vipViewModel?.initDataVipSonOgaSearch(this,typeId,organizationId)

                }

            }
        }


    }

    override fun receiveEvent(event: EventTo<*>) {
        // Has no branches, so received events are ignored.
        when (event.code) {

        }
    }

    override fun isRegisterEventBus() = true

    override fun getLayoutId() = R.layout.activity_choose_mechanism


    companion object{
        /**
         * Starts this screen with the `orderNum` that `init` reads back and passes to the final
         * submit.
         */
        fun actionStart(context: Context, orderNum:String){
            val intent = Intent(context,ChooseMechanismActivity::class.java)
            intent.putExtra("orderNum",orderNum)
            context.startActivity(intent)
        }
    }

}
