/*
 * Names the /Vip/isAdd request, which sends no parameters, and a Bean into which the response's
 * boolean data flag and order number are read.
 */
package cn.lantarex.gcmc.app.vip.api;

import com.hjq.http.config.IRequestApi;

/**
 * @实现功能： VIP订单是否添加
 */
public class IsAddApi implements IRequestApi {


    @Override
    public String getApi() {
        return "/Vip/isAdd";
    }

    public final static class Bean {

        /**
         * As a primitive this is false unless the response sets it.
         */
        private boolean data;
        private String ordernum;

        public boolean isData() {
            return data;
        }

        public void setData(boolean data) {
            this.data = data;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }
    }
}
