/*
 * Calls the cart delete path. The empty Bean keeps none of the reply's data.
 */
package cn.lantarex.gcmc.app.cart.api;

import com.hjq.http.config.IRequestApi;

public class DeleteCartApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/cart/delCart";
    }

    public static final class Bean {

    }
}
