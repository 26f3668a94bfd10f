/*
 * Names the /Vip/setOrganization request, which carries no parameters and whose Bean keeps nothing
 * from the response.
 */
package cn.lantarex.gcmc.app.vip.api;

import com.hjq.http.config.IRequestApi;

/**
 * @实现功能： 机构设置
 */
public class VipSettingApi implements IRequestApi {


    @Override
    public String getApi() {
        return "/Vip/setOrganization"; //设置机构号
    }

    public final static class Bean {
    }
}
