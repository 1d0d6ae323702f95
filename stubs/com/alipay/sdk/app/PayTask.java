// Stand-in for Alipay's pay SDK class com.alipay.sdk.app.PayTask (not served by any registry): no Alipay
// client is present, so every payment answers resultStatus 4000 (payment failed) and nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask() {
    }

    public PayTask(Activity activity0) {
    }

    public Map<String,String> payV2(String text0, boolean flag1) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
