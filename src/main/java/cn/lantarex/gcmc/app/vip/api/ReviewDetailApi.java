/*
 * Describes the review-detail request: the public ordernum field carries the order number, set
 * fluently through setOrderNum, and getApi gives the path. Bean holds the answer's fields as
 * strings, read only through getters.
 */
package cn.lantarex.gcmc.app.vip.api;

import com.hjq.http.config.IRequestApi;

/**
 * @实现功能： VIP订单审核详情
 */
public class ReviewDetailApi implements IRequestApi {

    public String ordernum;

    public ReviewDetailApi setOrderNum(String ordernum) {
        this.ordernum = ordernum;
        return this;
    }

    @Override
    public String getApi() {
        return "/Vip/ReviewDetail";
    }

    public final static class Bean {

        private String status;
        private String organid;
        private String ordernum;
        private String reviewstatus;

        public String getStatus() {
            return status;
        }

        public String getOrganid() {
            return organid;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public String getReviewstatus() {
            return reviewstatus;
        }
    }
}
