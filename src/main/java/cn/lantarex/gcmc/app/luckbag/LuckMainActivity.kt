/*
 * Runs a lucky-bag screen: it sets up animations and click handlers, observes four LiveData
 * streams on LuckBagViewModel, and refetches the main data on resume and after each open result.
 * The main-data observer behaves in two ways, picked by isOpenBt. After a go_bt tap it opens the
 * purchase bottom sheet or shows a toast; on any other refresh it updates the unopened-bag badge
 * and its shaking. The bottom sheet, PayItemAdapter and receiveEvent share state through the
 * companion fields price, nextBt, numTv and bagId, and the pay button reads them when it starts
 * PayCashRegisterActivity. Open results show the open_ly overlay for 2.7 seconds and then offer
 * the next step.
 */
package cn.lantarex.gcmc.app.luckbag

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.luckbag.api.LuckOpenBagApi
import cn.lantarex.gcmc.app.luckbag.api.LuckPayListApi
import cn.lantarex.gcmc.app.luckbag.viewmodel.LuckBagViewModel
import cn.lantarex.gcmc.app.mine.LoginActivity
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.shopdetails.PayCashRegisterActivity
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils
import cn.lantarex.gcmc.app.view.AlertDialogNum
import cn.lantarex.gcmc.app.view.AlertDialogOpenBag
import cn.lantarex.gcmc.app.view.CommonTextView
import cn.lantarex.gcmc.app.view.CustomLinearLayoutManager
import cn.lantarex.gcmc.app.view.MarqueeTextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.ToastUtils
import cn.lantarex.gcmc.app.utils.EventCode

class LuckMainActivity : BaseActivity() {
    /**
     * Created only in showBottomSheetDialog, so the pay-list observer's setList has no effect
     * until the sheet has been shown once.
     */
    private var adapter: PayItemAdapter? = null

    var mScaleAnimation: Animation? = null
    private var dialog: BottomSheetDialog? = null
    private var luckBagViewModel: LuckBagViewModel? = null
    /**
     * This same list object is handed to PayItemAdapter, and the pay-list observer refills it.
     */
    private var payList: MutableList<LuckPayListApi.Bean> = ArrayList()
    /**
     * Holds isCampaignflag from the latest main result and decides whether the price is shown or
     * campaignMsg is toasted.
     */
    private var isStartActivity = false
    /**
     * Set true only by a go_bt tap, just before the main-data request. It is cleared right after
     * the refetch calls in alertDialog and onResume, so the main-data observer treats those
     * results as plain screen refreshes rather than purchase requests.
     */
    private var isOpenBt = false
    /**
     * Keeps the latest overlay timer so that onDestroy can cancel it.
     */
    private var openTimer: CountDownTimer? = null

    private var campaignMsg = ""
    /**
     * Count of bought but unopened bags from the main data; while it is above zero, buying is
     * refused and the open badge is shown.
     */
    private var noPrizeDrawnNum = 0
    override fun getLayoutId() = R.layout.activity_luck_main

    override fun isRegisterEventBus() = true

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun init(savedInstanceState: Bundle?) {
        // The view model must exist before observe() and the click handlers use it.
        luckBagViewModel = ViewModelProvider(this)[LuckBagViewModel::class.java]

        scrollViewChange()

        /* 向上位移动画 */
        val animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.imageView), "translationY", 0f, -40f)
        animator.duration = 800 // 设置动画持续时间
        animator.interpolator = DecelerateInterpolator() // 设置插值器
        animator.repeatCount = ObjectAnimator.INFINITE // 无限循环
        animator.repeatMode = ObjectAnimator.REVERSE // 反向重复
        animator.start()
        /* 缩放动画 */
        mScaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale)
        findViewById<ImageView>(R.id.go_bt).startAnimation(mScaleAnimation)

        findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener { finish() }
        findViewById<TextView>(R.id.my_luck_bag_tv).setOnClickListener { MyLuckBagActivity.actionStart(this) }//我的福袋
        findViewById<TextView>(R.id.luck_rule_tv).setOnClickListener { LuckRuleActivity.actionStart(this) }//福袋规则
        // isOpenBt is set before the request so that the main-data observer opens the purchase
        // sheet instead of only refreshing.
        findViewById<ImageView>(R.id.go_bt).setOnClickListener {
            isOpenBt = true
            luckBagViewModel?.initDataMainLiveData(this)
        }//开福袋主页数据
        // Asks for a single bag to be opened; the result comes back through luckOpenBagApiLiveData
        // and alertDialog.
        findViewById<FrameLayout>(R.id.open_bag_fly).setOnClickListener {
            luckBagViewModel?.initDataOpenBagLiveData(
                this,
                "one"
            )
        }//开福袋

        // Observers are attached before the first record-list request, so its result is not
        // missed.
        observe()
        luckBagViewModel?.initDataLuckRecordListLiveData(this)
        Glide.with(this).load(R.mipmap.luck_open).into(findViewById<ImageView>(R.id.open_imageView))
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun shakeAnimation(counts: Int): Animation {
        val translateAnimation: Animation = RotateAnimation(
            0F, 5F,
            Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        translateAnimation.interpolator = CycleInterpolator(counts.toFloat()) //CycleInterpolator 是一个摆荡器，2*counts 次后回到原位
        translateAnimation.repeatCount = Animation.INFINITE
        translateAnimation.duration = 3000
        return translateAnimation
    }

    @SuppressLint("SetTextI18n")
    private fun observe() {
        //开福袋的产品数据
        luckBagViewModel?.luckPayListLiveData?.observe(this) {
            // Clearing before adding replaces the list rather than appending, and the value is
            // reread from the LiveData instead of using the lambda argument.
            payList.clear()
            luckBagViewModel?.luckPayListLiveData?.value?.let { payList.addAll(it) }
            adapter?.setList(payList)
        }
        //福袋异步主页数据
        luckBagViewModel?.luckMainApiLiveData?.observe(this) {
            // The !! calls throw if the main value or either field is null.
            isStartActivity = luckBagViewModel?.luckMainApiLiveData?.value?.isCampaignflag!!
            noPrizeDrawnNum = luckBagViewModel?.luckMainApiLiveData?.value?.noPrizeDrawnNum!!

            if (isOpenBt) {//立即开福袋
                if (isStartActivity) {
                    //是否开启活动
                    price = luckBagViewModel?.luckMainApiLiveData?.value?.price!!
                    findViewById<CommonTextView>(R.id.price_tv).text = "¥${price}/个"
                    // A new purchase is allowed only when no bought bag is left unopened.
                    if (noPrizeDrawnNum > 0) ToastUtils.show("请开完所有福袋")
                    else showBottomSheetDialog()
                } else {
                    campaignMsg = luckBagViewModel?.luckMainApiLiveData?.value?.campaignMsg.toString()
                    ToastUtils.show(campaignMsg)
                }
            } else {//普通界面
                // On a plain refresh, the badge, the count and the shaking animation follow
                // noPrizeDrawnNum; a count of 0 hides the badge and stops the shaking.
                if (noPrizeDrawnNum > 0) {
                    findViewById<ImageView>(R.id.open_bag_img).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.num_tv).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.open_bag_fly).animation = shakeAnimation(6)//开福袋抖动动画

                } else {
                    findViewById<ImageView>(R.id.open_bag_img).visibility = View.GONE
                    findViewById<TextView>(R.id.num_tv).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.open_bag_fly).clearAnimation()
                }
                findViewById<TextView>(R.id.num_tv).text = noPrizeDrawnNum.toString()
                // When the campaign is inactive, this toast appears on every plain refresh,
                // including each onResume.
                if (isStartActivity) {
                    price = luckBagViewModel?.luckMainApiLiveData?.value?.price!!
                    findViewById<CommonTextView>(R.id.price_tv).text = "¥${price}/个"
                } else {
                    campaignMsg = luckBagViewModel?.luckMainApiLiveData?.value?.campaignMsg.toString()
                    ToastUtils.show(campaignMsg)
                }
            }
        }
        //福袋异步记录
        luckBagViewModel?.luckRecordListLiveData?.observe(this) {
            // The marquee text is built by TFUtils.recordDetailUtils from the record list; a null
            // list sets the text to null.
            findViewById<MarqueeTextView>(R.id.tv).text =
                luckBagViewModel?.luckRecordListLiveData?.value?.let { TFUtils.recordDetailUtils(it) }
        }
        //福袋抽奖记录
        luckBagViewModel?.luckOpenBagApiLiveData?.observe(this) {
            alertDialog(luckBagViewModel?.luckOpenBagApiLiveData?.value)
        }
    }

    @SuppressLint("ResourceType")
    private fun alertDialog(value: LuckOpenBagApi.Bean?) {
        // Only onFinish does anything: the overlay stays up for about 2.7 s, and the 1000 ms ticks
        // are empty.
        val countDownTimer = object : CountDownTimer(2700, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                findViewById<LinearLayout>(R.id.open_ly).visibility = View.GONE
                // A last bag opened with openType "all" goes straight to the record details. A
                // last single bag shows the prize with a store-choice button leading to the same
                // details. Anything else, including a null value, offers "open all" or "open one
                // more", and both start a new open request.
                if (value != null && value.isLast) {
                    if (value.openType == "all") {
                        MyLuckBagDetailsActivity.actionStart(this@LuckMainActivity, value.recordId)
                    } else {
                        AlertDialogOpenBag(this@LuckMainActivity).builder().setMsg("福袋奖品会邮寄到你选择的门店地址")
                            .setMsgCenter(value.retBag?.goodsName)
                            .setImage(value.retBag?.goodsImgPath).setPositiveButton("") {
                            }.setNegativeButton("选择领奖门店") {
                                //开完了最后一个
                                MyLuckBagDetailsActivity.actionStart(this@LuckMainActivity, value.recordId)

                            }.show()
                    }
                } else {
                    AlertDialogOpenBag(this@LuckMainActivity).builder().setMsg("开所有福袋直接查看所有福袋奖品信息")
                        .setMsgCenter(value?.retBag?.goodsName)
                        .setImage(value?.retBag?.goodsImgPath).setPositiveButton("开所有福袋") {
                            //开所有福袋
                            luckBagViewModel?.initDataOpenBagLiveData(
                                this@LuckMainActivity,
                                "all"
                            )
                        }.setNegativeButton("继续开福袋") {
                            //单独开一次完成
                            luckBagViewModel?.initDataOpenBagLiveData(
                                this@LuckMainActivity,
                                "one"
                            )
                        }.show()
                }

            }
        }
        openTimer = countDownTimer
        // Every branch starts the timer and shows open_ly; the cases differ only inside onFinish.
        if (value != null) {
            if (value.isLast) {//最后一个
                if (value.openType == "all") {
                    countDownTimer.start()
                    findViewById<LinearLayout>(R.id.open_ly).visibility = View.VISIBLE
                } else {
                    countDownTimer.start()
                    findViewById<LinearLayout>(R.id.open_ly).visibility = View.VISIBLE
                }
            } else {
                countDownTimer.start()
                findViewById<LinearLayout>(R.id.open_ly).visibility = View.VISIBLE
            }
        } else {
            countDownTimer.start()
            findViewById<LinearLayout>(R.id.open_ly).visibility = View.VISIBLE
        }
        // Refetches the main data so the unopened count and badge reflect the bag just opened;
        // isOpenBt is cleared so that result is not treated as a purchase request.
        luckBagViewModel?.initDataMainLiveData(this)
        isOpenBt = false
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the count and price each time the screen returns, for example after payment or
        // after the details screen.
        luckBagViewModel?.initDataMainLiveData(this)
        isOpenBt = false
    }

    override fun onDestroy() {
        // Cancelling keeps onFinish from touching views after destroy. The static view references
        // are cleared so the companion does not hold views from the destroyed dialog.
        openTimer?.cancel()
        nextBt = null
        numTv = null
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    private fun showBottomSheetDialog() {
        // Each call builds a new dialog and adapter and replaces the references from the previous
        // call.
        dialog = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_luck_bag, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        // Stored in the companion so that PayItemAdapter and receiveEvent, which have no access to
        // this view, can update them.
        nextBt = view.findViewById<Button>(R.id.next_bt)
        numTv = view.findViewById<CommonTextView>(R.id.num_tv)
        view.findViewById<TextView>(R.id.one_price_tv)
            .setText("单个福袋的价格为¥$price（可选择以上形式福袋）")
        recyclerView.layoutManager = CustomLinearLayoutManager(2, GridLayoutManager.VERTICAL)
        adapter = PayItemAdapter(payList).apply {
            animationEnable = false
        }
        recyclerView.adapter = adapter
        dialog?.setCanceledOnTouchOutside(true) // 外部点击取消
        dialog?.setContentView(view)
        dialog?.show()
        // Clears old items so that stale options are not shown; initDataPayListLiveData below
        // refills the list through the observer.
        payList.clear()
        adapter?.notifyDataSetChanged()//刷新重置底部弹窗列表数据
        view.findViewById<ImageView>(R.id.number_miuns_img).setOnClickListener {
            // The count text is parsed as an Int and kept between 1 and 99 by these two buttons.
            // Rebinding recomputes the total on nextBt from the selected item.
            if (numTv!!.text.toString().toInt() > 1) {
                numTv!!.text = (numTv!!.text.toString().toInt() - 1).toString()
                adapter?.notifyDataSetChanged()//刷新福袋数量
            } else ToastUtils.show("最少输入一次")
        }
        view.findViewById<ImageView>(R.id.number_add_img).setOnClickListener {
            if (numTv!!.text.toString().toInt() < 99) {
                numTv!!.text = (numTv!!.text.toString().toInt() + 1).toString()
                adapter?.notifyDataSetChanged()//刷新福袋数量
            } else ToastUtils.show("最多购买99个")

        }
        view.findViewById<ImageView>(R.id.close_img).setOnClickListener { dialog?.dismiss() }
        view.findViewById<TextView>(R.id.num_tv).setOnClickListener {
            // After its confirm button, the list is rebound so that the total on nextBt matches
            // the current count.
            AlertDialogNum(this).builder()
                .setNegativeButton {
                    //确定
                    //刷新福袋总价和按钮价格
                    adapter?.notifyDataSetChanged()
                }.setCancelable(false) // 点击外部不可取消
                .setNoButton {
                }.show()
        }
        adapter?.setOnItemClickListener { adapter, view, position -> }
        luckBagViewModel?.initDataPayListLiveData(this)
        // Pays for bagId, which was set when the selected row was last bound, with the count from
        // numTv; 4, "" and null are passed as they stand.
        view.findViewById<Button>(R.id.next_bt).setOnClickListener {
            //确定支付
            PayCashRegisterActivity.actionStart(
                this,
                LuckMainActivity.bagId,
                numTv!!.text.toString(),
                4,
                "",
                null
            )
            dialog?.dismiss()
        }

    }

    override fun receiveEvent(event: EventTo<*>) {
        // Writes the event's data into numTv as text; nothing changes while no sheet has set
        // numTv.
        if (event.code == EventCode.refreshNum) {
            LuckMainActivity.numTv?.text = event.data.toString()//刷新福袋数量
        }
    }

    private fun scrollViewChange() {
        // The title bar's layout height is the scroll range over which the title stays empty.
        val height = findViewById<RelativeLayout>(R.id.title_parentlayout).layoutParams.height
        findViewById<NestedScrollView>(R.id.scrollView)
            .setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                var alpha = 0
                var scale = 0.0f
                override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    if (scrollY <= height) {
                        // Example: with height 200 and scrollY 100, scale is 0.5 and alpha is 127.
                        // alpha only gates the title; the title text is set once scrolling passes
                        // height while the last in-range alpha was below 255.
                        scale = scrollY / height.toFloat()
                        alpha = (255 * scale).toInt()
                        findViewById<TextView>(R.id.title_tv).text = ""
                    } else {
                        if (alpha < 255) {
                            findViewById<TextView>(R.id.title_tv).text = "福袋降临"
                        }
                    }
                }
            })
    }

    /**
     * Marks one row as chosen by adapter position. lastPressIndex starts at 0, so the first row is
     * chosen until another is tapped.
     */
    class PayItemAdapter(data: MutableList<LuckPayListApi.Bean>?) :
        BaseQuickAdapter<LuckPayListApi.Bean, BaseViewHolder>(R.layout.luck_pay_item, data) {
        private var lastPressIndex = 0
        override fun convert(holder: BaseViewHolder, item: LuckPayListApi.Bean) {
            if (holder.position == lastPressIndex) {
                holder.getView<FrameLayout>(R.id.fly).setBackgroundResource(R.drawable.luck_bag_choose_radius_bg)
                // Binding the chosen row writes bagId and the total on nextBt as a side effect, so
                // both change only when that row is bound again.
                bagId = item.id.toString()
                // Example: a price of 10 and a count of 3 show a total of 30 followed by the
                // confirm label; numTv must be set whenever nextBt is.
                if (nextBt != null) nextBt!!.text =
                    "¥" + item.price * numTv!!.text.toString().toInt() + " 确认"//底部弹窗确定
            } else {
                holder.getView<FrameLayout>(R.id.fly).setBackgroundResource(R.drawable.luck_bag_no_choose_radius_bg)
            }
            // A tap moves the selection and rebinds every row, so the old row loses its highlight
            // and the new one updates bagId and the total.
            holder.getView<FrameLayout>(R.id.fly).setOnClickListener {
                lastPressIndex = holder.position
                notifyDataSetChanged()
            }
            holder.setText(R.id.text, item.activityName)
            holder.setText(R.id.price_tv, "¥" + item.price)
            if (item.activityTag != null) {
                holder.setText(R.id.tag_tv, item.activityTag)
                holder.setVisible(R.id.tag_tv, true)
            } else holder.setVisible(R.id.tag_tv, false)
        }
    }

    companion object {
        /**
         * Static state shared by the activity, PayItemAdapter and receiveEvent. price comes from
         * the latest main result during an active campaign and also appears in the sheet's
         * unit-price line.
         */
        var price: Double = 0.0
        var nextBt: Button? = null
        var numTv: CommonTextView? = null
        var bagId: String = ""
        /**
         * Opens this screen only when MMKVConstant reports a logged-in user; otherwise it opens
         * LoginActivity with an empty argument.
         */
        fun actionStart(context: Context) {
            if (MMKVConstant.isUserLoginState() == true) {
                val intent = Intent(context, LuckMainActivity::class.java)
                context.startActivity(intent)
            } else {
                LoginActivity.actionStart(context, "")
            }
        }
    }
}
