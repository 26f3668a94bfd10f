/*
 * Covers the "mine" area end to end against the stub server: the mine tab, the login modes,
 * three-step registration, renaming, password and phone changes, logout and adding an address.
 * Tests read and edit the stub server's database directly, both to set up data such as orders,
 * points, VIP settings and user level and to check what a flow saved. SMS codes are taken from the
 * server's sms table, so each code-based flow first taps the send-code button and then waits for
 * that row. Most tests start from mineTab(), which gives a logged-in main screen on the mine tab.
 */
package cn.lantarex.gcmc.app.mine

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import cn.lantarex.gcmc.app.AppTest
import cn.lantarex.gcmc.app.Integral.IntegralActivity
import cn.lantarex.gcmc.app.R
import cn.lantarex.gcmc.app.address.AddAddressActivity
import cn.lantarex.gcmc.app.address.AddressListActivity
import cn.lantarex.gcmc.app.main.MainActivity
import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.vip.VipHomeActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The "mine" area: mine tab, login, register, own data, password, phone and logout. */
class MineTest : AppTest() {

    private fun code(phone: String): String {
        // The code row only appears once the app's send-code request has reached the server, so
        // this waits instead of reading at once.
        await("SMS code for $phone") { server.db.find("sms", "phone", phone) != null }
        return server.db.find("sms", "phone", phone)!!.get("code").asString
    }

    /** A code other than the one sent to phone. */
    private fun wrongCode(phone: String) = if (code(phone) == "000000") "111111" else "000000"

    /**
     * Row id 1 is the user whose phone, 13800000000, the logged-in tests check.
     */
    private fun user() = server.db.find("user", "id", "1")!!

    /** Logs in from the app's start and opens the mine tab. */


    /** Taps the dialog's button that shows text. */
    private fun tapDialog(text: String) {
        // The latest dialog is the one the click before this call opened, such as the logout
        // confirmation.
        val dialog = ShadowDialog.getLatestDialog()
        click(find(dialog.window!!.decorView, text)!!)
    }

    @Test
    fun mineTabShowsTheUserAndRedDotsOfOrders() {
        // User 1's orders and points are replaced, so the badge and the number shown depend only
        // on the rows inserted here.
        server.db.table("order").removeIf { it.get("uid").asString == "1" }
        server.db.insert("order", JsonObject().apply { addProperty("uid", "1"); addProperty("status", "z10") })
        server.db.table("points").removeIf { it.get("uid").asString == "1" }
        server.db.insert("points", JsonObject().apply { addProperty("uid", "1"); addProperty("integral", 12) })
        val main = mineTab()
        awaitText(main, "12")
        // With exactly this one order row, the to-pay dot must show while the received dot stays
        // invisible.
        await("to-pay dot") { main.findViewById<View>(R.id.to_pay_dot_tv).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.received_dot_tv).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.login_tv).visibility)
        assertEquals("13800000000", MMKVConstant.getPhone())
    }

    @Test
    fun levelZeroUsersAreSentToVipBeforeTheirPoints() {
        val main = mineTab()
        click(main, R.id.integral_ly)
        // For this user the points entry opens the VIP page instead of IntegralActivity.
        awaitNext(VipHomeActivity::class.java)
        // With the VIP settings table emptied, the VIP page must still build its price view.
        server.db.table("vipSetting").clear()
        val noOffer = launch(VipHomeActivity::class.java)
        await("no offer") { noOffer.findViewById<TextView>(R.id.price_tv) != null }
        user().addProperty("level", "3")
        // Switching away from the mine tab and back makes the app read the user again, and that is
        // how the new level reaches MMKV.
        click(main, R.id.rb_homepage)
        click(main, R.id.rb_me)
        await("level 3") { MMKVConstant.getLevel() == "3" }
        click(main, R.id.integral_ly)
        next(IntegralActivity::class.java)
    }

    @Test
    fun shareScreenShowsTheDownloadQrCode() {
        val main = mineTab()
        click(main, R.id.share_app_tv)
        val share = next(ShareQRCodeActivity::class.java)
        await("QR code") { share.findViewById<ImageView>(R.id.imageView).drawable != null }
    }

    @Test
    fun loginNeedsConsentAndTheRightPassword() {
        val main = startApp()
        LoginActivity.actionStart(main, "")
        val login = next(LoginActivity::class.java)
        type(login, R.id.phone_et, "13800000000")
        type(login, R.id.password_et, "wrong")
        click(login, R.id.logo_bt)
        // The consent checkbox is checked before the password, so no request is sent here.
        assertEquals("请同意《隐私政策》《服务协议》", toast())
        login.findViewById<CheckBox>(R.id.check).isChecked = true
        click(login, R.id.logo_bt)
        // The loading dialog closing marks the server's answer. The screen must stay open and the
        // user logged out.
        await("the answer") { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertFalse(login.isFinishing)
        // Comparing with != true also passes when the state is null.
        assertTrue(MMKVConstant.isUserLoginState() != true)
    }

    @Test
    fun loginWithSmsCode() {
        val main = startApp()
        LoginActivity.actionStart(main, "")
        val login = next(LoginActivity::class.java)
        // In code mode the password field takes the SMS code.
        click(login, R.id.login_type_ck)
        type(login, R.id.phone_et, "13800000000")
        click(login, R.id.authCode_tv)
        type(login, R.id.password_et, code("13800000000"))
        login.findViewById<CheckBox>(R.id.check).isChecked = true
        click(login, R.id.logo_bt)
        await("login") { MMKVConstant.isUserLoginState() == true }
        assertEquals("1", MMKVConstant.getUserID())
        assertTrue(login.isFinishing)
    }

    @Test
    fun registerInThreeStepsThenLogIn() {
        val main = startApp()
        LoginActivity.actionStart(main, "")
        click(next(LoginActivity::class.java), R.id.registered_tv)
        val register = next(RegisterActivity::class.java)
        type(register, R.id.phone_et, "13900000001")
        click(register, R.id.authCode_tv)
        type(register, R.id.code_et, wrongCode("13900000001"))
        register.findViewById<CheckBox>(R.id.check).isChecked = true
        click(register, R.id.logo_bt)
        // A wrong code must leave the first step open so that the right code can be retried on the
        // same screen.
        await("wrong code") { toast() == "验证码错误" }
        assertFalse(register.isFinishing)
        type(register, R.id.code_et, code("13900000001"))
        click(register, R.id.logo_bt)
        val setName = awaitNext(SetNameActivity::class.java)
        type(setName, R.id.name_et, "新用户")
        click(setName, R.id.next_bt)
        val setPassword = next(SetPasswordActivity::class.java)
        type(setPassword, R.id.password_et, "abcdef")
        type(setPassword, R.id.password_again_et, "abcdef")
        click(setPassword, R.id.logo_bt)
        // After the password is set, the flow returns to login instead of logging in by itself.
        val login = awaitNext(LoginActivity::class.java)
        assertEquals("新用户", server.db.find("user", "phone", "13900000001")!!.get("nickname").asString)
        login(login, "13900000001", "abcdef")
    }

    @Test
    fun personalDataRenamesTheUser() {
        val main = mineTab()
        click(main, R.id.look_personal)
        val personal = next(PersonalDataActivity::class.java)
        awaitText(personal, "13800000000")
        type(personal, R.id.name_et, "")
        click(personal, R.id.save_tv)
        // The empty name is sent to the server, and the toast shows the server's refusal message.
        await("empty name refused") { toast() == "缺少参数 name" }
        assertFalse(personal.isFinishing)
        type(personal, R.id.name_et, "新名字")
        click(personal, R.id.save_tv)
        await("rename") { user().get("nickname").asString == "新名字" }
    }

    @Test
    fun changePasswordWithSmsCode() {
        val main = mineTab()
        click(main, R.id.setting_img)
        click(next(SettingActivity::class.java), R.id.account_security_tv)
        val security = next(AccountSecurityActivity::class.java)
        awaitText(security, "13800000000")
        click(security, R.id.password_ly)
        val check = awaitNext(ChangePassWordActivity::class.java)
        // The code was sent when this screen opened, so code() can find it without a send-code tap
        // here.
        type(check, R.id.code_et, wrongCode("13800000000"))
        click(check, R.id.next_tv)
        await("wrong code") { toast() == "验证码错误" }
        type(check, R.id.code_et, code("13800000000"))
        click(check, R.id.next_tv)
        val bind = awaitNext(BindNewPasswordActivity::class.java)
        type(bind, R.id.password_et, "654321")
        click(bind, R.id.ok_tv)
        await("new password") { user().get("password").asString == "654321" }
    }

    @Test
    fun changePhoneWithSmsCode() {
        val main = mineTab()
        click(main, R.id.setting_img)
        click(next(SettingActivity::class.java), R.id.account_security_tv)
        val security = next(AccountSecurityActivity::class.java)
        awaitText(security, "13800000000")
        click(security, R.id.phone_ly)
        val check = awaitNext(ChangePhoneCodeActivity::class.java)
        type(check, R.id.code_et, code("13800000000"))
        click(check, R.id.next_tv)
        val bind = awaitNext(BindNewPhoneActivity::class.java)
        type(bind, R.id.phone_et, "13700000000")
        click(bind, R.id.authCode_tv)
        type(bind, R.id.code_et, "000000")
        click(bind, R.id.ok_tv)
        await("wrong code refused") { toast() == "验证码错误" }
        // The refused attempt must leave the stored phone unchanged.
        assertEquals("13800000000", user().get("phone").asString)
        type(bind, R.id.code_et, code("13700000000"))
        click(bind, R.id.ok_tv)
        await("new phone") { user().get("phone").asString == "13700000000" }
    }

    @Test
    fun logoutFromSettings() {
        val main = mineTab()
        click(main, R.id.setting_img)
        val setting = next(SettingActivity::class.java)
        click(setting, R.id.login_out_bt)
        tapDialog("确定")
        // Logout clears the login state before MainActivity is started again.
        assertTrue(MMKVConstant.isUserLoginState() == false)
        assertNotNull(next(MainActivity::class.java))
        awaitText(main, "登录账号")
    }

    @Test
    fun addAnAddressWithTheRegionPicker() {
        val main = mineTab()
        click(main, R.id.address_tv)
        val list = next(AddressListActivity::class.java)
        awaitText(list, "东华门大街1号")
        click(list, R.id.add_bt)
        val add = next(AddAddressActivity::class.java)
        type(add, R.id.name_tv, "李四")
        type(add, R.id.phone_et, "13900000002")
        type(add, R.id.detail_address_tv, "景山前街4号")
        click(add, R.id.save_bt)
        // The name, phone and street alone are not enough, because the region is still empty.
        assertEquals("请完善信息", toast())
        click(add, R.id.address_tv)
        val regions = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list_view)
        // Picking row 0 at each of the four levels fills province, city, district and street.
        repeat(4) { regions.performItemClick(null, 0, 0); idle() }
        assertEquals("北京市 北京市 东城区 东华门街道", add.findViewById<TextView>(R.id.address_tv).text.toString())
        // Another province picked and the picker closed unfinished leaves no district to save.
        click(add, R.id.address_tv)
        regions.performItemClick(null, 1, 1); idle()
        ShadowDialog.getLatestDialog().dismiss()
        // The earlier toast has the same text, so the toasts are cleared to prove the next save
        // shows it again.
        ShadowToast.reset()
        click(add, R.id.save_bt)
        assertEquals("请完善信息", toast())
        click(add, R.id.address_tv)
        repeat(4) { regions.performItemClick(null, 0, 0); idle() }
        click(add, R.id.save_bt)
        await("saved address") { add.isFinishing }
        val row = server.db.find("address", "consignee", "李四")!!
        // The saved row holds the ids of the four picked regions, joined here in level order.
        assertEquals("110000 110100 110101 110101001", listOf("province", "city", "district", "street").joinToString(" ") { row.get(it).asString })
    }
}
