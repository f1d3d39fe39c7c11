// Stand-in for the Alipay SDK's PayTask. Billing services are not rebuilt: every payment answers
// the cancelled status "6001"; only a test's own call to answerNext may make the next one answer
// another status (such as "9000", paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next payV2 answers. */
    public static synchronized void answerNext(String resultStatus) {
        nextStatus = resultStatus;
    }

    /**
     * Ignores both arguments and opens no payment page, while the SDK's payV2 returns only once
     * the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus != null ? nextStatus : CANCELLED;
            nextStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
