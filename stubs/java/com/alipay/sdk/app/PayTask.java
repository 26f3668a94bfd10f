// Stand-in for the Alipay payment SDK's PayTask (not the real library): no payment service can be
// reached, so payV2 answers "user cancelled" (6001) unless a test has set resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The status payV2 answers; only tests may change it. */
    public static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(resultStatus) ? "用户取消" : "");
        return result;
    }
}
