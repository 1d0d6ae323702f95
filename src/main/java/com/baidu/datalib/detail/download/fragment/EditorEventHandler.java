/*
 * Routes dispatcher events to the owning MyDownloadFragment: type 217 carries a Boolean that
 * switches edit mode, and type 219 only asks the fragment to refresh its editor and filter bars.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

public class EditorEventHandler implements EventHandler {

    private final MyDownloadFragment fragment;

    public EditorEventHandler(MyDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType() == 217) {
            // The payload must be a Boolean; any other type throws ClassCastException, and null
            // fails when unboxed for setEditing.
            Boolean isEditor = (Boolean) event.getData();
            fragment.setEditing(isEditor);
        } else if (event.getType() == 219) {
            fragment.updateEditorState();
        }
    }
}
