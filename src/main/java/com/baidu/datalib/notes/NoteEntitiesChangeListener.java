/*
 * Receives presenter changes to the note list and selection. New entities are handed to the
 * adapter. An empty list then leaves edit mode, and setEditing redraws the views; otherwise the
 * views are redrawn directly.
 */
package com.baidu.datalib.notes;

import com.baidu.datalib.list.entity.NotesResponse;
import com.baidu.datalib.notes.presenter.WKNotesPresenter;

import java.util.List;

public class NoteEntitiesChangeListener implements WKNotesPresenter.OnNoteEntitiesChangeListener {
    public final WKDataLibNotesActivity activity;

    public NoteEntitiesChangeListener(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotesAdded(List<NotesResponse.NoteItemEntity> list) {
        this.activity.adapter.setNoteEntities(list);
        if (list.isEmpty()) {
            this.activity.exitEditor();
        } else {
            this.activity.refreshViews(true);
        }
    }

    @Override
    public void onSelectionChanged(List<NotesResponse.NoteItemEntity> list) {
        // Any selection change redraws the nav bar, tool container and list state, as after a
        // successful load.
        this.activity.refreshViews(true);
    }
}
