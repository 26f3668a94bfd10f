package cn.lantarex.gcmc.app.address.api;

import com.hjq.http.config.IRequestApi;

/**
 * <pre>
 * 添加收货地址，请求体 {"addressInfo":{area, detailAddress, isDefault, name, phone}}
 */
public class AddressAddApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/address/appAddAddress";
    }
}
