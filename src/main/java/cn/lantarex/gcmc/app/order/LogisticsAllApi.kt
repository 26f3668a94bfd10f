/*
 * Describes a form-encoded request to the order express endpoint; it sends no fields of its own
 * and its nested Bean is empty.
 */
package cn.lantarex.gcmc.app.order

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class LogisticsAllApi : IRequestApi, IRequestType {
    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }

    override fun getApi(): String {
        return "/courier/getOrderExpress"
    }

    inner class Bean
}
