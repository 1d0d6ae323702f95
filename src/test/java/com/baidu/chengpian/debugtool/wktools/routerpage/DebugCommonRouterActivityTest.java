package com.baidu.chengpian.debugtool.wktools.routerpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.debugtool.R;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The router debug page, opened from the router tool with the app context and no extras. */
@RunWith(RobolectricTestRunner.class)
public class DebugCommonRouterActivityTest {
    private DebugCommonRouterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugCommonRouterActivity.class);
        DebugCommonRouterActivity activity =
                Robolectric.buildActivity(DebugCommonRouterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutARouterFileTheListIsEmptyAndTheTipOpensTheCommonFields() {
        DebugCommonRouterActivity activity = open();
        assertNull(activity.mRouterEntities);
        RecyclerView list = activity.findViewById(R.id.debug_tools_router_list);
        assertEquals(0, list.getAdapter().getItemCount());

        activity.findViewById(R.id.debug_tools_tip).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DebugRouterTipView);
        assertTrue(dialog.isShowing());
        assertEquals("通用字段", ((DebugRouterTipView) dialog).mEntity.title);
    }

    @Test
    public void backClosesThePage() {
        DebugCommonRouterActivity activity = open();
        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRouterFileIsReadWithItsLinesJoined() {
        DebugCommonRouterActivity activity = open();
        String text = "{\"a\":1,\n\"b\":2}\n";
        String read = activity.readFileContent(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        assertEquals("{\"a\":1,\"b\":2}", read);
        assertEquals("", activity.readFileContent(new ByteArrayInputStream(new byte[0])));
        assertNull(activity.readFileContent(null));
    }
}
