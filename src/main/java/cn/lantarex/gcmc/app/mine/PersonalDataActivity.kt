/*
 * Shows the signed-in user's profile and lets them change their nickname. Each onResume asks
 * UserViewModel to reload the profile. The mine observer fills the phone and nickname fields and
 * stores the user id through MMKVConstant. The save button later reads that stored id to submit
 * the new nickname. When the change-name result arrives, a refresh_mine event goes out on the
 * event bus and the screen closes.
 */
package cn.lantarex.gcmc.app.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.mine.viewmodel.UserViewModel
import cn.lantarex.gcmc.app.server.BaseActivity
import cn.lantarex.gcmc.app.utils.EventBusUtil
import cn.lantarex.gcmc.app.utils.EventTo
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.TFUtils

import kotlinx.android.synthetic.main.activity_personal_data.*

import org.xutils.view.annotation.Event
import cn.lantarex.gcmc.app.utils.EventCode

class PersonalDataActivity : BaseActivity() {

    private var userViewModel: UserViewModel? = null

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, PersonalDataActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, so changes made elsewhere show up; the safe call
        // skips the request while userViewModel is still null.
        userViewModel?.initDataMinePersonalDataLiveData(this)
    }

    override fun init(savedInstanceState: Bundle?) {
        title_center_textview.text = "个人资料"

        userViewModel = ViewModelProvider(this).get<UserViewModel>(UserViewModel::class.java)

        userViewModel?.getMineApiLiveData()?.observe(this, Observer {
            // Ignores a null profile so the non-null assertions below cannot throw.
            if (userViewModel?.getMineApiLiveData()?.value == null) return@Observer

            phone_tv.text = userViewModel?.getMineApiLiveData()?.value!!.phone;
            name_et.setText(userViewModel?.getMineApiLiveData()?.value!!.nickname)
            // Saving the id here is what lets the save button submit; until some id has been
            // stored, getUserID can return null and save does nothing.
            MMKVConstant.setUserID(userViewModel?.getMineApiLiveData()?.value!!.id)

        })
        userViewModel?.getChangeNameLiveData()?.observe(this, Observer {
            // Every emitted value is treated as a finished rename: listeners of refresh_mine are
            // told to reload, then this screen closes.
            EventBusUtil.sendEvent(EventTo(EventCode.refresh_mine, "", "", ""))
            finish()
        })

        // Tapping the background view hides the soft keyboard opened for name_et.
        view.setOnClickListener {
            TFUtils.closeKeyboard(this@PersonalDataActivity, name_et)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_data
    }

    @Event(value = [R.id.title_back_imageview, R.id.save_tv])
    private fun onClickEvent(v: View) {
        when (v.id) {
            R.id.title_back_imageview -> finish()
            R.id.save_tv -> {
                val userId = MMKVConstant.getUserID()
                // With no stored id, the tap is silently ignored.
                if (userId != null) {
                    userViewModel?.initChangeNameLiveData(
                        this@PersonalDataActivity,
                        userId,
                        name_et.text.toString()
                    )
                }
            }
        }
    }

}
