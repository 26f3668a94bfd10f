/*
 * Describes a form-encoded request to the /dingdan/Close path for a single order. Callers set the
 * order number through the chaining setter before sending.
 */
package cn.lantarex.gcmc.app.order.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class OrderCloseApi implements IRequestApi, IRequestType {

    public String ordernum;

    public OrderCloseApi setOrderNum(String ordernum) {
        this.ordernum = ordernum;
        return this;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "/dingdan/Close";
    }

    /**
     * Empty, so no response fields are parsed.
     */
    public static final class Bean {

    }
}
