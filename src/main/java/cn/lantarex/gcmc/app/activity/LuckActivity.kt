/*
 * Drives a lucky-draw screen: a prize wheel whose stopping point comes from a server turntable
 * result, plus two switchable lists of past prizes and invitation records. Two view models feed it
 * through LiveData observers registered in init. The main-data observer refills both lists through
 * setData. Every finished spin, confirmed store choice or accepted invite code asks for the main
 * data again, as does each onResume. A draw runs rotateBefore, then the turntable request, its
 * observer, startRotate and rotateEnd, while the companion flag isStart blocks overlapping
 * requests. A win opens a store picker whose chosen id is submitted together with the winning
 * recordId.
 */
package cn.lantarex.gcmc.app.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.activity.api.LuckMainApi
import cn.lantarex.gcmc.app.activity.viewmodel.ActivityViewModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.AlertDialogImage
import cn.lantarex.gcmc.app.view.AlertDialogSucceedImage
import cn.lantarex.gcmc.app.view.CustomLinearLayoutManager
import cn.lantarex.gcmc.app.view.WheelSurfView
import cn.lantarex.gcmc.app.vip.api.VipOganApi
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cretin.www.wheelsruflibrary.listener.RotateListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.ToastUtils

import okhttp3.Call

import org.xutils.view.annotation.Event

class LuckActivity : BaseActivity() {
    private var rafflesAdapter: RafflesAdapter? = null
    private var recommendAdapter: RecommendAdapter? = null
    private var vipViewModel: VipViewModel? = null
    private var activityViewModel: ActivityViewModel? = null
    var shopName = ""
    var shopImg = ""
    /**
     * Set only from a winning turntable result and sent with organId when the store picker is
     * submitted.
     */
    var recordId = ""
    var isRafflesPower = false
    /**
     * True when the latest turntable result is a win; rotateEnd reads it to choose between the
     * prize dialog and the no-prize dialog.
     */
    var isRafflesFlag = false
    /**
     * Backing lists for the prize and invitation adapters; setData clears and refills them on
     * every main-data update.
     */
    private var rafflesList: MutableList<LuckMainApi.Bean.RafflesListDTO> = ArrayList()
    private var recommendList: MutableList<LuckMainApi.Bean.RecommendListDTO> = ArrayList()
    private var adapter: ChooseVipItemAdapter? = null
    /**
     * Kept as fields so the organ and recommend-code observers in init can dismiss the open sheet
     * once the server accepts the choice or code.
     */
    private var dialog: BottomSheetDialog? = null
    private var dialogInvite: BottomSheetDialog? = null
    /**
     * Shared by the search observer, the store adapter and the item click listener, which reads
     * the clicked row from it by position.
     */
    private var choosList: MutableList<VipOganApi.Bean> = ArrayList()

    override fun init(savedInstanceState: Bundle?) {
        vipViewModel = ViewModelProvider(this)[VipViewModel::class.java]
        activityViewModel = ViewModelProvider(this)[ActivityViewModel::class.java]
        // Installs the wheel listener before the observers below are registered. No spin can begin
        // until the user taps the wheel.
        luckMain()
        // 滑动处理
        scrollViewChange()
        // Fires for each main-data response, including the reloads triggered after a spin, a store
        // choice, an invite code or onResume.
        activityViewModel?.luckMainApiLiveData?.observe(this) {
            setData(activityViewModel?.luckMainApiLiveData?.value)
        }
        findViewById<RecyclerView>(R.id.prize_recyclerView).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rafflesAdapter = RafflesAdapter(rafflesList)
        rafflesAdapter!!.animationEnable = true
        findViewById<RecyclerView>(R.id.prize_recyclerView).adapter = rafflesAdapter
        findViewById<RecyclerView>(R.id.invite_recyclerView).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recommendAdapter = RecommendAdapter(recommendList)
        recommendAdapter!!.animationEnable = true
        findViewById<RecyclerView>(R.id.invite_recyclerView).adapter = recommendAdapter

        // Replaces the picker rows with the search result, leaving the list empty when the result
        // is null. adapter stays null until the picker has been opened once.
        vipViewModel?.vipOganSearchLiveData?.observe(this) {
            choosList.clear()
            if (vipViewModel?.vipOganSearchLiveData?.value != null) choosList.addAll(vipViewModel?.vipOganSearchLiveData?.value!!)
            adapter?.setList(choosList)
        }

        activityViewModel?.organApiLiveData?.observe(this) {
            dialog?.dismiss()
            activityViewModel?.initLuckMainLiveData(this)
        }
        activityViewModel?.recommendCodeApiLiveData?.observe(this){
            dialogInvite?.dismiss()
            activityViewModel?.initLuckMainLiveData(this)
        }
        // Cleared here and set in onDestroy. The dialog branches in luckMain check it so that no
        // dialog is built for a destroyed screen.
        isCloneActivity = false
    }

    /**
     * 显示机构列表
     */
    private fun showBottomSheetDialog() {
        // A new sheet and a new adapter are built on each call, so the highlighted row
        // (lastPressIndex) always starts at -1, meaning nothing is selected.
        dialog = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_luck_mechanism, null)
        val rlContent = view.findViewById<RecyclerView>(R.id.rlContent)
        val editor = view.findViewById<EditText>(R.id.editor)
        view.findViewById<Button>(R.id.search_button).setOnClickListener {
            vipViewModel?.initDataVipOgaSearch(this, editor.text.toString())
        }
        rlContent.layoutManager = CustomLinearLayoutManager(1, RecyclerView.VERTICAL)
        adapter = ChooseVipItemAdapter(choosList)
        adapter!!.animationEnable = false
        rlContent.adapter = adapter
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setContentView(view)
        dialog!!.show()
        // Clearing the rows and organId after showing means a stale search result or a store
        // picked earlier is never submitted; submit then sends an empty organId until a row is
        // tapped.
        choosList.clear()
        organId = ""
        adapter!!.notifyDataSetChanged()
        view.findViewById<ImageView>(R.id.close_img).setOnClickListener {
            dialog?.dismiss()
        }
        view.findViewById<Button>(R.id.submit_button).setOnClickListener {
            // On success the organApiLiveData observer in init dismisses this sheet and reloads
            // the main data.
            activityViewModel?.initDataOrganLiveData(this,recordId,organId)
        }
        // Writes the same companion organId that ChooseVipItemAdapter.convert writes when it
        // redraws the highlighted row.
        adapter!!.setOnItemClickListener { _, _, position -> organId = choosList[position]?.id.toString() }
    }

    /**
     * 设置首页基本数据
     */
    private fun setData(bean: LuckMainApi.Bean?) {
        // The counts come from the bean passed in, while the lists below re-read the LiveData
        // value, which is the same object the observer received. A null bean shows the text
        // "null".
        findViewById<TextView>(R.id.rafflesNum_tv).text = bean?.rafflesNum.toString()
        findViewById<TextView>(R.id.recommendNum_tv).text = bean?.recommendNum.toString()
        // 抽奖记录
        rafflesList.clear()
        if (activityViewModel?.luckMainApiLiveData !=null && activityViewModel?.luckMainApiLiveData?.value!=null && activityViewModel?.luckMainApiLiveData?.value?.rafflesList!= null) {
            rafflesList.addAll(activityViewModel?.luckMainApiLiveData!!.value!!.rafflesList!!)
        }
        // An empty result shows the shared empty layout instead of calling setList.
        if (rafflesList.isEmpty()) {
            addEmptyView(rafflesAdapter!!, true)
        } else {
            rafflesAdapter?.setList(rafflesList)
        }
        recommendList.clear()
        if (activityViewModel?.luckMainApiLiveData !=null && activityViewModel?.luckMainApiLiveData?.value!=null && activityViewModel?.luckMainApiLiveData?.value?.recommendList!= null) {
            recommendList.addAll(activityViewModel?.luckMainApiLiveData!!.value!!.recommendList!!)
        }
        if (recommendList.isEmpty()) {
            addReEmptyView(recommendAdapter!!, true)
        } else {
            recommendAdapter?.setList(recommendList)
        }
    }
    private var isCloneActivity = false
    /**
     * Marks the screen as gone before any late turntable response or spin end tries to open a
     * dialog on it.
     */
    override fun onDestroy() {
        super.onDestroy()
        isCloneActivity = true
        // A draw left unanswered or unfinished here must not lock the wheel of the next screen.
        isStart = false
    }
    private fun luckMain() {
        findViewById<WheelSurfView>(R.id.wheelSurfView).setRotateListener(object : RotateListener {
            override fun rotateBefore(goImg: ImageView) {
                // isStart lives in the companion object, so it is shared by every LuckActivity
                // instance. It is set here and again in the turntable observer before the result
                // arrives, so repeated taps send no second turntable request until rotateEnd, the
                // no-permission branch or onDestroy clears it.
                if(!isStart){
                    activityViewModel?.initDataTurntableLiveData(this@LuckActivity,findViewById<WheelSurfView>(R.id.wheelSurfView))
                    activityViewModel?.turntableApiLiveData?.observe(this@LuckActivity){
                        isRafflesFlag = activityViewModel?.turntableApiLiveData?.value?.isRaffles!!
                        isRafflesPower = activityViewModel?.turntableApiLiveData?.value?.isRafflesPower!!
                        // When there is no draw permission the wheel never turns, so rotateEnd
                        // does not run. That is why this branch has to clear isStart itself.
                        if(isRafflesPower){
                            if (isRafflesFlag) {
                                recordId = activityViewModel?.turntableApiLiveData?.value?.recordId!!
                                // A win stops the wheel at the slot that getRotate picks for the
                                // prize level. A loss always stops at slot 5.
                                findViewById<WheelSurfView>(R.id.wheelSurfView).startRotate(
                                    getRotate(
                                        activityViewModel?.turntableApiLiveData?.value?.
                                            goodsLevel
                                    )
                                )
                                shopImg = activityViewModel?.turntableApiLiveData?.value?.goodsImgPath.toString()
                                shopName = activityViewModel?.turntableApiLiveData?.value?.goodsName.toString()
                            } else {
                                findViewById<WheelSurfView>(R.id.wheelSurfView).startRotate(5)
                            }
                            isStart = true
                        }else{
                            if (!isCloneActivity){
                                AlertDialogImage(this@LuckActivity).builder().setMsg(R.mipmap.luck_bg10)
                                    .setMsgCenter(R.mipmap.luck_bg12)
                                    .setNegativeButton(""){
                                        // The negative button leads to the invitation code screen,
                                        // which is how the user can earn draw permission from this
                                        // dialog.
                                        InvitationCodeActivity.actionStart(this@LuckActivity)
                                    }
                                    .setPositiveButton(""){
                                    }.show()
                            }
                            isStart = false
                        }
                    }
                    isStart = true
                }
            }

            override fun rotating(valueAnimator: ValueAnimator) {

            }
            // Runs when the wheel stops, and is reached only after startRotate was called from a
            // result that had draw permission.
            override fun rotateEnd(position: Int, des: String) {

                if(isRafflesFlag){
                    if (!isCloneActivity){
                        AlertDialogSucceedImage(this@LuckActivity)
                            .builder()
                            .setTitle("")
                            .setMsgCenter("恭喜你，抽中$shopName" )
                            .setMsg(shopImg)
                            .setNegativeButton("选择领奖门店") { showBottomSheetDialog() }
                            .show()
                    }
                }else{
                    if (!isCloneActivity){
                        AlertDialogImage(this@LuckActivity).builder().setMsg(R.mipmap.luck_bg6)
                            .setNegativeButton("")
                            {

                            }.show()
                    }
                }
                // Clears the lock so the next tap can draw again, and reloads the main data so the
                // counts and the prize list include this draw.
                isStart = false
                activityViewModel?.initLuckMainLiveData(this@LuckActivity)
            }
        })
    }

    /**
     * 显示邀请码输入框
     */
    private fun showBottomInviteCodeDialog() {
        dialogInvite = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_luck_invite, null)
        val editor = view.findViewById<EditText>(R.id.editor)
        view.findViewById<Button>(R.id.search_button).setOnClickListener {
            // An empty code only shows a toast and sends no request. On success the
            // recommendCodeApiLiveData observer dismisses this sheet.
            if (editor.text.toString().isNotEmpty()) {
                activityViewModel?.initDataRecommendCodeLiveData(this,editor.text.toString())
            } else {
                ToastUtils.show("请输入邀请码")
            }
        }
        view.findViewById<ImageView>(R.id.close_img).setOnClickListener {
            dialogInvite?.dismiss()
        }
        dialogInvite!!.setCanceledOnTouchOutside(true)
        dialogInvite!!.setContentView(view)
        dialogInvite!!.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_luck
    }

    /**
     * xUtils binds clicks on each listed view id to onClickEvent.
     */
    @Event(
        R.id.invitation_bt,
        R.id.invite_code_input_tv,
        R.id.invite_ly,
        R.id.rule_tv,
        R.id.other_tv,
        R.id.prize_ly,
        R.id.back_img,
    )
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.back_img -> finish()
            R.id.other_tv -> AlertDialogImage(this).builder().setMsg(R.mipmap.luck_bg16)
                .setNegativeButton("")
                {

                }.show()
            R.id.invite_code_input_tv -> showBottomInviteCodeDialog()
            // Switches to the invitation tab. The indicators use INVISIBLE so they keep their
            // space, while the hidden list uses GONE so it takes no room in the scroll view.
            R.id.invite_ly -> {
                findViewById<TextView>(R.id.invite_tv).setTextColor(Color.parseColor("#A02600"))
                findViewById<TextView>(R.id.prize_tv).setTextColor(Color.parseColor("#333333"))
                findViewById<View>(R.id.invite_view).visibility = View.VISIBLE
                findViewById<View>(R.id.prize_view).visibility = View.INVISIBLE
                findViewById<RecyclerView>(R.id.invite_recyclerView).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.prize_recyclerView).visibility = View.GONE
            }
            R.id.prize_ly -> {
                findViewById<TextView>(R.id.invite_tv).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.prize_tv).setTextColor(Color.parseColor("#A02600"))
                findViewById<View>(R.id.prize_view).visibility = View.VISIBLE
                findViewById<View>(R.id.invite_view).visibility = View.INVISIBLE
                findViewById<RecyclerView>(R.id.prize_recyclerView).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.invite_recyclerView).visibility = View.GONE
            }
            R.id.rule_tv -> RuleActivity.actionStart(this)
            R.id.invitation_bt -> InvitationCodeActivity.actionStart(this)
        }
    }

    /**
     * 添加无邀请记录的空布局
     */
    private fun addReEmptyView(adapter: RecommendAdapter, isScroll: Boolean) {
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(emptyView)
        adapter.notifyDataSetChanged()
    }

    /**
     * 添加无抽奖记录的空布局
     */
    private fun addEmptyView(adapter: RafflesAdapter, isScroll: Boolean) {
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_custom_empty_data, null)
        adapter.setEmptyView(emptyView)
        adapter.notifyDataSetChanged()
    }


    /**
     * Single-choice list: lastPressIndex holds the tapped layout position, and a tap triggers a
     * full redraw so the old highlight clears and the new one is drawn.
     */
    class ChooseVipItemAdapter(data: MutableList<VipOganApi.Bean>) :
        BaseQuickAdapter<VipOganApi.Bean, BaseViewHolder>(R.layout.choose_vip_luck_item, data) {
        private var lastPressIndex = -1
        override fun convert(holder: BaseViewHolder, item: VipOganApi.Bean) {
            if (holder.layoutPosition == lastPressIndex) {
                holder.getView<TextView>(R.id.text).setBackgroundResource(R.drawable.luck_choose_radius_bg)
                // As a nested class it has no outer instance, so it writes the selected id through
                // the companion organId, and does so on every redraw of the highlighted row.
                organId = item.id.toString()
            } else {
                holder.getView<TextView>(R.id.text).setBackgroundResource(R.drawable.gray_input_radius_bg)
            }
            holder.getView<TextView>(R.id.text).setOnClickListener {
                lastPressIndex = holder.layoutPosition
                notifyDataSetChanged()
            }
            holder.setText(R.id.text, item.name)
        }
    }

    /***
     * 根据奖品等级获取转盘停止位置
     * @param goodsLevel 奖品等级
     */
    fun getRotate(goodsLevel: Int?): Int {
        // Maps a prize level to the wheel slot passed to startRotate. For example, level 3 returns
        // 4 and level 99 returns 1. A null or unlisted level keeps 5, the same slot a losing draw
        // stops on.
        var rate = 5
        when (goodsLevel) {
            1 -> rate = 7
            2 -> rate = 2
            3 -> rate = 4
            4 -> rate = 6
            5 -> rate = 3
            99 -> rate = 1
        }
        return rate
    }


    /**
     * 我的抽奖奖品
     */
    class RafflesAdapter(data: MutableList<LuckMainApi.Bean.RafflesListDTO>) :
        BaseQuickAdapter<LuckMainApi.Bean.RafflesListDTO, BaseViewHolder>(R.layout.raffles_item, data) {
        override fun convert(helper: BaseViewHolder, resultDTO: LuckMainApi.Bean.RafflesListDTO) {
            helper.setText(R.id.time_tv, resultDTO.createTime)
            helper.setText(R.id.name_tv, resultDTO.goodsName.toString())
            // A missing or empty image path loads an empty model into Glide, so the placeholder
            // and error drawable fill the view instead.
            if (resultDTO.goodsImgPath == null || resultDTO.goodsImgPath.isEmpty()) {
                Glide.with(context).load("").placeholder(R.mipmap.luck_bg13)
                    .error(R.mipmap.luck_bg13).into(helper.getView<ImageView>(R.id.image))
            } else {
                ImageLoader.loadAllCorner(helper.getView<ImageView>(R.id.image), resultDTO.goodsImgPath)
            }
            // Stripes the rows: positions 0, 2, 4 get luck_color and odd positions get white.
            if (helper.adapterPosition % 2 == 0) {
                helper.getView<LinearLayout>(R.id.ly)
                    .setBackgroundColor(context.getColor(R.color.luck_color))
            } else {
                helper.getView<LinearLayout>(R.id.ly)
                    .setBackgroundColor(context.getColor(R.color.white))
            }
        }
    }

    /**
     * 我的邀请记录
     */
    class RecommendAdapter(data: MutableList<LuckMainApi.Bean.RecommendListDTO>) :
        BaseQuickAdapter<LuckMainApi.Bean.RecommendListDTO, BaseViewHolder>(R.layout.recommend_item, data) {
        override fun convert(helper: BaseViewHolder, resultDTO: LuckMainApi.Bean.RecommendListDTO) {
            helper.setText(R.id.time_tv, resultDTO.recDate)
            helper.setText(R.id.name_tv, resultDTO.userNickName.toString())
            // Every invitation row shows the default head icon, because the load model is always
            // empty.
            Glide.with(context).load("").placeholder(R.mipmap.head_icon)
                .error(R.mipmap.head_icon).into(helper.getView<ImageView>(R.id.image))
            if (helper.adapterPosition % 2 == 0) {
                helper.getView<LinearLayout>(R.id.ly)
                    .setBackgroundColor(context.getColor(R.color.luck_color))
            } else {
                helper.getView<LinearLayout>(R.id.ly)
                    .setBackgroundColor(context.getColor(R.color.white))
            }
        }
    }

    /**
     * Refreshes counts and lists each time the screen returns to the foreground, on top of the
     * reload done after each spin.
     */
    override fun onResume() {
        super.onResume()
        activityViewModel?.initLuckMainLiveData(this)
    }

    /**
     * This overload takes an OkHttp Call and is unrelated to the lifecycle onStart().
     */
    override fun onStart(call: Call?) {
        super.onStart(call)
        hideDialog()
    }

    private fun scrollViewChange() {
        //获取标题栏布局高度
        val height = findViewById<LinearLayout>(R.id.title_parentlayout).layoutParams.height
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            var scale = 0f //滑动距离的比例
            var alpha = 0 //透明度 0-255

            override fun onScrollChange(
                v: NestedScrollView, scrollX: Int, scrollY: Int,
                oldScrollX: Int, oldScrollY: Int
            ) {
                /**
                 * scrollY 滑动的距离
                 * oldScrollY 上一次滑动的距离
                 */

                //根据滑动距离与标题栏高度计算透明度
                if (scrollY <= height) {
                    // Scroll position as a fraction of the title bar height. For example, with
                    // height 200 and scrollY 50, scale is 0.25 and alpha is 63.
                    scale = scrollY.toFloat() / height
                    alpha = (255 * scale).toInt()

                    //设置标题栏文字内容
                    findViewById<TextView>(R.id.title_tv).text = ""
                } else if (alpha < 255) {
                    // Past the title bar height the title text is set, but only while alpha from
                    // the last in-range scroll is below 255.
                    findViewById<TextView>(R.id.title_tv).text = "幸运大抽奖     "
                }
            }
        })
    }


    companion object {
        /**
         * Companion fields are shared by every LuckActivity instance and outlive any one of them,
         * which is why onDestroy clears isStart and showBottomSheetDialog resets organId.
         */
        var isStart = false
        var organId = ""
        fun actionStart(context: Context) {
            // Opens the draw screen only when the login state is exactly true. Otherwise it sends
            // the user to the login screen with an empty argument.
            if (MMKVConstant.isUserLoginState() == true) {
                context.startActivity(Intent(context, LuckActivity::class.java));
            } else {
                LoginActivity.actionStart(context,"")
            }
        }
    }
}
