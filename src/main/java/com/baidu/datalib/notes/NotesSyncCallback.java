/*
 * Receives the result of loading the next page. Only the list's refresh, load-more and footer
 * state are updated, and the success flag chooses between the footer's complete and error states.
 */
package com.baidu.datalib.notes;

import com.baidu.datalib.list.entity.NotesResponse;
import com.baidu.datalib.notes.presenter.WKNotesPresenter;

import java.util.List;

public class NotesSyncCallback implements WKNotesPresenter.OnFetchNotesListener {
    public final WKDataLibNotesActivity activity;

    public NotesSyncCallback(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotesFetched(List<NotesResponse.NoteItemEntity> list) {
        this.activity.updateListState(true);
    }

    @Override
    public void onFetchFailed() {
        this.activity.updateListState(false);
    }
}
