/*
 * Requests the data for the withdrawal screen. The amount arrives as a String, and userBankCard is
 * null if the reply carries no card, so check both before use.
 */
package cn.lantarex.gcmc.app.bankcard.api;

import com.hjq.http.config.IRequestApi;

/**
 * 申请提现：可提现金额和提现银行卡
 */
public class ApplyWithdrawalApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/withdraw/findUserWithdrawDetails";
    }

    public static final class Bean {
        public String amount;
        public UserBankCardDTO userBankCard;

        public static final class UserBankCardDTO {
            public String id;
            public String nameOpenBank;
            public String cardCode;
            public String realName;
        }
    }
}
