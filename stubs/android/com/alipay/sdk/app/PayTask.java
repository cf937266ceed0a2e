// Stand-in for Alipay's SDK (com.alipay.sdk.app.PayTask). Alipay answers unpaid here: payV2
// returns resultStatus "6001" (cancelled by the user), memo "用户取消" and an empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
