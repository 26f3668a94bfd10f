/*
 * Shows the instant-messaging conversation list under a titled bar and supplies the RongCloud kit
 * with names and avatars for user ids. init places a ConversationListFragment into R.id.container
 * and registers a provider that asks UserViewModel to fetch info for an id. It also observes the
 * view model's result and pushes the first entry into the kit's user cache.
 * MMKVConstant.isMainType decides whether the back arrow shows, which role string is sent, and
 * whether a person's name or a shop name is displayed.
 */
package cn.lantarex.gcmc.app.store

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.viewmodel.UserViewModel
import cn.lantarex.gcmc.app.utils.ImageLoader
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.StatusBarUtil

import com.tf.selfshop.server.BaseFragment

import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo

class MyMessageFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.activity_conversation_list
    }
    private var mStatusBarHeight: Int = 0
    private var userViewModel: UserViewModel? = null

    protected override fun init() {
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        mStatusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity())
        // Sizes the spacer view to the status bar height so the title sits below it.
        getMContainer()!!.findViewById<View>(R.id.lay_status_position).layoutParams.height = mStatusBarHeight
        // Comparing with true treats a null result like the non-main account type.
        if (MMKVConstant.isMainType() == true) {
            getMContainer()!!.findViewById<ImageView>(R.id.title_left_imageview).visibility = View.GONE
        } else {
            getMContainer()!!.findViewById<ImageView>(R.id.title_left_imageview).visibility = View.VISIBLE
        }
        getMContainer()!!.findViewById<TextView>(R.id.title_center_textview).text = "消息"

        val listFragment = ConversationListFragment()

        // The activity's fragment manager is used, so the !! throws if the fragment has no
        // activity at this point.
        val manager: FragmentManager = activity?.supportFragmentManager!!
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.container, listFragment)
        transaction.commit()
        // The provider only starts a fetch and returns null, so the kit gets no info at once. The
        // observer below fills the cache when the result arrives.
        RongUserInfoManager.getInstance().setUserInfoProvider(io.rong.imkit.userinfo.RongUserInfoManager.UserDataProvider.UserInfoProvider { userId ->
            if (MMKVConstant.isMainType() == true) {
                userViewModel?.initDataImInfoLiveData(this, userId, "user")
            } else {
                userViewModel?.initDataImInfoLiveData(this, userId, "shopAdmin")
            }
            null
        }, false)
        // Each emission reads element 0 of the current value, so only the first entry of a result
        // reaches the cache. The portrait goes through ImageLoader.getImageUrl before becoming a
        // Uri.
        userViewModel?.getImInfoLiveData()?.observe(this, Observer {
            if (MMKVConstant.isMainType() == true) {
                val userInfo = UserInfo(
                    userViewModel?.getImInfoLiveData()?.value!![0].getId(),
                    userViewModel?.getImInfoLiveData()?.value!![0].getName(),
                    Uri.parse(
                        ImageLoader.getImageUrl(
                            userViewModel?.getImInfoLiveData()?.value!![0].getPortrait()
                        )
                    )
                )
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
            } else {
                // For non-main accounts, the shop name is shown in place of a personal name.
                val userInfo = UserInfo(
                    userViewModel?.getImInfoLiveData()?.value!![0].getId(),
                    userViewModel?.getImInfoLiveData()?.value!![0].getShopName(),
                    Uri.parse(
                        ImageLoader.getImageUrl(
                            userViewModel?.getImInfoLiveData()?.value!![0].getPortrait()
                        )
                    )
                )
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
            }

        })

        // The back arrow finishes the host activity, not just this fragment.
        getMContainer()!!.findViewById<ImageView>(R.id.title_left_imageview).setOnClickListener {
            requireActivity().finish()
        }
    }
}
