package com.baidu.datalib.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The note editor page: opens the editor for the given note or a new one, asks before leaving changes. */
@RunWith(RobolectricTestRunner.class)
public class WKDataLibNotesEditActivityTest {

    private static WKDataLibNotesEditActivity open(String noteId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WKDataLibNotesEditActivity.start(host, noteId);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WKDataLibNotesEditActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WKDataLibNotesEditActivity.class, started).setup().get();
    }

    @Test
    public void opensTheEditorForTheNoteAndFormatsThroughThePage() {
        WKDataLibNotesEditActivity activity = open("42");
        assertEquals("编辑笔记", activity.titleView.getText().toString());
        assertEquals(WKDataLibNotesEditActivity.LOAD_URL + "?noteId=42", shadowOf(activity.webView).getLastLoadedUrl());

        activity.boldButton.performClick();
        assertEquals("javascript:window.clickAction({\"action\":\"bold\"});", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void withoutANoteItStartsANewOne() {
        WKDataLibNotesEditActivity activity = open(null);
        assertEquals("新建笔记", activity.titleView.getText().toString());
        assertEquals(WKDataLibNotesEditActivity.LOAD_URL, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void leavingAsksOnlyWhenThePageReportsChanges() {
        WKDataLibNotesEditActivity changed = open("1");
        WKDataLibNotesEditActivity.handleNoteChange(changed, "true");
        assertFalse(changed.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        WKDataLibNotesEditActivity unchanged = open("1");
        WKDataLibNotesEditActivity.handleNoteChange(unchanged, "false");
        assertTrue(unchanged.isFinishing());
    }
}
