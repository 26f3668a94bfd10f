/*
 * Requests one team points record. The chained setters fill orderId and pdId, which EasyHttp sends
 * as the request's parameters, and a field left unset stays null.
 */
package cn.lantarex.gcmc.app.Integral.api;

import com.hjq.http.config.IRequestApi;

/**
 * 团队积分详情（回复为 UserIntegralDetailsApi.Bean）
 */
public class TeamIntegralDetailsApi implements IRequestApi {

    public String orderId;
    public String pdId;

    public TeamIntegralDetailsApi setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public TeamIntegralDetailsApi setPdId(String pdId) {
        this.pdId = pdId;
        return this;
    }

    @Override
    public String getApi() {
        return "/Points/getLevel3TeamPointsDetails";
    }
}
