/*
 * Requests one page of withdrawal records filtered by date, with the paging values passed as
 * Strings. The reply gives totalMoney and that page's records.
 */
package cn.lantarex.gcmc.app.bankcard.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录（按月）
 */
public class ProceedsWithdrawalApi implements IRequestApi {

    public String pageNum;
    public String pageSize;
    public String date;

    public ProceedsWithdrawalApi setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public ProceedsWithdrawalApi setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ProceedsWithdrawalApi setDate(String date) {
        this.date = date;
        return this;
    }

    @Override
    public String getApi() {
        return "/withdraw/getAllUserProceedsWithdraw";
    }

    public static final class Bean {
        /**
         * All money values, here and in the records, are Strings, so parse them before adding or
         * comparing.
         */
        public String totalMoney;
        /**
         * This is null when the reply omits the list, so tell a missing list apart from an empty
         * page.
         */
        public List<WithdrawDepositListDTO> withdrawDepositList;

        /** Passed to the details screen as an Intent extra. */
        public static final class WithdrawDepositListDTO implements Serializable {
            public String withdrawalMethod;
            public String cdate;
            public String tdate;
            public String proceedsMoney;
            public String receivedMoney;
            public String commission;
            public String nameOpenBank;
            public String orderNo;
            /**
             * proceedsStatus and message are raw reply text, and this class gives no meaning to
             * their values.
             */
            public String proceedsStatus;
            public String message;
        }
    }
}
