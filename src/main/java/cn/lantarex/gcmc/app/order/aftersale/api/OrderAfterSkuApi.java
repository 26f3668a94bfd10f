package cn.lantarex.gcmc.app.order.aftersale.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The specs an order line can be exchanged for; each Bean is one spec: its id and its values.
 */
public class OrderAfterSkuApi implements IRequestApi {

    public String suoId;
    public String ordernum;

    public OrderAfterSkuApi setsuoId(String suoId) {
        this.suoId = suoId;
        return this;
    }

    public OrderAfterSkuApi setOrdernum(String ordernum) {
        this.ordernum = ordernum;
        return this;
    }

    @Override
    public String getApi() {
        return "/goods/findgGoodsSpec";
    }

    public static final class Bean {
        public String id;
        public List<String> items;
    }
}
