/*
 * Shows a merchant dashboard. init creates a UserViewModel and a StoreViewModel, asks the store
 * model to load data and observes its LiveData. Each result fills every field in setData and stops
 * the pull-to-refresh animation. setData also requests an IM token when the user is logged in, and
 * attaches one observer that reconnects RongIM with that token and sets the IM profile from the
 * store data. A scroll listener fades the title bar from transparent to opaque white over the
 * title bar's height, and the switch button's dialog returns the app to user mode in MainActivity.
 */
package cn.lantarex.gcmc.app.store

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.mine.api.ImTokenApi
import cn.lantarex.gcmc.app.mine.viewmodel.UserViewModel
import cn.lantarex.gcmc.app.store.api.StoreApi
import cn.lantarex.gcmc.app.store.viewmodel.StoreViewModel
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.view.AlertDialogSwitchStore
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tf.selfshop.server.BaseFragment
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo
import kotlinx.android.synthetic.main.fragment_store.*
import kotlinx.android.synthetic.main.fragment_store.view.*
import okhttp3.Call
import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class StoreFragment : BaseFragment() {

    @Event(R.id.main_bt, R.id.title_back_iv)
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.main_bt -> {
                AlertDialogSwitchStore(getActivity()).builder()
                        .setTitle("")
                        .setMsgCenter("您当前的身份为商家")
                        .setMsg("")
                        .setPositiveButton("返回") {}
                        .setNegativeButton("切换为GCMC用户") {
                            // Stores false as the main type state, opens MainActivity on tab index
                            // 0 and posts finish_store_main so that listeners for that code can
                            // react.
                            MMKVConstant.setMainTypeState(false)
                            getActivity()?.apply {
                                MainActivity.actionStart(this, "")
                            }
                            var intent = Intent(getActivity(), MainActivity::class.java)
                            intent.putExtra(MainActivity.TABINDEX, 0)
                            startActivity(intent)
                            EventBusUtil.sendEvent(EventTo(EventCode.finish_store_main, "", "", ""))
                        }
                        .show()
            }
            R.id.title_back_iv -> {
                // The back icon only finishes the host activity and saves no state.
                getActivity()?.finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_store
    }

    //ViewModel对象
    private var storeViewModel: StoreViewModel? = null
    private var userViewModel: UserViewModel? = null
    /**
     * Stays null until the first store response reaches setData.
     */
    private var storeBean: StoreApi.Bean? = null


    /**
     * Both view models must exist before initObserve and the refresh listener run. Otherwise their
     * safe calls would do nothing, and no data would load.
     */
    override fun init() {
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        storeViewModel = ViewModelProvider(this).get(StoreViewModel::class.java)

        //从后台初始化数据
        initObserve()

        scrollViewChange()
        // The dashboard refreshes only by pulling down, and load-more stays off. mContainer!!
        // throws if the container view is absent.
        mContainer!!.refreshLayout.setRefreshHeader(ClassicsHeader(getActivity()))
        mContainer!!.refreshLayout.setEnableRefresh(true)//开启下拉刷新
        mContainer!!.refreshLayout.setEnableLoadMore(false)//关闭上拉加载
        mContainer!!.refreshLayout.setOnRefreshListener {//下拉刷新接口回调
            storeViewModel?.initDataStoreLiveData(this)
        }
    }

    //观察
    private fun initObserve() {
        // The request starts before observe is registered. LiveData hands its current value to a
        // new active observer, so a result that arrives first still reaches setData.
        storeViewModel?.initDataStoreLiveData(this)
        storeViewModel?.storeApiLiveData?.observe(this, Observer<StoreApi.Bean> {
            // The observer ignores its parameter and rereads the LiveData's current value, which
            // is the value being dispatched.
            val value = storeViewModel?.storeApiLiveData?.value
            setData(value)
            mContainer!!.refreshLayout.finishRefresh()//收起下拉刷新动画
        })
    }

    private fun setData(value: StoreApi.Bean?) {
        // With a null Bean, Kotlin's nullable toString makes name_tv show the text "null", and the
        // money fields show "¥null".
        ImageLoader.loadRound(getView()?.head_img, value?.img, 10)
        name_tv.text = value?.name.toString()
        phone_tv.text = value?.phone.toString()
        state_tv.text = value?.status.toString()

        incomeToday_tv.text = "¥" + value?.incomeToday
        orderToday_tv.text = value?.orderToday.toString()
        changeMoney_tv.text = "较昨日 ¥" + value?.changeMoney

        couldWithdraw_tv.text = "¥" + value?.couldWithdraw
        allMoney_tv.text = "¥" + value?.allMoney
        alreadyMoney_tv.text = "¥" + value?.alreadyMoney
        noMoney_tv.text = "¥" + value?.noMoney

        pendingPayment_tv.text = value?.pendingPayment.toString()
        awaitingDelivery_tv.text = value?.awaitingDelivery.toString()
        waitReceiving_tv.text = value?.waitReceiving.toString()
        afterSale_tv.text = value?.afterSale.toString()

        alreadyListed_tv.text = value?.alreadyListed.toString()
        underReview_tv.text = value?.underReview.toString()
        takenDown_tv.text = value?.takenDown.toString()

        // The status panel appears only for these two titles, under review and not approved. Any
        // other title, including null, hides it.
        if (value?.title == "审核中" || value?.title == "不通过") {
            status_ly.visibility = View.VISIBLE
            subheading_tv.text = value?.subheading.toString()
        } else {
            status_ly.visibility = View.GONE
        }

        // Every setData call requests a fresh IM token when the user is logged in, and that
        // includes each pull-to-refresh.
        if (MMKVConstant.isUserLoginState() == true) {
            userViewModel?.initDataInfoImTokenLiveData(this)
        }
        storeBean = value
        // The hasObservers check attaches this observer only once, even though setData runs on
        // every refresh. Without it, each refresh would add another observer, and every token
        // update would trigger repeated connects.
        userViewModel?.getImInfoTokenLiveData()?.takeIf { !it.hasObservers() }?.observe(this, Observer<ImTokenApi.Bean> {
            // Each new token drops the current IM connection before reconnecting with that token.
            RongIM.getInstance().disconnect()
            val loginTokenValue = userViewModel?.getImInfoTokenLiveData()?.value
            if (loginTokenValue != null) {
                loginTokenValue.token.apply {
                    // The token is saved only when it is non-null, but connect is still called
                    // with it either way.
                    if (this != null) {
                        MMKVConstant.setImToken(this)
                    }
                    RongIM.connect(this, object : RongIMClient.ConnectCallback() {
                        override fun onSuccess(userId: String) {
                            // The IM user profile uses the store name and image from the Bean
                            // passed to the latest setData call.
                            var userInfo = UserInfo(userId, storeBean?.name.toString(), Uri.parse(ImageLoader.getImageUrl(storeBean?.img)))
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                        }

                        override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {

                        }

                        override fun onError(connectionErrorCode: RongIMClient.ConnectionErrorCode) {

                        }
                    })
                }
            }
        })


    }

    override fun onStart(call: Call?) {
        super.onStart(call)
        hideDialog()
    }

    // A failed request posts no store data, so the pull-down refresh also ends here.
    override fun onEnd(call: Call?) {
        // The base handling runs first, and then the refresh animation is collapsed whether or not
        // the request succeeded.
        super.onEnd(call)
        mContainer!!.refreshLayout.finishRefresh()
    }


    private fun scrollViewChange() {
        // The title bar's height is read once, when the listener is set up, and it stays the fade
        // distance for every later scroll.
        var height = mContainer!!.title_layout.getLayoutParams().height
        mContainer!!.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            var alpha = 0
            var scale = 0.toFloat()

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // y滚动距离/标题栏高度 如果超过标题栏高度，alpha = 255 ，标题全不透明
                // scrollY <= height 表示 滚动距离没有超过标题栏高度
                if (scrollY <= height) {
                    // 比例
                    scale = scrollY.toFloat() / height
                    // For example, with a height of 200 and a scrollY of 50, scale is 0.25 and
                    // alpha is 63. At scrollY 0 the bar is fully transparent.
                    alpha = (255 * scale).toInt()
                    mContainer!!.title_layout.setBackgroundColor(Color.argb(alpha, 255, 255, 255)) //RGB都是255，只改透明度
                } else if (alpha < 255) {
                    alpha = 255
                    mContainer!!.title_layout.setBackgroundColor(Color.argb(alpha, 255, 255, 255)) //RGB都是255，只改透明度
                }
            }
        })
    }


}
