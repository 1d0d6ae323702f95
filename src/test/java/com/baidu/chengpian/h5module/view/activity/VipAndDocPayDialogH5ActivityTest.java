package com.baidu.chengpian.h5module.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The VIP-and-document pay dialog, opened with its pay data bundle for a user who is no VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipAndDocPayDialogH5ActivityTest {
    @Test
    public void payPageGetsTheDocumentCardParametersExceptForTheNoWaitingSource() {
        Intent intent = PayDialogH5ActivityTest.payIntent(VipAndDocPayDialogH5Activity.class, "https://example.com/pay/vipdoc", "doc_pay", false);
        VipAndDocPayDialogH5Activity page = Robolectric.buildActivity(VipAndDocPayDialogH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String url = PayDialogH5ActivityTest.loadedUrl(page);
        assertTrue(url, url.startsWith("https://example.com/pay/vipdoc?pay_channel="));
        assertTrue(url, url.contains("&vipPaySource=doc_pay&doc_id=d42&hidden_doc_card=1&isVIP=0&clickTime="));

        Intent noWaiting = PayDialogH5ActivityTest.payIntent(VipAndDocPayDialogH5Activity.class, "https://example.com/pay/vipdoc?a=1", "pay_down_card_no_waiting", false);
        VipAndDocPayDialogH5Activity second = Robolectric.buildActivity(VipAndDocPayDialogH5Activity.class, noWaiting).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String other = PayDialogH5ActivityTest.loadedUrl(second);
        assertTrue(other, other.startsWith("https://example.com/pay/vipdoc?a=1&pay_channel="));
        assertFalse(other, other.contains("doc_id="));
    }
}
