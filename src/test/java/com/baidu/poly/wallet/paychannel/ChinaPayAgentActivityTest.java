package com.baidu.poly.wallet.paychannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The UnionPay channel page: started by startPay with the order number, it answers unpaid and closes. */
@RunWith(RobolectricTestRunner.class)
public class ChinaPayAgentActivityTest {
    @Test
    public void theOrderIsHandedOverAndAnsweredUnpaid() throws Exception {
        List<String> results = new ArrayList<>();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChinaPayAgentActivityKt.startPay(caller, new JSONObject().put("tn", "201912345"),
                (code, message) -> results.add(code + " " + message));

        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ChinaPayAgentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("201912345", intent.getStringExtra("orderInfo"));
        assertTrue(results.isEmpty());

        ChinaPayAgentActivity activity = Robolectric.buildActivity(ChinaPayAgentActivity.class, intent).setup().get();

        assertEquals(List.of("3 union pay unavailable"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPayInfoNothingStartsAndTheErrorIsReported() {
        List<String> results = new ArrayList<>();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChinaPayAgentActivityKt.startPay(caller, null, (code, message) -> results.add(code + " " + message));

        assertNull(shadowOf(caller).getNextStartedActivity());
        assertEquals(List.of("3 union_pay_info_null_error"), results);
    }
}
