package com.baidu.chengpian.h5module.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.base.config.WKConfig;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payment.PaymentHost;
import testsupport.LocalApiServer;

/** A VIP bought from the reader's pay dialog: the user's VIP state is asked for again. */
@RunWith(RobolectricTestRunner.class)
public class PayDialogVipRefreshTest {
    @Test
    public void aPaidReaderVipRequestsTheUserInfoAgain() throws Exception {
        WKConfig.getInstance().yearLabel = "";
        try (LocalApiServer server = new LocalApiServer(path -> path.startsWith("/appcp/user/info")
                ? "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"userInfo\":{\"uid\":\"7\",\"displayName\":\"读者\"},"
                + "\"vipInfo\":{\"isVip\":true}}}" : null)) {
            Intent intent = PayDialogH5ActivityTest.payIntent(PayDialogH5Activity.class, "https://example.com/pay/other", "reader_vipcard_top_txt", false);
            PayDialogH5Activity page = Robolectric.buildActivity(PayDialogH5Activity.class, intent).setup().get();
            page.args.put("from_type", 1116);
            PaymentHost host = (PaymentHost) Proxy.newProxyInstance(PaymentHost.class.getClassLoader(),
                    new Class<?>[]{PaymentHost.class}, (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);
            page.paySuccess(host);
            // The answer is applied on the main thread: the reader's name and VIP flag are kept.
            for (int i = 0; i < 100 && !"读者".equals(WKConfig.getInstance().yearLabel); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(server.paths().toString(), server.paths().contains("/appcp/user/info"));
            assertEquals("读者", WKConfig.getInstance().yearLabel);
            assertTrue(page.isFinishing());
        }
    }
}
