/*
 * Forwards a folder row click to the adapter's item listener, passing the entity captured at bind
 * time, and does nothing if no listener is set.
 */
package com.baidu.chengpian.importmodule.ai.template.adapter;

import android.view.View;

import com.baidu.chengpian.importmodule.ai.template.model.FileFolderInfoEntity;

public class FolderClickListener implements View.OnClickListener {
    public final FileFolderAdapter adapter;
    public final FileFolderInfoEntity entity;

    public FolderClickListener(final FileFolderAdapter adapter,
                               final FileFolderInfoEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the row is clicked, not when it is bound, so a listener set
        // later is still used.
        if (FileFolderAdapter.getOnItemClickListener(adapter) != null) {
            FileFolderAdapter.getOnItemClickListener(adapter).onItemClick(entity);
        }
    }
}
