package com.baidu.datalib.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.datalib.list.entity.NotesResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "My notes": signed out it lists the notes kept on this device; selecting notes opens the tool bar. */
@RunWith(RobolectricTestRunner.class)
public class WKDataLibNotesActivityTest {

    private static WKDataLibNotesActivity open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WKDataLibNotesActivity.startMyNotesActivity(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WKDataLibNotesActivity.class.getName(), started.getComponent().getClassName());
        WKDataLibNotesActivity activity = Robolectric.buildActivity(WKDataLibNotesActivity.class, started).setup().get();
        // Notes kept on the device are read on a background thread.
        for (int i = 0; i < 200 && activity.emptyView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static NotesResponse.NoteItemEntity note(String id, String content) {
        NotesResponse.NoteItemEntity note = new NotesResponse.NoteItemEntity();
        note.noteId = id;
        note.content = content;
        return note;
    }

    @Test
    public void signedOutWithoutLocalNotesShowsTheEmptyState() throws Exception {
        WKDataLibNotesActivity activity = open();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.errorView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // Nothing to export and nothing to page through.
        assertEquals(View.GONE, activity.exportButton.getVisibility());
        assertFalse(activity.presenter.canLoadMore());
        assertFalse(activity.isEditing);
        assertEquals(View.GONE, activity.toolContainer.getVisibility());
    }

    @Test
    public void theToolBarOffersEditOnlyForASingleSelectedNote() throws Exception {
        WKDataLibNotesActivity activity = open();
        activity.presenter.notes.add(note("1", "a"));
        activity.presenter.notes.add(note("2", "b"));
        activity.presenter.selectNote(activity.presenter.notes.get(0));
        activity.setEditing(true);
        assertEquals(View.VISIBLE, activity.toolContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.editButton.getVisibility());
        assertEquals("Edit copy template 1", activity.copyButton.getText().toString());
        assertEquals(View.VISIBLE, activity.exportButton.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // Selecting all of them hides edit; deselecting all leaves the edit mode.
        activity.toggleSelectAll();
        assertTrue(activity.isEditing);
        assertEquals(View.GONE, activity.editButton.getVisibility());
        assertEquals("Delete text count 2", activity.deleteButton.getText().toString());
        activity.toggleSelectAll();
        assertFalse(activity.isEditing);
        assertEquals(View.GONE, activity.toolContainer.getVisibility());
    }
}
