/*
 * Requests the merchant's bound cards. Each Bean matches BankCardApi.Bean field for field, but it
 * is a separate type, so the two are not interchangeable.
 */
package cn.lantarex.gcmc.app.bankcard.api;

import com.hjq.http.config.IRequestApi;

/**
 * 商家后台绑定的银行卡
 */
public class BankCardStoreApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/card/manager/merchant/list";
    }

    public static final class Bean {
        public String id;
        public String nameOpenBank;
        public String cardCode;
        public String realName;
    }
}
