/*
 * Builds the user profile tab. On each resume, on pull-to-refresh and on a refresh_mine event,
 * initApi either asks UserViewModel for the profile, account totals and order counts, or, when
 * logged out, resets every field to placeholders. Observers registered once in init write each
 * reply into views looked up from mContainer. The profile reply then triggers a flag fetch on
 * VipViewModel, whose result sets logon, isApplyWithdrawal and isRaffle and decides which
 * membership and raffle rows show. Gated entries tapped while the stored level is "0" start a
 * chain: the isAddVip reply, then the review detail, then a membership screen, a chooser or a
 * toast.
 */
package cn.lantarex.gcmc.app.mine

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import cn.lantarex.gcmc.app.Integral.IntegralActivity
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.activity.InvitationCodeActivity
import cn.lantarex.gcmc.app.activity.MyPrizeActivity
import cn.lantarex.gcmc.app.address.AddressListActivity
import cn.lantarex.gcmc.app.homepage.adapter.GuessLikeShopAdapter
import cn.lantarex.gcmc.app.homepage.api.GuessLikeApi
import cn.lantarex.gcmc.app.homepage.viewmodel.HomeViewModel
import cn.lantarex.gcmc.app.main.WebViewActivity
import cn.lantarex.gcmc.app.mine.viewmodel.UserViewModel
import cn.lantarex.gcmc.app.order.OrderMainActivity
import cn.lantarex.gcmc.app.order.aftersale.AfterOrderMainActivity
import cn.lantarex.gcmc.app.profit.ProfitActivity
import cn.lantarex.gcmc.app.store.MainStoreActivity
import cn.lantarex.gcmc.app.team.TeamActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.AlertDialogSwitchStore
import cn.lantarex.gcmc.app.view.CommonTextView
import cn.lantarex.gcmc.app.view.CustomLinearLayoutManager
import cn.lantarex.gcmc.app.vip.ChooseMechanismActivity
import cn.lantarex.gcmc.app.vip.VipHomeActivity
import cn.lantarex.gcmc.app.vip.viewmodel.VipViewModel

import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tf.selfshop.server.BaseFragment

import okhttp3.Call

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class MineFragment : BaseFragment() {

    /**
     * Created in init. Every observer and initApi reach it through safe calls, so calls made
     * before init do nothing.
     */
    private var userViewModel: UserViewModel? = null
    private var homeViewModel: HomeViewModel? = null
    private var adapter: GuessLikeShopAdapter? = null
    /**
     * Copied from the profile reply and shown by setLevelUi. It stays empty until the first reply
     * arrives.
     */
    var levelName: String? = ""//当前用户的等级
    /**
     * The same list instance is handed to the adapter. The recommendation observer clears and
     * refills it on every reply, so it holds only the latest list.
     */
    private var homeList: MutableList<GuessLikeApi.Bean> = ArrayList()
    var vipViewModel: VipViewModel? = null
    /**
     * Set to "1" only when the flag list contains a LOGON entry, and reset to "0" at the start of
     * each flag reply. It then decides whether the vip rows are visible.
     */
    var logon = "0"
    /**
     * Passed on to SettingActivity and ProfitActivity. It is reset on each flag reply and stays
     * false until a reply with WITHDRAWAL arrives.
     */
    var isApplyWithdrawal = false //true 有申请提现按钮，false 没有 利润
    /**
     * Recomputed on each flag reply. It only drives the visibility of luck_ly.
     */
    var isRaffle = false //true 有抽奖按钮，false 没有 积分

    /**
     * Lives in the companion object, so the value outlives this fragment instance. It is written
     * just before the integral, team or profit screen is opened.
     */
    companion object {
        //点击进入的页面  1:积分  2：团队   3：利润
        var chooseTimeType: Int? = 0
    }

    /**
     * Order matters here. The view models must exist before guessLikeInit and the observers use
     * them, and mContainer must already hold the inflated layout, because every lookup
     * force-unwraps it.
     */
    override fun init() {

        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        vipViewModel = ViewModelProvider(this).get(VipViewModel::class.java)
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        // Runs before the observers are registered. It sets up the recycler and refresh header and
        // makes the first recommendation request.
        guessLikeInit()
        // Profile reply. It fills the name, caches nickname and phone in MMKV, toggles the store
        // switch entry and refreshes the level badge.
        userViewModel?.getMineApiLiveData()?.observe(this, {
            if (userViewModel?.getMineApiLiveData()?.value != null) {
                mContainer!!.findViewById<TextView>(R.id.name_tv).text = userViewModel?.getMineApiLiveData()?.value!!.nickname
                levelName = userViewModel?.getMineApiLiveData()?.value?.levelName
                userViewModel?.getMineApiLiveData()?.value?.nickname?.let { MMKVConstant.setNickName(it) }
                userViewModel?.getMineApiLiveData()?.value?.phone?.let { MMKVConstant.setPhone(it) }
                // isMainShop is force-unwrapped. When it is true, the entry for switching to the
                // shop side is shown.
                if (userViewModel?.getMineApiLiveData()?.value?.isMainShop!!) {
                    mContainer!!.findViewById<TextView>(R.id.store_tv).visibility = View.VISIBLE
                } else {
                    mContainer!!.findViewById<TextView>(R.id.store_tv).visibility = View.GONE

                }
                setLevelUi()
            }
            // Sits outside the null check, so the flag list is requested on every profile
            // emission. The flag reply is what ends the pull-to-refresh spinner for logged-in
            // users.
            vipViewModel?.initDataOnlineLiveDataLiveData(this)
        })

        // Account totals. Points and team count are always written. Profit is written only when it
        // is non-empty, so an empty value keeps the text already shown.
        userViewModel?.getAccountInfoLiveData()?.observe(this, {
            if (userViewModel?.getAccountInfoLiveData()?.value != null) {
                mContainer!!.findViewById<CommonTextView>(R.id.integral_tv).text = userViewModel?.getAccountInfoLiveData()?.value!!.pointsSum.toString()
                mContainer!!.findViewById<CommonTextView>(R.id.team_tv).text = userViewModel?.getAccountInfoLiveData()?.value!!.team.toString()
                if (!userViewModel?.getAccountInfoLiveData()?.value!!.profitSum.isNullOrEmpty())
                    mContainer!!.findViewById<CommonTextView>(R.id.profit_tv).text = userViewModel?.getAccountInfoLiveData()?.value!!.profitSum.toString()
            }
        })

        // Each of the three counts lights its dot when it is greater than zero and hides it
        // otherwise. INVISIBLE keeps the dot's layout space, so the order row does not shift.
        userViewModel?.getOrderCountLiveData()?.observe(this, {
            if (userViewModel?.getOrderCountLiveData()?.value?.z10!! > 0) {
                mContainer!!.findViewById<ImageView>(R.id.to_pay_dot_tv).visibility = View.VISIBLE
            } else
                mContainer!!.findViewById<ImageView>(R.id.to_pay_dot_tv).visibility = View.INVISIBLE

            if (userViewModel?.getOrderCountLiveData()?.value?.f30!! > 0) {
                mContainer!!.findViewById<ImageView>(R.id.received_dot_tv).visibility = View.VISIBLE
            } else
                mContainer!!.findViewById<ImageView>(R.id.received_dot_tv).visibility = View.INVISIBLE

            if (userViewModel?.getOrderCountLiveData()?.value?.k30!! > 0) {
                mContainer!!.findViewById<ImageView>(R.id.cmpleted_dot_tv).visibility = View.VISIBLE

            } else
                mContainer!!.findViewById<ImageView>(R.id.cmpleted_dot_tv).visibility = View.INVISIBLE

        })
        // First step of the membership check started by vipIsAdd. A null reply opens the
        // membership home screen with an empty argument. A reply with an order number fetches that
        // order's review detail. A reply without an order number does nothing.
        vipViewModel?.isAddVipLiveData?.observe(this, {
            if (vipViewModel?.isAddVipLiveData?.value == null) {
                if (activity != null) {
                    VipHomeActivity.actionStart(activity!!, "")
                }
            } else {
                if (vipViewModel?.isAddVipLiveData?.value?.ordernum != null)
                    vipViewModel?.initDataReviewDetailLiveData(this, vipViewModel?.isAddVipLiveData?.value?.ordernum!!)
            }
        })
        // Second step. Any status other than "payed", a null reply included, opens the membership
        // home. A paid order with no organid opens the mechanism chooser for its order number; one
        // with an organid shows a toast with the review status. Both paid branches then reload the
        // profile, which in turn requests the flags again.
        vipViewModel?.vipReviewDetailLiveData?.observe(this, {
            if (vipViewModel?.vipReviewDetailLiveData?.value?.status != "payed") {
                if (activity != null) {
                    VipHomeActivity.actionStart(activity!!, "")
                }
            } else {
                if (vipViewModel?.vipReviewDetailLiveData?.value?.organid.isNullOrEmpty()) {
                    if (vipViewModel?.vipReviewDetailLiveData?.value?.ordernum != null) {
                        if (activity != null) {
                            ChooseMechanismActivity.actionStart(activity!!, vipViewModel?.vipReviewDetailLiveData?.value?.ordernum!!)
                        }
                    }
                } else {
                    ToastUtils.show("会员身份" + vipViewModel?.vipReviewDetailLiveData?.value?.reviewstatus)
                }
                userViewModel?.initDataMineLiveData(this)
            }
        })
        // Flag reply. All three flags are reset first, so a flag missing from this reply ends up
        // off. Entries are matched by termName only, and each loop stops at its first match.
        vipViewModel?.goOnlineLiveData?.observe(this, {
            logon = "0"
            isApplyWithdrawal = false
            isRaffle = false
            for (i in vipViewModel?.goOnlineLiveData?.value!!.indices) {
                if (vipViewModel?.goOnlineLiveData?.value!![i]?.termName == "WITHDRAWAL") {
                    isApplyWithdrawal = true
                    break
                }
            }
            for (i in vipViewModel?.goOnlineLiveData?.value!!.indices) {
                if (vipViewModel?.goOnlineLiveData?.value!![i]?.termName == "RAFFLE") {
                    isRaffle = true
                    break
                }
            }
            for (i in vipViewModel?.goOnlineLiveData?.value!!.indices) {
                if (vipViewModel?.goOnlineLiveData?.value!![i]?.termName == "LOGON") {
                    logon = "1"
                    break
                }
            }
            // Without LOGON, the vip rows follow the stored level: hidden for "0" and shown for
            // any other value. With LOGON they always show. For example, level "3" with no LOGON
            // entry leaves both rows visible.
            if (logon == "0") {
                if (MMKVConstant.getLevel() == "0") {
                    mContainer!!.findViewById<LinearLayout>(R.id.vip_level_ly).visibility = View.GONE
                    mContainer!!.findViewById<LinearLayout>(R.id.vip_ly).visibility = View.GONE
                } else {
                    mContainer!!.findViewById<LinearLayout>(R.id.vip_level_ly).visibility = View.VISIBLE
                    mContainer!!.findViewById<LinearLayout>(R.id.vip_ly).visibility = View.VISIBLE
                }
            } else {
                mContainer!!.findViewById<LinearLayout>(R.id.vip_level_ly).visibility = View.VISIBLE
                mContainer!!.findViewById<LinearLayout>(R.id.vip_ly).visibility = View.VISIBLE

            }
            // Ends the pull-to-refresh spinner on the logged-in path. The logged-out branch of
            // initApi ends it directly instead.
            mContainer?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            if (isRaffle) {
                mContainer!!.findViewById<LinearLayout>(R.id.luck_ly).visibility = View.VISIBLE
            }else{
                mContainer!!.findViewById<LinearLayout>(R.id.luck_ly).visibility = View.GONE
            }
        })
        //设置透明度渐变
        scrollViewChange()

    }

    /**
     * 设置顶部是否滚动后变色
     */

    private fun scrollViewChange() {
        // The height is read once from the layout params when the listener is attached. The
        // listener keeps using that captured value.
        val height: Int = mContainer!! . findViewById<RelativeLayout>(R.id.title_layout).getLayoutParams()
            .height //顶部banner的高度
        mContainer!! . findViewById<NestedScrollView>(R.id.scrollView)
            . setOnScrollChangeListener (object : NestedScrollView.OnScrollChangeListener {
                // These fields persist across scroll callbacks. That lets the else branch skip
                // repainting once the bar is already opaque.
                var alpha = 0
                var scale = 0f

                // 1.设置滚动变化的监听
                override
                fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // 2.当前滚动的距离 和 banner高度比例 乘以255即透明度
                    if (scrollY <= height) {
                        // Example: with a height of 300 and scrollY of 150, scale is 0.5 and alpha
                        // is 127, which gives a half-transparent white title bar.
                        scale = scrollY.toFloat() / height
                        alpha = (255 * scale).toInt()
                        mContainer!! . findViewById<RelativeLayout>(R.id.title_layout).setBackgroundColor(
                            Color.argb(
                                alpha,
                                255,
                                255,
                                255
                            )
                        )
                    } else if (alpha < 255) {
                        // Once the scroll passes the banner, the bar is set to opaque white a
                        // single time. Further scrolling keeps alpha at 255 and skips the repaint.
                        alpha = 255
                        mContainer!! . findViewById<RelativeLayout>(R.id.title_layout).setBackgroundColor(
                            Color.argb(
                                alpha,
                                255,
                                255,
                                255
                            )
                        )
                    }
                }
            })
    }

    /**
     * Attaches the custom layout manager, the adapter over homeList and the classic refresh
     * header. It then requests the list and observes the reply.
     */
    private fun guessLikeInit() {
        //添加布局管理器
        mContainer!!.findViewById<RecyclerView>(R.id.recycler).layoutManager = CustomLinearLayoutManager(2, RecyclerView.VERTICAL)
        adapter = GuessLikeShopAdapter(homeList)
        adapter!!.animationEnable = true
        mContainer!!.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(ClassicsHeader(activity)) //设置 Header 为经典样式 Header
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)//是否开启下拉刷新功能
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)//是否开启加载更多功能
        //设置刷新监听器
        mContainer!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            //刷新监听器
            initApi()
            // A pull reloads the user data and the recommendation list together. The spinner stops
            // elsewhere: in the flag observer or in the logged-out branch of initApi.
            homeViewModel?.initGuessLikeList(this)
        }
        // This is the initial request. onResume requests the list again, so the first display can
        // fetch twice.
        homeViewModel?.initGuessLikeList(this)
        homeViewModel?.guessLikeApiLiveData?.observe(this, {
            // Cleared before refilling, so a null reply leaves the list empty and the section is
            // then hidden.
            homeList.clear()
            if (homeViewModel?.guessLikeApiLiveData?.value != null)
                homeList.addAll(homeViewModel?.guessLikeApiLiveData?.value!!)
            if (homeList.size > 0) {
                // The adapter is updated only when items exist. An empty reply just hides the
                // section, so the adapter keeps whatever it last held.
                adapter?.setList(homeList)
                view!!.findViewById<LinearLayout>(R.id.like_ly).visibility = View.VISIBLE
            } else {
                view!!.findViewById<LinearLayout>(R.id.like_ly).visibility = View.GONE

            }
        })
    }

    /**
     * 判断用户是否认证成功
     */
    private fun vipIsAdd() {
        // Logged-out users are sent to login. Logged-in users whose stored level is "0" start the
        // two-step check handled by the isAddVip and review-detail observers. Any other level does
        // nothing.
        if (MMKVConstant.isUserLoginState() == false) {
            if (activity != null) {
                LoginActivity.actionStart(activity!!, "")
            }
        } else {
            if (MMKVConstant.getLevel() == "0") {
                vipViewModel?.initDataIsAddVipLiveData(this)
            }
        }
    }


    /**
     * The text comes from levelName and the icon from the stored level. Levels "0" and "3" to "7"
     * each select one of six icons. Any other value leaves the current icon unchanged.
     */
    private fun setLevelUi() {

        mContainer!!.findViewById<TextView>(R.id.vip_level_tv).text = levelName
        if (MMKVConstant.getLevel() == "0") {
            mContainer!!.findViewById<ImageView>(R.id.vip_level_img).setImageResource(R.mipmap.mine_vip0_icon)
        } else if (MMKVConstant.getLevel() == "3") {
            mContainer!!.findViewById<ImageView>(R.id.vip_level_img).setImageResource(R.mipmap.mine_vip1_icon)
        } else if (MMKVConstant.getLevel() == "4") {
            mContainer!!.findViewById<ImageView>(R.id.vip_level_img).setImageResource(R.mipmap.mine_vip2_icon)
        } else if (MMKVConstant.getLevel() == "5") {
            mContainer!!.findViewById<ImageView>(R.id.vip_level_img).setImageResource(R.mipmap.mine_vip3_icon)
        } else if (MMKVConstant.getLevel() == "6") {
            mContainer!!.findViewById<ImageView>(R.id.vip_level_img).setImageResource(R.mipmap.mine_vip4_icon)
        } else if (MMKVConstant.getLevel() == "7") {
            mContainer!!.findViewById<ImageView>(R.id.vip_level_img).setImageResource(R.mipmap.mine_vip5_icon)

        }
    }

    /**
     * The Event annotation lists the view ids that are routed to onClickEvent. An id listed here
     * without a branch below is ignored. A new clickable view needs both its id in this list and a
     * branch below.
     */
    @Event(
        value = [
            R.id.head_ly, R.id.all_order_ly, R.id.to_pay_tv,
            R.id.received_tv, R.id.cmpleted_tv, R.id.after_order_tv,
            R.id.privacyPolicy_tv, R.id.about_tv, R.id.look_personal,
            R.id.invitation_code_ly, R.id.login_tv, R.id.integral_ly,
            R.id.address_tv, R.id.vip_level_ly,
            R.id.share_app_tv, R.id.setting_img, R.id.profit_ly, R.id.userAgreement_tv,
            R.id.store_tv, R.id.encourage_ly, R.id.team_ly
        ]
    )

    private fun onClickEvent(v: View) {
        when (v.id) {
            // Acts only when logged out; a tap while logged in does nothing.
            R.id.head_ly -> {
                if (MMKVConstant.isUserLoginState() == false) {
                    if (activity != null) {
                        LoginActivity.actionStart(activity!!, "")
                    }
                }
            }
            // Each order entry opens the same screen with a different int: 0 here, then 1 to 3 for
            // the next three entries.
            R.id.all_order_ly -> {
                if (activity != null) {
                    OrderMainActivity.actionStart(activity!!, 0)
                }
            }
            R.id.to_pay_tv -> {
                if (activity != null) {
                    OrderMainActivity.actionStart(activity!!, 1)
                }
            }
            R.id.received_tv -> {
                if (activity != null) {
                    OrderMainActivity.actionStart(activity!!, 2)
                }
            }
            R.id.cmpleted_tv -> {
                if (activity != null) {
                    OrderMainActivity.actionStart(activity!!, 3)
                }
            }
            R.id.after_order_tv -> {
                if (activity != null) {
                    AfterOrderMainActivity.actionStart(activity!!, 0)
                }
            }
            // Both agreement entries open the in-app web view with a fixed title and a fixed
            // address.
            R.id.privacyPolicy_tv -> {
                if (activity != null) {
                    WebViewActivity.actionStart(activity!!, "隐私政策", "http://www.demomall.example:60003/agreement/privacy.html")

                }
            }
            R.id.userAgreement_tv -> {
                if (activity != null) {
                    WebViewActivity.actionStart(activity!!, "服务协议", "http://www.demomall.example:60003/agreement/user_agreement.html")

                }
            }
            R.id.about_tv -> {
                if (activity != null) {
                    AboutTFActivity.actionStart(activity!!)
                }
            }
            R.id.look_personal -> {
                if (activity != null) {
                    PersonalDataActivity.actionStart(activity!!)
                }
            }
            R.id.invitation_code_ly -> {
                if (activity != null) {
                    InvitationCodeActivity.actionStart(activity!!)
                }
            }
            R.id.login_tv -> {
                if (activity != null) {
                    LoginActivity.actionStart(activity!!, "")
                }
            }
            // Level "0" runs the membership check instead of opening the screen. Any other level
            // records chooseTimeType 1 first, so the value is set before the screen starts.
            R.id.integral_ly -> {
                if (MMKVConstant.getLevel() == "0") {
                    vipIsAdd()
                } else {
                    chooseTimeType = 1
                    if (activity != null) {
                        IntegralActivity.actionStart(activity!!, "")
                    }
                }
            }
            R.id.address_tv -> {
                if (activity != null) {
                    AddressListActivity.actionStart(activity!!, false)
                }
            }
            // Same gate as the integral entry, but it records chooseTimeType 2 and opens the team
            // screen.
            R.id.team_ly -> {
                if (MMKVConstant.getLevel() == "0") {
                    vipIsAdd()
                } else {
                    chooseTimeType = 2
                    if (activity != null) {
                        TeamActivity.actionStart(activity!!, "")
                    }

                }
            }
            // Always runs the check, so a logged-out user reaches login from here.
            R.id.vip_level_ly -> {
                vipIsAdd()
            }
            R.id.share_app_tv -> {
                if (activity != null) {
                    ShareQRCodeActivity.actionStart(activity!!)
                }
            }
            // Passes on the withdrawal flag from the last flag reply. The flag is false until that
            // reply arrives.
            R.id.setting_img -> {
                if (activity != null) {
                    SettingActivity.actionStart(activity!!, isApplyWithdrawal)
                }
            }
            // Same gate as the other gated entries. It records chooseTimeType 3 and also forwards
            // the withdrawal flag.
            R.id.profit_ly -> {
                if (MMKVConstant.getLevel() == "0") {
                    vipIsAdd()
                } else {
                    chooseTimeType = 3
                    if (activity != null) {
                        ProfitActivity.actionStart(activity!!, isApplyWithdrawal)
                    }
                }

            }
            // The positive button only closes the dialog. The negative button stores the shop mode
            // in MMKV, opens MainStoreActivity at tab 0 and broadcasts finish_main on the event
            // bus.
            R.id.store_tv -> {
                AlertDialogSwitchStore(activity)
                    .builder()
                    .setTitle("")
                    .setMsgCenter("您当前的身份为用户")
                    .setMsg("")
                    .setPositiveButton(
                        "返回"
                    )
                    {}
                    .setNegativeButton(
                        "切换为DemoMall商家"
                    )
                    { v: View? ->
                        MMKVConstant.setMainTypeState(true)
                        val intent = Intent(activity, MainStoreActivity::class.java)
                        intent.putExtra(MainStoreActivity.TABINDEX, 0)
                        startActivity(intent)
                        EventBusUtil.sendEvent(EventTo<Any>(EventCode.finish_main, "", "", ""))
                    }
                    .show()
            }
            R.id.encourage_ly -> {
                if (activity != null) {
                    MyPrizeActivity.actionStart(activity!!)
                }
            }
        }
    }

    /**
     * Called from onResume, from pull-to-refresh and on refresh_mine events. When logged in, it
     * requests the profile, account totals and order counts, whose observers update the views.
     * setLevelUi runs at once with the current levelName, which may still hold the previous reply.
     * When logged out, every field is reset to placeholders and the spinner is stopped here, since
     * this branch starts no request.
     */
    private fun initApi() {
        if (MMKVConstant.isUserLoginState() == true) {
            userViewModel?.initDataMineLiveData(this)
            userViewModel?.initDataAccountInfoLiveData(this)
            mContainer?.findViewById<TextView>(R.id.login_tv)?.visibility = View.GONE
            setLevelUi()
            userViewModel?.initDataOrderCountLiveData(this)
            mContainer?.findViewById<ImageView>(R.id.setting_img)?.visibility = View.VISIBLE
        } else {
            mContainer?.findViewById<TextView>(R.id.store_tv)?.visibility = View.GONE
            mContainer?.findViewById<TextView>(R.id.login_tv)?.visibility = View.VISIBLE
            // The logged-out badge uses the level "0" icon regardless of the stored level.
            mContainer!!.findViewById<TextView>(R.id.vip_level_tv).text = "体验DemoMall更多功能"
            mContainer!!.findViewById<ImageView>(R.id.vip_level_img).setImageResource(R.mipmap.mine_vip0_icon)
            mContainer?.findViewById<TextView>(R.id.name_tv)?.text = "登录账号"
            mContainer?.findViewById<CommonTextView>(R.id.integral_tv)?.text = "0"
            mContainer?.findViewById<CommonTextView>(R.id.team_tv)?.text = "0"
            mContainer?.findViewById<CommonTextView>(R.id.profit_tv)?.text = "0"
            mContainer?.findViewById<ImageView>(R.id.to_pay_dot_tv)?.visibility = View.INVISIBLE
            mContainer?.findViewById<ImageView>(R.id.received_dot_tv)?.visibility = View.INVISIBLE
            mContainer?.findViewById<ImageView>(R.id.cmpleted_dot_tv)?.visibility = View.INVISIBLE
            mContainer?.findViewById<ImageView>(R.id.setting_img)?.visibility = View.INVISIBLE
            mContainer?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        }

    }

    /**
     * Only refresh_mine is handled; every other code is ignored.
     */
    override fun receiveEvent(event: EventTo<*>) {
        if (event.code == EventCode.refresh_mine) {
            initApi()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Returning true opts into event bus delivery, which receiveEvent relies on.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Refreshes everything on each return to this tab. Data changed in screens opened from here
     * therefore appears without a manual pull.
     */
    override fun onResume() {

        super.onResume()
        initApi()
        homeViewModel?.initGuessLikeList(this)
    }

    /**
     * This overload takes an OkHttp Call and is separate from the lifecycle onStart(). After the
     * base handling runs, it hides the loading dialog.
     */
    override fun onStart(call: Call?) {
        super.onStart(call)
        hideDialog()
    }
}
