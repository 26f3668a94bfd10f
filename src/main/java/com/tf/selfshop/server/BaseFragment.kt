/*
 * Inflates a subclass layout, injects its views with xUtils, runs init, and can register the
 * fragment with EventBus. It also acts as the HTTP listener for subclass requests. onStart, onEnd
 * and the dialog methods share one loading dialog through a reference count, so overlapping
 * requests keep it open until the last one ends. The static isShow flag is shared by every
 * instance and lets a caller skip the dialog for the next request.
 */
package com.tf.selfshop.server

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.homepage.adapter.ImageAdapter
import cn.lantarex.gcmc.app.homepage.api.HomePageApi
import cn.lantarex.gcmc.app.httpmodel.HttpData
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.view.LoadingView

import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import okhttp3.Call

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

abstract class BaseFragment : Fragment(), OnHttpListener<Any> {
    @JvmField
    var mContainer: View? = null

    fun getMContainer(): View? = mContainer
    /**
     * 加载对话框
     */
    private var mDialog: LoadingView? = null
    /**
     * Counts showDialog calls that hideDialog has not yet matched; the dialog is dismissed only
     * when this count drops from 1.
     */
    private var mDialogTotal = 0
    /**
     * Requests whose onStart called showDialog; only their onEnd calls hideDialog.
     */
    private val mDialogCalls = ArrayList<Call?>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null root ignores the layout attributes of the XML root element.
        mContainer = inflater.inflate(getLayoutId(), null)
        //XUtils3 代码注入时使用
        x.view().inject(this, mContainer)
        init()
        // Registration happens after init. onDestroy checks isRegisterEventBus again, so a
        // subclass must return the same value both times for register and unregister to pair up.
        if (isRegisterEventBus()) EventBusUtil.register(this)
        return mContainer
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun init()

    open fun banner(banner: Banner<*, *>, bannerImage: List<HomePageApi.Bean.BannersDTO>) {
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(ImageAdapter(bannerImage))
                .setIndicator(CircleIndicator(activity))
    }

    protected open fun isRegisterEventBus(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(event: EventTo<*>) {
        receiveEvent(event)
    }

    protected open fun receiveEvent(event: EventTo<*>) {}

    /**
     * Both subscribers only forward to overridable hooks; under EventBus rules the sticky one also
     * receives the last sticky EventTo when the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(event: EventTo<*>) {
        receiveStickyEvent(event)
    }

    protected open fun receiveStickyEvent(event: EventTo<*>) {}
    override fun onDestroy() {
        super.onDestroy()
        if (isRegisterEventBus()) EventBusUtil.unregister(this)
    }

    override fun onStart(call: Call?) {
        // isShow is reset to true after every start, so setShow(false) skips the dialog only for
        // the next request started by any fragment.
        if (isShow) {
            showDialog()
            mDialogCalls.add(call)
        }
        isShow = true
    }

    override fun onFail(e: Exception) {
        // 吐司错误信息
        ToastUtils.show(e.message)
    }

    override fun onSucceed(result: Any?) {
        // Only HttpData results produce a toast; other result types are ignored.
        if (result is HttpData<*>) {
            // 吐司服务器返回的消息
            ToastUtils.show(result.message)
        }
    }

    override fun onEnd(call: Call?) {
        // remove returns false for calls that never showed the dialog, so those calls do not lower
        // the count.
        if (mDialogCalls.remove(call)) {
            hideDialog()
        }
    }

    open fun hideDialog() {
        // Example: two requests start, so the count is 2; the first ends, the count becomes 1 and
        // the dialog stays; the second ends, the dialog is dismissed and the count reaches 0.
        if (mDialogTotal == 1 && mDialog != null && mDialog?.isShowing == true) {
            mDialog?.dismiss()
        }
        if (mDialogTotal > 0) {
            mDialogTotal--
        }
    }

    open fun isShowDialog(): Boolean {
        return if (mDialog != null) {
            mDialog!!.isShowing
        } else false
    }

    open fun showDialog() {
        if (mDialog == null) {
            // The dialog is built on first use with the host activity and then reused.
            mDialog = LoadingView(activity, R.style.CustomDialog)
            mDialog!!.setMessage("加载中")
            mDialog!!.setCancelable(false)
            mDialog!!.setCanceledOnTouchOutside(false)
        }
        if (mDialog?.isShowing != true) {
            mDialog?.show()
        }
        // The count rises even when the dialog was already showing.
        mDialogTotal++
    }

    companion object {
        @JvmField
        var isShow = true

        fun setShow(show: Boolean) {
            isShow = show
        }
    }
}
