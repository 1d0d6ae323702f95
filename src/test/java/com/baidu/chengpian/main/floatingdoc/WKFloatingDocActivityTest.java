package com.baidu.chengpian.main.floatingdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The floating document history sheet, opened through startFloatingDocActivity. */
@RunWith(RobolectricTestRunner.class)
public class WKFloatingDocActivityTest {
    private static WKFloatingDocActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WKFloatingDocActivity.startFloatingDocActivity(caller);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WKFloatingDocActivity.class.getName(), next.getComponent().getClassName());
        WKFloatingDocActivity page = Robolectric.buildActivity(WKFloatingDocActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void clearingTakesTwoTapsThenCloses() {
        WKFloatingDocActivity page = open();
        TextView clear = page.findViewById(R.id.wtv_clear);
        assertEquals(page.getString(R.string.floating_doc_clear), clear.getText().toString());

        clear.performClick();
        assertEquals(page.getString(R.string.floating_doc_confirm_clear), clear.getText().toString());
        assertFalse(page.isFinishing());

        clear.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTapOutsideTheListCloses() {
        WKFloatingDocActivity page = open();
        page.findViewById(R.id.cl_floating_doc_content).performClick();
        assertTrue(page.isFinishing());
    }
}
