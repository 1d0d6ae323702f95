package com.baidu.chengpian.aliapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Alipay's callback screen hands the answer (no pay in progress here) to the pay SDK and closes at once. */
@RunWith(RobolectricTestRunner.class)
public class AliPayEntryActivityTest {
    @Test
    public void callbackClosesTheScreen() {
        Intent fromAlipay = new Intent(RuntimeEnvironment.getApplication(), AliPayEntryActivity.class)
                .setData(Uri.parse("alipays://auth?result_code=6001"));
        AliPayEntryActivity activity = Robolectric.buildActivity(AliPayEntryActivity.class, fromAlipay).setup().get();
        assertTrue(activity.isFinishing());
    }
}
