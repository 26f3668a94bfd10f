/*
 * Fetches the detail of one profit entry; the same request serves the personal and the team views.
 * The chaining setters fill orderNum and pointsDetailId, and getApi names the path. The reply Bean
 * gives a person's avatar and name, the kickback, the goods, and the payment price and time.
 */
package cn.lantarex.gcmc.app.profit.api;

import com.hjq.http.config.IRequestApi;

/**
 * 收益明细详情（个人和团队共用）
 */
public class ProfitDetailsApi implements IRequestApi {

    public String orderNum;
    public String pointsDetailId;

    public ProfitDetailsApi setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    public ProfitDetailsApi setPointsDetailId(String pointsDetailId) {
        this.pointsDetailId = pointsDetailId;
        return this;
    }

    @Override
    public String getApi() {
        return "/Points/findTeamProceedsGoodsParticulars";
    }

    public static final class Bean {
        public String headImagUrl;
        public String name;
        public String kickback;
        public String goodsImg;
        public String goodsName;
        public String payPrice;
        public String payTime;
    }
}
