package com.baidu.datalib.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.datalib.list.entity.NotesResponse;
import com.baidu.datalib.notes.adapter.WKNotesAdapter;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "My notes": signed out it lists the notes kept on this device, signed in those on the server; selecting notes opens the tool bar. */
@RunWith(RobolectricTestRunner.class)
public class WKDataLibNotesActivityTest {
    @After
    public void signOut() {
        SapiAccountManager.getInstance().logout();
    }

    private static WKDataLibNotesActivity open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WKDataLibNotesActivity.startMyNotesActivity(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WKDataLibNotesActivity.class.getName(), started.getComponent().getClassName());
        WKDataLibNotesActivity activity = Robolectric.buildActivity(WKDataLibNotesActivity.class, started).setup().get();
        // Notes kept on the device are read on a background thread; the presenter is loading until
        // the read's result has reached the page. (onResume's quiet refresh already hides the
        // loading view while the read runs.)
        for (int i = 0; i < 200 && activity.presenter.loading; i++) {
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
        assertEquals("复制(1)", activity.copyButton.getText().toString());
        assertEquals(View.VISIBLE, activity.exportButton.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // Selecting all of them hides edit; deselecting all leaves the edit mode.
        activity.toggleSelectAll();
        assertTrue(activity.isEditing);
        assertEquals(View.GONE, activity.editButton.getVisibility());
        assertEquals("删除(2)", activity.deleteButton.getText().toString());
        activity.toggleSelectAll();
        assertFalse(activity.isEditing);
        assertEquals(View.GONE, activity.toolContainer.getVisibility());
    }

    @Test
    public void signedInTheNotesComeFromTheServerAndEditOpensTheEditor() throws Exception {
        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        assertTrue(SapiAccountManager.getInstance().validate(account));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WKDataLibNotesActivity.startMyNotesActivity(host);
        WKDataLibNotesActivity activity = Robolectric.buildActivity(WKDataLibNotesActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline the server's notes can't be fetched: the page shows the network error, not the
        // empty list of the notes kept on this device.
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        activity.presenter.notes.add(note("n1", "a"));
        activity.presenter.selectNote(activity.presenter.notes.get(0));
        activity.setEditing(true);
        // A tap of another test within the double-tap window would be taken for a double tap.
        com.baidu.chengpian.uniformcomponent.utils.ClickUtils3.lastClickTimeA = 0L;
        activity.editButton.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(WKDataLibNotesEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("n1", editor.getStringExtra("noteId"));
        assertFalse(activity.isEditing);
    }

    @Test
    public void aPlainNoteShowsItsTextInItsRow() throws Exception {
        WKDataLibNotesActivity activity = open();
        activity.adapter.setNoteEntities(Collections.singletonList(note("1", "记得带伞")));
        RecyclerView.ViewHolder row = activity.adapter.onCreateViewHolder(activity.recyclerView, 0);
        activity.adapter.onBindViewHolder(row, 0);
        assertEquals("记得带伞", ((WKNotesAdapter.NoteItemViewHolder) row).contentView.getText().toString());
    }
}
