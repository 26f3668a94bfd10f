package cn.lantarex.gcmc.app.order.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * Request descriptor for the order express endpoint; parameters are sent form-encoded.
 */
class ExpressAllListApi : IRequestApi, IRequestType {
    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }

    override fun getApi(): String {
        return "/courier/getOrderExpress"
    }

    /**
     * One parcel of the order; an expressId of "0" means no waybill number was entered.
     */
    class Bean {
        var expressId: String = ""
        var expressCode: String? = null
        var recvPhone: String = ""
        var lastTrace: String? = null
    }
}
