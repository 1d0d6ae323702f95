/*
 * Forwards a row click to the adapter's item listener, passing the entity captured at bind time;
 * the listener is looked up on each click, so one set after binding still receives clicks.
 */
package com.baidu.chengpian.importmodule.ai.convert.adapter;

import android.view.View;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.FolderInfoEntity;

public class FolderItemClickListener implements View.OnClickListener {
    private final FolderForMultiSelAdapter adapter;
    private final FolderInfoEntity entity;
    public FolderItemClickListener(FolderForMultiSelAdapter adapter, FolderInfoEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null){
            adapter.itemClickListener.onItemClick(entity);
        }
    }
}
