package com.baidu.chengpian.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.baidu.chengpian.paywizardservicecomponent.R;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cashier demo screen, started through DemoActivity.start: a channel button pays, and the cashier answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {
    @Test
    public void startOpensTheDemoWhosePayButtonShowsTheUnpaidAnswer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DemoActivity.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DemoActivity.class.getName(), started.getComponent().getClassName());

        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, started).setup().get();
        assertEquals("", ((EditText) demo.findViewById(R.id.arguments)).getText().toString());
        ((EditText) demo.findViewById(R.id.arguments)).setText("{\"dealId\":\"d1\"}");
        ShadowToast.reset();
        demo.findViewById(R.id.wx_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void argumentsBecomeStringsAndEmptyKeysAreSkipped() throws Exception {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        Map<String, String> map = demo.jsonToMap(new JSONObject("{\"a\":1,\"\":\"x\",\"b\":\"two\",\"c\":true}"));
        assertEquals(3, map.size());
        assertEquals("1", map.get("a"));
        assertEquals("two", map.get("b"));
        assertEquals("true", map.get("c"));
        assertTrue(demo.jsonToMap(null).isEmpty());
    }
}
