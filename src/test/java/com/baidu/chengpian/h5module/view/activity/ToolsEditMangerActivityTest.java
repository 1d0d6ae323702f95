package com.baidu.chengpian.h5module.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.FindDocH5Fragment;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import ReaderServices.PreferenceHelper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tool editor, opened from the find page with its top icons; edits are kept only on OK. */
@RunWith(RobolectricTestRunner.class)
public class ToolsEditMangerActivityTest {
    @After
    public void clearIcons() {
        FindDocH5Fragment.topIcons = new ArrayList<>();
    }

    @Test
    public void editThenOkWritesTheIconsBackWithTheTrailingAllIcon() {
        List<IconList> icons = new ArrayList<>();
        icons.add(new IconList("Word转PDF", 0, "bdchengpian://chengpian/operation?type=173", 0, 11));
        icons.add(new IconList("扫描查词", 0, "bdchengpian://chengpian/operation?type=195&toolType=1", 1, 11));
        IconList all = new IconList("全部", 0, "bdchengpian://chengpian/operation?type=101", 9, 11);
        icons.add(all);
        FindDocH5Fragment.topIcons = icons;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsEditMangerActivity.class);
        intent.putExtra("from", "version_700_pre");
        ToolsEditMangerActivity page = Robolectric.buildActivity(ToolsEditMangerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        View edit = page.findViewById(R.id.tool_edit_btn);
        View ok = page.findViewById(R.id.tool_edit_ok);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(View.VISIBLE, ok.getVisibility());

        // Back leaves edit mode first and keeps the page.
        page.onBackPressed();
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertFalse(page.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        edit.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ok.getVisibility());
        assertEquals(3, icons.size());
        assertSame(all, icons.get(2));
        assertEquals("Word转PDF", icons.get(0).mIconTitle);

        page.findViewById(R.id.backbtn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void okOnAPageOpenedFromAnotherSourceKeepsThePage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsEditMangerActivity.class);
        intent.putExtra("from", "other");
        ToolsEditMangerActivity page = Robolectric.buildActivity(ToolsEditMangerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.findViewById(R.id.tool_edit_btn).performClick();
        // The double-tap guard reads the wall clock.
        Thread.sleep(600);
        page.findViewById(R.id.tool_edit_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.tool_edit_ok).getVisibility());
        assertFalse(page.isFinishing());
        // The guard's last tap is shared: let it pass before the next page's first tap.
        Thread.sleep(600);
    }

    @Test
    public void iconRouterMarksTheNewTagAndRunsNoConversionToolSignedOut() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] called = new boolean[1];
        IconList scan = new IconList("扫书码", 0, "", 8, 11);
        assertNull(ToolsEditMangerActivity.executeIconRouterIfNeeded(from, scan, 118, () -> called[0] = true));
        assertTrue(called[0]);
        assertTrue(PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).getBoolean("key_tool_editor_new_tag扫书码", false));

        IconList convert = new IconList("PDF转Word", 0, "bdchengpian://chengpian/operation?type=173", 0, 11);
        assertNull(ToolsEditMangerActivity.executeIconRouterIfNeeded(from, convert, 119, null));
        assertNull(ToolsEditMangerActivity.executeIconRouterIfNeeded(null, convert, 119, null));
    }
}
