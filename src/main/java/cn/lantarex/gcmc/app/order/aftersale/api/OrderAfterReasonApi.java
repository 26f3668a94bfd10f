package cn.lantarex.gcmc.app.order.aftersale.api;

import com.hjq.http.config.IRequestApi;

/**
 * The after-sale reasons offered for one type (仅退款, 退货退款 or 换货).
 */
public class OrderAfterReasonApi implements IRequestApi {

    public String aftersaletype;

    public OrderAfterReasonApi setAfterType(String aftersaletype) {
        this.aftersaletype = aftersaletype;
        return this;
    }

    @Override
    public String getApi() {
        return "/AftersaleReasonController/findByType";
    }

    /**
     * isChoose is the picker's own selection flag.
     */
    public static final class Bean {
        public String content;
        public boolean isChoose;
    }
}
