/*
 * Requests one points record by orderId and pdId, set with chained setters such as new
 * UserIntegralDetailsApi().setOrderId(o).setPdId(p). It differs from TeamIntegralDetailsApi only
 * in its path. integral and payPrice are Strings, so any sum needs parsing first.
 */
package cn.lantarex.gcmc.app.Integral.api;

import com.hjq.http.config.IRequestApi;

/**
 * 个人积分详情；Bean 也是团队积分详情的回复
 */
public class UserIntegralDetailsApi implements IRequestApi {

    public String orderId;
    public String pdId;

    public UserIntegralDetailsApi setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public UserIntegralDetailsApi setPdId(String pdId) {
        this.pdId = pdId;
        return this;
    }

    @Override
    public String getApi() {
        return "/Points/getLevel3PointsDetails";
    }

    public static final class Bean {
        public String name;
        public String headImagUrl;
        public String integral;
        public String goodsImg;
        public String goodsName;
        public String payPrice;
        public String payTime;
    }
}
