/*
 * Request descriptor for /freightmodel/getGoodsFreight, sent with a JSON body; it declares no
 * reply type of its own.
 */
package cn.lantarex.gcmc.app.shopdetails.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ConfirmOrderFreightApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/freightmodel/getGoodsFreight";
    }
}
