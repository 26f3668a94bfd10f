/*
 * Maps each piece of session and screen state (login flag, phone, cookie, IM token and names,
 * user, order, after-sale and lock IDs, level, cart count) to a string key, and reads or writes it
 * through the shared store in AppApplication.kv. Each getter and setter pair uses the same key
 * constant, so renaming a constant changes where that value is stored, and values saved under the
 * old key are no longer read. Nothing in this object removes a value; each setter overwrites
 * whatever was stored under its key.
 */
package cn.lantarex.gcmc.app.utils

import cn.lantarex.gcmc.app.AppApplication

object MMKVConstant {
    /**
     * Reads the flag written by setMainTypeState under the mainType key.
     */
    fun isMainType(): Boolean? {
        return AppApplication.kv.decodeBool(mainType)
    }

    fun setMainTypeState(mainType: Boolean) {
        // The MMKVConstant qualifier is needed because the parameter mainType shadows the key
        // constant inside this method.
        AppApplication.kv.encode(MMKVConstant.mainType, mainType)
    }


    fun setPhone(s: String) {
        AppApplication.kv.encode(phone, s)
    }

    fun getPhone(): String? {
        return AppApplication.kv.decodeString(phone)
    }


    fun setCookie(s: String) {
        AppApplication.kv.encode(cookie, s)
    }

    fun getCookie(): String? {
        return AppApplication.kv.decodeString(cookie)
    }

    fun setSuoId(s: String) {
        AppApplication.kv.encode(suoId, s)
    }

    fun getSuoId(): String? {
        return AppApplication.kv.decodeString(suoId)
    }

    fun setOrderId(s: String) {
        AppApplication.kv.encode(orderId, s)
    }

    fun getOrderId(): String? {
        return AppApplication.kv.decodeString(orderId)
    }

    fun setAfterSaleId(s: String) {
        AppApplication.kv.encode(aftersaleId, s)
    }

    fun getAfterSaleId(): String? {
        return AppApplication.kv.decodeString(aftersaleId)
    }

    fun setLevel(s: String) {
        AppApplication.kv.encode(level, s)
    }

    fun getLevel(): String? {
        return AppApplication.kv.decodeString(level)
    }

    /**
     * Reads the flag written by setUserLoginState under the isLogin key.
     */
    fun isUserLoginState(): Boolean? {
        return AppApplication.kv.decodeBool(isLogin)
    }

    fun setUserLoginState(isLogin: Boolean) {
        // The MMKVConstant qualifier is needed because the parameter isLogin shadows the key
        // constant here.
        AppApplication.kv.encode(MMKVConstant.isLogin, isLogin)
    }

    fun setImToken(tokens: String) {
        AppApplication.kv.encode(tokenIm, tokens)
    }

    fun getImToken(): String? {
        return AppApplication.kv.decodeString(tokenIm)
    }

    fun setUserName(tokens: String) {
        AppApplication.kv.encode(userName, tokens)
    }

    fun getUserName(): String? {
        return AppApplication.kv.decodeString(userName)
    }

    fun setNickName(tokens: String) {
        AppApplication.kv.encode(nickName, tokens)
    }

    fun getNickName(): String? {
        return AppApplication.kv.decodeString(nickName)
    }

    fun setUserID(tokens: String) {
        AppApplication.kv.encode(userId, tokens)
    }

    fun getUserID(): String? {
        return AppApplication.kv.decodeString(userId)
    }

    /**
     * No setter in this object writes cart_num.
     */
    fun getCartNum(): Int? {
        return AppApplication.kv.decodeInt(cartNum)
    }

    //购物车数量
    const val cartNum = "cart_num"

    //cookie
    const val cookie = "Cookie"

    //锁具id
    const val suoId = "suoId"

    //订单ID
    const val orderId = "orderId"

    //售后ID
    const val aftersaleId = "aftersaleId"

    //是否同意协议
    const val isAgreeUse = "isAgreeUse"

    //等级
    const val level = "level"

    //用户是否在登录状态
    const val isLogin = "isLogin"

    //手机号
    const val phone = "phone"

    //打开APP进入首页状态
    const val mainType = "mainType"

    //IM融云Token
    const val tokenIm = "tokenIm"

    //IM融云用户名称
    const val userName = "userName"

    //IM融云用户昵称
    const val nickName = "nickName"

    //IM用户id
    const val userId = "userId"


}
