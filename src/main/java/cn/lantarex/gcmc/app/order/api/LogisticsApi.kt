/*
 * Describes a form-encoded request to the "/courier/checkOrder" endpoint for logistics tracking,
 * along with the shape of its response: one result record with shipment fields and a list of trace
 * entries.
 */
package cn.lantarex.gcmc.app.order.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * 物流轨迹查询
 */
class LogisticsApi : IRequestApi, IRequestType {

    override fun getApi(): String {
        return "/courier/checkOrder";
    }

    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }

    /**
     * Both Bean and TracesDTO are inner classes, so each instance is tied to an instance of its
     * enclosing class.
     */
    inner class Bean {
        var Success: Boolean = false
        var EBusinessID: String? = null
        var LogisticCode: String? = null
        var ShipperCode: String? = null
        var State: String? = null
        var StateEx: String? = null
        var Location: String? = null
        var DeliveryMan: String? = null
        var DeliveryManTel: String? = null
        var Traces: List<TracesDTO>? = null

        inner class TracesDTO {
            var AcceptTime: String? = null
            var AcceptStation: String? = null
            var Action: String? = null
            var Location: String? = null
        }
    }
}
