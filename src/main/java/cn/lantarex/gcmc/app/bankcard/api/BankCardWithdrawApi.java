/*
 * Submits a withdrawal using two chained setters, one spelled setcardNumber and one
 * setWithdrawalMethod. The empty Bean keeps none of the reply's data.
 */
package cn.lantarex.gcmc.app.bankcard.api;

import com.hjq.http.config.IRequestApi;

/**
 * 提交提现申请
 */
public class BankCardWithdrawApi implements IRequestApi {

    public String cardNumber;
    public String withdrawalMethod;

    public BankCardWithdrawApi setcardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public BankCardWithdrawApi setWithdrawalMethod(String withdrawalMethod) {
        this.withdrawalMethod = withdrawalMethod;
        return this;
    }

    @Override
    public String getApi() {
        return "/withdraw/add";
    }

    public static final class Bean {
    }
}
