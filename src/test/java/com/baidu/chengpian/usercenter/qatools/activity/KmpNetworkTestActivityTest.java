package com.baidu.chengpian.usercenter.qatools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The KMP network page, opened from the QA panel's "KMP" item through startDebugToolActivity. */
@RunWith(RobolectricTestRunner.class)
public class KmpNetworkTestActivityTest {
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theKmpTypeOpensTheRequestFormWhichWantsAUrlAndReadsKeyValueLines() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WKDebugToolCommonActivity.startDebugToolActivity(caller, WKDebugToolCommonActivity.TYPE_KMP_NETWORK,
                "KMP网络联调页面");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(KmpNetworkTestActivity.class.getName(), intent.getComponent().getClassName());
        KmpNetworkTestActivity page = Robolectric.buildActivity(KmpNetworkTestActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = page.findViewById(android.R.id.content);
        button(root, "GET").performClick();
        button(root, "POST").performClick();
        button(root, "POST JSON").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No URL typed: the field asks for one and no request is sent.
        assertEquals("URL?", page.urlEdit.getError().toString());
        assertEquals("", page.getResultView.getText().toString());
        assertEquals("", page.postResultView.getText().toString());
        assertEquals("", page.postJsonResultView.getText().toString());
        assertNull(shadowOf(page).getNextStartedActivity());

        page.paramsEdit.setText("page = 2\nnoise\n=x\nq=a=b");
        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("page", "2");
        expected.put("q", "a=b");
        assertEquals(expected, page.params());
    }
}
