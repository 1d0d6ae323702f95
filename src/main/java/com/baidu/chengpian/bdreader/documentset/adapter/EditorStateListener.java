/*
 * Rebinds every row of the adapter whenever the manager reports an editing-state change, whatever
 * the new value is, so checkboxes appear or disappear.
 */
package com.baidu.chengpian.bdreader.documentset.adapter;

import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;

public class EditorStateListener implements DocumentSetManager.OnEditorStateChangeListener {
    private final DocumentSetAdapter adapter;

    public EditorStateListener(DocumentSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEditorStateChange(boolean value) {
        adapter.notifyDataSetChanged();
    }
}
