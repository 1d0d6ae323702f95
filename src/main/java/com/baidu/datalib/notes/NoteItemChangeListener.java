/*
 * Maps a row checkbox change from the adapter onto the presenter's selection. It then sets edit
 * mode to whether any note is still checked, so unchecking the last note leaves edit mode.
 */
package com.baidu.datalib.notes;

import com.baidu.datalib.list.entity.NotesResponse;
import com.baidu.datalib.notes.adapter.WKNotesAdapter;

public class NoteItemChangeListener implements WKNotesAdapter.OnNoteItemChangeListener {
    public final WKDataLibNotesActivity activity;

    public NoteItemChangeListener(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemCheckedChanged(int position, boolean checked) {
        try {
            NotesResponse.NoteItemEntity noteItemEntity = this.activity.presenter.getAllNotes().get(position);
            if (checked) {
                this.activity.presenter.selectNote(noteItemEntity);
            } else {
                this.activity.presenter.deselectNote(noteItemEntity);
            }
            this.activity.setEditing(this.activity.presenter.hasCheckedNotes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
