/*
 * Names the path of a request without parameters, whose answer Bean carries a single price as a
 * double.
 */
package cn.lantarex.gcmc.app.vip.api;

import com.hjq.http.config.IRequestApi;

/**
 * @实现功能： 会员设置（价格）
 */
public class VipFindAllApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/Vip/findall";
    }

    public final static class Bean {

        private double price;

        public double getPrice() {
            return price;
        }
    }
}
