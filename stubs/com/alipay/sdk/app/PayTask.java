// Stand-in for Alipay's pay SDK class com.alipay.sdk.app.PayTask (not served by any registry): the members
// the app's copy of the SDK calls; it does no SDK work.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask() {
    }

    public PayTask(Activity activity0) {
    }
}
