/*
 * Forwards nav bar actions to the activity. Select-all toggles the whole selection, an editor
 * visibility change sets edit mode directly, and cancel only deselects every note.
 */
package com.baidu.datalib.notes;

import com.baidu.datalib.notes.widget.WKNotesNavBar;

public class NavBarClickListener implements WKNotesNavBar.OnNavBarClickListener {
    public final WKDataLibNotesActivity activity;

    public NavBarClickListener(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectAll() {
        this.activity.toggleSelectAll();
    }

    @Override
    public void onEditorVisibilityChanged(boolean visible) {
        this.activity.setEditing(visible);
    }

    @Override
    public void onCancel() {
        this.activity.clearSelection();
    }
}
