/*
 * Forwards every selection change reported by the shared MediaDataManager to the fragment's grid
 * by redrawing all of its cells.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

import java.util.List;

public class DataChangeHandler implements MediaDataManager.OnDataChangeListener {
    private final RenriVexFragment owner;

    public DataChangeHandler(RenriVexFragment owner) {
        this.owner = owner;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDataChanged(@NonNull List<IGalleryItemData> updated) {
        // The updated list is not read; adapterOf builds the adapter on first use, so a change
        // that arrives before the grid is wired still has an adapter to notify.
        owner.adapterOf(owner).notifyDataSetChanged();
    }
}
