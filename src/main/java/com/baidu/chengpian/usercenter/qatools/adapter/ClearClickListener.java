/*
 * Click handler for a cache row's clear button, holding the adapter delegate and the row's item,
 * view holder and bound position. Glide caches are cleared in the background and reported later,
 * while any other directory is deleted inline and reported at once.
 */
package com.baidu.chengpian.usercenter.qatools.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;

import app.util5.TaskExecutor2;

import debugentity.CachePathItem;

public class ClearClickListener implements View.OnClickListener {

    public final WKClearCacheAdapterDelegate delegate;

    public final CachePathItem item;

    public final int position;

    public final RecyclerView.ViewHolder holder;

    public ClearClickListener(WKClearCacheAdapterDelegate delegate, CachePathItem item, RecyclerView.ViewHolder holder, int position) {
        this.delegate = delegate;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // Matching is by substring, so any item whose name contains "Glide" takes the
            // background path, and its path is not deleted directly.
            if (item.name.contains("Glide")) {
                TaskExecutor2.runInBackground(new ClearGlideRunnable(this));
            } else {
                StorageUtils2.deleteDirectory(item.path);
                if (delegate.itemClickListener != null) {
                    delegate.itemClickListener.onItemClick(position);
                }
            }
        } catch (Exception e) {
            // A failed delete is only printed, and the item listener is then not called.
            e.printStackTrace();
        }
    }
}
