/*
 * Builds the add-bank-card request. Chained setters fill the six fields, which EasyHttp sends as
 * parameters, and any setter not called leaves its field null.
 */
package cn.lantarex.gcmc.app.bankcard.api;

import com.hjq.http.config.IRequestApi;

/**
 * 添加银行卡
 */
public class AddBankCardApi implements IRequestApi {

    public String phone;
    public String name;
    public String idCard;
    public String cardCode;
    public String certType;
    public String code;

    public AddBankCardApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AddBankCardApi setName(String name) {
        this.name = name;
        return this;
    }

    public AddBankCardApi setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public AddBankCardApi setCardCode(String cardCode) {
        this.cardCode = cardCode;
        return this;
    }

    public AddBankCardApi setCertType(String certType) {
        this.certType = certType;
        return this;
    }

    public AddBankCardApi setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public String getApi() {
        return "/app/card/manager/add";
    }

    /**
     * Declares no fields, so nothing of the reply's data is kept.
     */
    public static final class Bean {
    }
}
