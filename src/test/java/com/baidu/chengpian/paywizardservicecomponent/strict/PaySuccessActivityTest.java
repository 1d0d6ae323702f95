package com.baidu.chengpian.paywizardservicecomponent.strict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import app.pay2.ServiceHolder;
import cashier.PayDispatcher;
import payment.PaymentHost;
import com.baidu.chengpian.paywizardservicecomponent.R;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pay result screen, opened the way PayServiceProxy opens it after a pay: unpaid, it reports the failure. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {
    static class Results implements PayDispatcher {
        final List<String> calls = new ArrayList<>();

        @Override public void paySuccess(PaymentHost host) { calls.add("success"); }
        @Override public void payCancel(PaymentHost host) { calls.add("cancel"); }
        @Override public void payFailed(PaymentHost host) { calls.add("failed"); }
        @Override public void dispatch(PaymentHost host, Trade tradeDetail, PaymentPattern paymentPattern, cashier.ParamHandler paramHandler) { }
        @Override public void reOrder(PaymentHost host) { }
        @Override public void cancelOrder(PaymentHost host) { }
        @Override public boolean onInterceptPayment() { return false; }
        @Override public boolean needStrictMode() { return false; }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
    }

    @After
    public void clearService() {
        ServiceHolder.getInstance().setService(null);
    }

    @Test
    public void unpaidOrderShowsTheFailureAndReportsItOnce() {
        Results results = new Results();
        ServiceHolder.getInstance().setService(results);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class)
                .putExtra("pay_title_text", "VIP purchase")
                .putExtra("pay_status_success_text", "Paid")
                .putExtra("pay_status_fail_text", "Not paid")
                .putExtra("uid", "")
                .putExtra("TRADE_ID", "trade-1")
                .putExtra("GOODS_ID", "goods-1")
                .putExtra("GOODS_TYPE", "vip")
                .putExtra("PAY_SOURCE", "test");
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        assertEquals("VIP purchase", ((TextView) activity.findViewById(R.id.my_h5_title)).getText().toString());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // The order is polled until 30 s pass; offline it never reads as paid, and a second later the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        TextView status = activity.findViewById(R.id.pay_status);
        assertEquals("Not paid", status.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(activity.isFinishing());
        assertEquals(List.of("failed"), results.calls);
        assertNull(ServiceHolder.getInstance().getService());
    }
}
