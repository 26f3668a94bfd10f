/*
 * Requests one page of bank cards, with pageNum and pageSize set as Strings through chained
 * setters. Each Bean in the reply is one card with the same fields as BankCardStoreApi.Bean.
 */
package cn.lantarex.gcmc.app.bankcard.api;

import com.hjq.http.config.IRequestApi;

/**
 * 我的银行卡列表
 */
public class BankCardApi implements IRequestApi {

    public String pageNum;
    public String pageSize;

    public BankCardApi setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public BankCardApi setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "/app/card/manager/member/list";
    }

    public static final class Bean {
        public String id;
        public String nameOpenBank;
        public String cardCode;
        public String realName;
    }
}
