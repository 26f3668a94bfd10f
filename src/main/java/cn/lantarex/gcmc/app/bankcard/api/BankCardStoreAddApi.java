/*
 * Holds only the reply type and is not a request itself. Its Bean declares no fields, so no data
 * is kept.
 */
package cn.lantarex.gcmc.app.bankcard.api;

/**
 * 商家银行卡设为收益提现卡的回复（请求路径带卡 id：/app/card/manager/merchant/update/{id}）
 */
public class BankCardStoreAddApi {

    public static final class Bean {
    }
}
