package cn.lantarex.gcmc.app.store.api

import com.hjq.http.config.IRequestApi

/**
 * The merchant dashboard of the logged-in shop admin: shop info, money, order and goods counts.
 */
class StoreApi : IRequestApi {
    override fun getApi(): String = "/Shop/getShopIndex"

    class Bean(
        val img: String?, val name: String?, val phone: String?, val status: String?,
        val title: String?, val subheading: String?,
        val incomeToday: Double, val orderToday: Int, val changeMoney: Double,
        val couldWithdraw: Double, val allMoney: Double, val alreadyMoney: Double, val noMoney: Double,
        val pendingPayment: Int, val awaitingDelivery: Int, val waitReceiving: Int, val afterSale: Int,
        val alreadyListed: Int, val underReview: Int, val takenDown: Int
    )
}
