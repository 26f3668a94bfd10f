/*
 * Sets a cart line's quantity. setCid and setCount fill the two String fields, which go as a form
 * body because getBodyType returns FORM. The reply's sum is an int, so it reads as 0 if absent.
 */
package cn.lantarex.gcmc.app.cart.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UpdateCountApi implements IRequestApi, IRequestType {

    public String count;
    public String cid;

    public UpdateCountApi setCount(String count) {
        this.count = count;
        return this;
    }

    public UpdateCountApi setCid(String cid) {
        this.cid = cid;
        return this;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "/cart/updateCount";
    }

    public static final class Bean {
        public int sum;
    }
}
