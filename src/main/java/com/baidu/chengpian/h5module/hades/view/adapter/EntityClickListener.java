/*
 * Click handler that AigcExploreItemRecyclerAdapter attaches to each row it binds. On click it
 * reads the adapter's current listener and passes the captured entity. It does nothing when either
 * one is null.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.view.View;

import com.baidu.chengpian.h5module.hades.entity.AigcExploreItemEntity;

public class EntityClickListener implements View.OnClickListener {
    public final AigcExploreItemRecyclerAdapter adapter;
    public final AigcExploreItemEntity.SingleItemEntity entity;

    public EntityClickListener(AigcExploreItemRecyclerAdapter adapter, AigcExploreItemEntity.SingleItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null && entity != null) {
            adapter.onItemClickListener.onItemClick(entity);
        }
    }
}
