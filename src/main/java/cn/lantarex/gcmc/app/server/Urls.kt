/*
 * Builds full picture addresses against a server base URL, turns area ids into display names by
 * walking a nested province, city, district and street tree, and holds the relative request paths
 * as constants. The lookup functions match ids as strings against each node's id converted with
 * toString. They descend only into nodes whose id matched. They keep scanning after a hit, so a
 * later entry with the same id replaces the earlier name. The tree must have a non-null childs
 * list on every matched node along the path, because each level is unwrapped with !!. None of the
 * functions here share state, so they can be called in any order.
 */
package cn.lantarex.gcmc.app.server

import android.text.TextUtils
import cn.lantarex.gcmc.app.address.Area
import java.io.File

/**
 * A Kotlin object is a single lazily created instance, so SERVER is resolved once, the first time
 * the object is touched.
 */
object Urls {
    @JvmField val SERVER: String = System.getProperty("gcmc.server") ?: "https://www.gcmc.cn:60003"

    /**
     * Returns an empty string for null or empty input, returns absolute input unchanged, and
     * otherwise prefixes SERVER.
     */
    fun getPicUrl(picUrl: String?): String {
        if (picUrl==null){
            return ""
        }
        // The null branch above lets the compiler smart-cast picUrl to String here. An empty
        // string also ends with an empty result.
        if (TextUtils.isEmpty(picUrl)){
            return ""
        }
        // Any value containing the text http anywhere is treated as already absolute and returned
        // as is.
        return if (!picUrl.contains("http")){
            // Adds a separator only when the path does not already start with one. On Android
            // File.separator is "/", so "img/a.png" becomes SERVER + "/img/a.png", and
            // "/img/a.png" becomes SERVER + "/img/a.png" with no doubled slash.
            val slash = if (picUrl.indexOf("/")!=0) File.separator else ""
            "$SERVER$slash$picUrl"
        }else{
            picUrl
        }
    }

    // Full address text (province + city + district + street) for the given ids; the last match wins
    fun getAddress(provinceBeans: List<Area?>, province: String?, city: String?, district: String?, street: String?): String {
        // Stays empty unless all four ids match along one branch, so a province, city and district
        // match with an unknown street still yields an empty string.
        var address = ""
        for (i in provinceBeans.indices) {
            // The id is compared by its string form, so an id of 11 matches the argument "11" but
            // not "011" or " 11".
            if (province == provinceBeans[i]?.id.toString()) {
                // Only the children of the matching province are scanned, so a city id is looked
                // up relative to its province, not globally.
                for (j in provinceBeans[i]?.childs?.indices!!) {
                    if (city == provinceBeans[i]?.childs!![j].id.toString()) {
                        for (p in provinceBeans[i]?.childs!![j].childs!!.indices) {
                            if (district == provinceBeans[i]?.childs!![j].childs!![p].id.toString()) {
                                for (k in provinceBeans[i]?.childs!![j].childs[p].childs?.indices!!) {
                                    if (street == provinceBeans[i]?.childs!![j].childs!![p].childs[k].id.toString()) {
                                        // The four ext_name values are joined with no separator.
                                        // For example, names "A", "B", "C" and "D" give "ABCD".
                                        address = StringBuilder()
                                            .append(provinceBeans[i]?.ext_name)
                                            .append(provinceBeans[i]?.childs!![j].ext_name)
                                            .append(provinceBeans[i]?.childs!![j].childs[p].ext_name)
                                            .append(provinceBeans[i]?.childs!![j].childs!![p].childs[k].ext_name)
                                            .toString()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return address
    }

    // Province name for the given province id
    fun getAddressProvince(provinceBeans: List<Area?>?, province: String?): String {
        // Returns an empty string when no province id matches.
        var name = ""
        // The list itself is unwrapped with !!, so a null provinceBeans throws instead of
        // returning an empty name.
        for (i in provinceBeans?.indices!!) {
            if (province == provinceBeans?.get(i)?.id.toString()) {
                // ext_name passes through toString here, so the returned value is always a String.
                name = provinceBeans?.get(i)?.ext_name.toString()
            }
        }
        return name
    }

    // City name for the given province and city ids
    fun getAddressCity(provinceBeans: List<Area?>?, province: String?, city: String?): String {
        // The city name comes back only when both the province and the city id match, and it is
        // empty otherwise.
        var name = ""
        for (i in provinceBeans?.indices!!) {
            if (province == provinceBeans?.get(i)?.id.toString()) {
                for (j in provinceBeans?.get(i)?.childs?.indices!!) {
                    if (city == provinceBeans?.get(i)?.childs!![j].id.toString()) {
                        // Takes ext_name of the matched city node. With duplicate city ids under
                        // one province, the last one wins.
                        name = provinceBeans?.get(i)?.childs!![j].ext_name
                    }
                }
            }
        }
        return name
    }

    // District name for the given province, city and district ids
    fun getAddressDistrict(provinceBeans: List<Area?>?, province: String?, city: String?, district: String?): String {
        // Walks the same province and city path as getAddressCity, then one level further into
        // districts.
        var name = ""
        for (i in provinceBeans?.indices!!) {
            if (province == provinceBeans?.get(i)?.id.toString()) {
                for (j in provinceBeans?.get(i)?.childs?.indices!!) {
                    if (city == provinceBeans?.get(i)?.childs!![j].id.toString()) {
                        for (p in provinceBeans?.get(i)?.childs!![j].childs!!.indices) {
                            if (district == provinceBeans?.get(i)?.childs!![j].childs!![p].id.toString()) {
                                // The result is only the district's own ext_name, without the
                                // province or city text that getAddress prepends.
                                name = provinceBeans?.get(i)?.childs!![j].childs[p].ext_name
                            }
                        }
                    }
                }
            }
        }
        return name
    }

    // Street name for the given province, city, district and street ids
    fun getAddressStreet(provinceBeans: List<Area?>?, province: String?, city: String?, district: String?, street: String?): String {
        // Walks the same four levels as getAddress but keeps only the street's ext_name instead of
        // the joined text.
        var name = ""
        for (i in provinceBeans?.indices!!) {
            if (province == provinceBeans?.get(i)?.id.toString()) {
                for (j in provinceBeans?.get(i)?.childs?.indices!!) {
                    if (city == provinceBeans?.get(i)?.childs!![j].id.toString()) {
                        for (p in provinceBeans?.get(i)?.childs!![j].childs!!.indices) {
                            if (district == provinceBeans?.get(i)?.childs!![j].childs!![p].id.toString()) {
                                for (k in provinceBeans?.get(i)?.childs!![j].childs[p].childs?.indices!!) {
                                    if (street == provinceBeans?.get(i)?.childs!![j].childs!![p].childs[k].id.toString()) {
                                        // Overwritten on every street match, so the last matching
                                        // street under the matched district decides the result.
                                        name = provinceBeans?.get(i)?.childs!![j].childs!![p].childs[k].ext_name
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return name
    }

    //发送登录验证码
    const val getRegisterSend="/user/registSend"
    //验证验证码
    const val getRegistCodeCheck="/user/RegistCodeCheck"
    /**
     * Each path below starts with a slash and carries no host. const val makes it a compile-time
     * constant that is inlined wherever it is used.
     */
    const val getMemberSendBankCard="/msg/sendBankCard"
    //注册
    const val getVipregister="/user/vipregister"
    //手机号登录
    const val getPhoneLogin="/msg/phoneLogin"
    //会员卡信息
    const val getOgan="/Vip/getOgan"
    //设置机构
    const val setOrganization="/Vip/setOrganization"
    //登录后的用户信息
    const val getCheckLoginNew="/user/checkLoginNew"
    /**
     * Paths are grouped by their first segment, which names the server module, such as
     * freightmodel, Vip, user or dingdan.
     */
    const val getGoodsFreight="/freightmodel/getGoodsFreight"
    const val getVipFindAll="/Vip/findall"
    const val getRecordDetail="/app/bag/recordDetail"
    const val getVipAppPayy="/alipay/vipAppPay"
    const val getVipRecomSend="/Vip/recomSend"
    const val getAppCheck="/msg/appCheck"
    const val getAppSend="/msg/appSend"
    const val getAppAddVip="/Vip/appAddVip"
    const val getVerification="/Vip/verification"
    const val getUserLogin="/user/userLogin"
    const val getChangeName="/user/changeName"
    const val getChangePhoneAtPhone="/user/changePhoneAtPhone"
    const val getProfitInfo="/profit/getProfitInfo"
    const val getFindUserWithdrawDetails="/withdraw/findUserWithdrawDetails"
    const val getWithdrawAdd="/withdraw/add"
    const val getPointsInfo="/Points/getPointsInfo"
    const val getFindTeamProceedsDetailed="/Points/findTeamProceedsDetailed"
    const val getFindProceedsDetailed="/Points/findProceedsDetailed"
    const val getChangePwdNewAtPhone="/user/changePwdNewAtPhone"
    /**
     * Despite the name, this value is the app dictionary path.
     */
    const val getGoOnline="/dictionary/getAppDictionary"
    const val getVersionUpdate="/version/findLatestVersion"
    const val getAllUserProceedsWithdraw="/withdraw/getAllUserProceedsWithdraw"
    /**
     * The literal ends with a space, and that space is part of the string value.
     */
    const val getAddCart="/cart/addCart "
    const val addBatchCart="/cart/addBatchCart"
    const val getCampaignFreight="/freightmodel/getCampaignFreight"
    const val getAddAddress="/address/appAddAddress"
    const val frontEditAddress="/dingdan/frontEditAddress"
    const val selfLift="/address/selfLift"
    const val shareDownload="/user/shareDownload"
    const val getCartList="/cart/cartList"
    //编辑购物车信息
    const val getUpdateCount="/cart/updateCount"
    const val getDelCart="/cart/delCart"
    const val getTotalAmountInfo="/cart/totalAmountInfo"
    const val getQueren="/dingdan/Queren"
    const val getOrderGetTime="/dingdan/gettime"
    const val getOrderExpress="/courier/getOrderExpress"
    const val getOrderFindStatus="/dingdan/findStatus"
    const val getOrderFindAll="/dingdan/FindAll"
    const val getOrderClose="/dingdan/Close"
    const val getCreateOrder="/dingdan/createOrder"
    const val getDetailInfo="/dingdan/orderDetail"
    const val getOrderWechatAppPay="/wechat/wechatPay"
    const val getClassList="/webmenu/get/list"
    const val getCheckOrder="/courier/checkOrder"
    const val getOrderAppPay="/alipay/orderAppPay"
    const val getStatusCount="/dingdan/getStatusCount"
    const val getAddressList="/address/getList"
    const val getSysParam="/config/getSysParam"
    /**
     * This is the only path here that carries a v3 version segment.
     */
    const val getHomePage="/v3/appWeb/web"
    const val getHomePageCategory="/category/home-footer"
    const val changeCampaignOrgan="/app/luckDeaw/changeCampaignOrgan"
    const val getMemberAddBankCard="/app/card/manager/add"
    const val getMerchantList="/app/card/manager/merchant/list"
    /**
     * Ends with a trailing slash, unlike the other paths, so text appended to it lands directly
     * after that slash.
     */
    const val getMerchantListUpdate="/app/card/manager/merchant/update/"
    const val getMemberList="/app/card/manager/member/list"
    const val getMemberDetail="/app/card/manager/detail"
    const val getFindgGoodsSpec="/goods/findgGoodsSpec"
    const val getNewFindListByUid="/Aftersale/newFindListByUid"
    const val getAfterSaleFindOneDDGoods="/Aftersale/findOneDDGoods"
    const val getAftersaleSubAfterSaleFormNew="/Aftersale/SubAfterSaleFormNew"
    const val getAftersaleReasonController="/AftersaleReasonController/findByType"
    const val getShopDetails="/goods/findOne"
    const val getAccountInfo="/user/getAccountInfo"
    const val getLevel2PointsDetails="/Points/getLevel2PointsDetails"
    const val getLevel3PointsDetails="/Points/getLevel3PointsDetails"
    const val getLevel3TeamPointsDetails="/Points/getLevel3TeamPointsDetails"
    const val getLevel2TeamPointsDetails="/Points/getLevel2TeamPointsDetails"
    const val getMyTeam="/team/getMyTeam"
    const val getAllMyTeams="/team/getAllMyTeams"
    const val getTeamMemberDetails="/team/getTeamMemberDetails"
    const val getFindProceedsGoodsParticulars="/Points/findTeamProceedsGoodsParticulars"
    const val searchShopByName="/Shop/searchShopByName"
    const val searchByGoodsName="/Shop/searchByGoodsName"
    const val getBagConfigInfo="/campaignBag/getBagConfigInfo"
    const val getBagConfigPrepayBag="/campaignBag/prepayBag"
    const val getOthersTeams="/team/getOthersTeams"
    const val getAllAppointTeams="/team/getAllAppointTeams"
    const val freeSpelling="/dingdan/team/freeSpelling"
    const val sharelinkInfo="/dingdan/team/sharelinkInfo"
    const val checkPay="/dingdan/checkPay"
    const val getSelectByExampleAndPageDetail="/goods/selectByExampleAndPage"

    //篮球赛--活动绑定抽奖
    const val luckDeaw="/app/luckDeaw/queryList"

    //篮球赛--查询抽奖信息详情
    const val luckDeawQueryDetailById="/app/luckDeaw/queryDetailById"

    //篮球赛--获取转盘首页
    const val turnplateIndex="/app/luckDeaw/turnplateIndex"

    //篮球赛--抽奖
    const val rafflesResult="/campaignRafflesWeb/rafflesResult"

    //篮球赛--设置推荐码
    const val setRecommendCode="/app/luckDeaw/setRecommendCode"

    //篮球赛--签到
    const val rafflesOffline="/campaignRafflesWeb/rafflesOffline"

    //篮球赛--获取邀请码
    const val myInvitationCode="/app/luckDeaw/myInvitationCode"

    //拆红包
    const val openBagResult="/campaignBag/openBagResult"
    //补拆
    const val noOpen="/app/bag/noOpen"

    //组合商品列表
    const val selectGoodsByShopAboutCampaign="/goods/selectGoodsByShopAboutCampaign"

    //组合商品的商品
    const val campaignBag="/campaignBag/getAll"

    /**
     * Sits in the goods module next to the campaign combination paths above.
     */
    const val ordersJudgement="/goods/ordersJudgement"

    //获取VIp信息
    const val GET_VIP_INFO="/Vip/ReviewDetail"
    //vip信息是否可以修改
    const val VIP_INFO_CAN_MODIFY="/Vip/isAdd"

    //查询已参与的所有组合
    const val campaignBagDetail="/campaignBag/setOrgan"

    //查询指定活动组合优惠列表
    const val getCampaignBagDetail="/campaignBag/getCampaignBagDetail"

    //IM获取个人token
    const val IM_GET_TOKEN = "/im/getToken"
    //IM商家token
    const val IM_GET_SHOP_TOKEN = "/im/getShopAdminToken"
    //IM获取信息
    const val getInfo="/im/getInfo"

    //搜索促销
    const val queryAllConfig="/recSearch/queryAllConfig"
    //搜索
    const val getSearchBoxConfig="/searchBoxConfig/query"
    //猜你喜欢
    const val guessYouLike="/user/guessYouLike"
    //查询专场信息
    const val shopCampaignList="/shopCampaign/queryList"
    //查询店铺专场
    const val getSelectBySortIdPage="/goods/selectBySortIdPage"
    //商家入驻
    const val merchantScreenApp="/user/merchantScreenApp"
}
