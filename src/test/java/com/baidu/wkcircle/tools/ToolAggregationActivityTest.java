package com.baidu.wkcircle.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.baidu.chengpian.R;
import com.baidu.wkcircle.tools.fragment.ToolAggregationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "my tools" page, opened through ToolAggregationActivity.launch. */
@RunWith(RobolectricTestRunner.class)
public class ToolAggregationActivityTest {
    @Test
    public void showsTheToolsPageForItsSourceAndBackCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ToolAggregationActivity.launch(caller, "reader", null);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ToolAggregationActivity.class.getName(), next.getComponent().getClassName());

        ToolAggregationActivity page = Robolectric.buildActivity(ToolAggregationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tools = page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(tools instanceof ToolAggregationFragment);
        assertTrue(tools.isAdded());
        assertEquals("我的工具", tools.getArguments().getString("pageTitle"));
        assertEquals("reader", tools.getArguments().getString("from"));
        assertFalse(tools.getArguments().containsKey("book"));

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
