/*
 * Fetches the app's feature switches from the dictionary endpoint. Each reply Bean carries one
 * termName, such as WITHDRAWAL, RAFFLE or LOGON.
 */
package cn.lantarex.gcmc.app.mine.api;

import com.hjq.http.config.IRequestApi;

/**
 * <pre>
 * 上线功能开关：WITHDRAWAL 提现，RAFFLE 抽奖，LOGON 会员
 */
public class OnLineApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/dictionary/getAppDictionary";
    }

    public final static class Bean {

        private String termName;

        public String getTermName() {
            return termName;
        }
    }
}
