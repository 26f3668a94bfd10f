/*
 * Requests one card's details by the cardId set through the chained setter. Unlike the list beans,
 * the reply adds idCard and phone.
 */
package cn.lantarex.gcmc.app.bankcard.api;

import com.hjq.http.config.IRequestApi;

/**
 * 银行卡详情
 */
public class BankCardDetailsApi implements IRequestApi {

    public String cardId;

    public BankCardDetailsApi setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    @Override
    public String getApi() {
        return "/app/card/manager/detail";
    }

    public static final class Bean {
        public String realName;
        public String idCard;
        public String cardCode;
        public String nameOpenBank;
        public String phone;
    }
}
