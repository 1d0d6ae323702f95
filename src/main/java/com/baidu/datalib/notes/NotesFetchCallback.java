/*
 * Receives the result of a full notes refresh. Either outcome redraws the whole screen through
 * refreshViews; the flag decides whether an empty list shows the empty view or the network error.
 */
package com.baidu.datalib.notes;

import com.baidu.datalib.list.entity.NotesResponse;
import com.baidu.datalib.notes.presenter.WKNotesPresenter;

import java.util.List;

public class NotesFetchCallback implements WKNotesPresenter.OnFetchNotesListener {
    public final WKDataLibNotesActivity activity;

    public NotesFetchCallback(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotesFetched(List<NotesResponse.NoteItemEntity> list) {
        this.activity.refreshViews(true);
    }

    @Override
    public void onFetchFailed() {
        this.activity.refreshViews(false);
    }
}
