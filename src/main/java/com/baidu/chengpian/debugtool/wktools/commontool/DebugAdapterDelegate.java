package com.baidu.chengpian.debugtool.wktools.commontool;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base for one row kind in a debug RecyclerView list. The first type argument is the item class;
 * DebugAdapterDelegateManager reads it by reflection to route items here.
 */
public abstract class DebugAdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    /**
     * Assigned by the manager in insertion order unless it was built with hasConsistItemType; then
     * the subclass must set it before addDelegate.
     */
    public int viewType;

    /**
     * Bind the data to the rv item
     *
     * @param viewHolder
     * @param position
     * @param item       data
     */
    public abstract void onBindViewHolder(@NonNull VH viewHolder, int position, T item);


    /**
     * Does nothing by default, so a payload-only update changes nothing unless a subclass
     * overrides this.
     */
    public void onBindViewHolder(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads
            , T item) {
        //Currently payloads not used
    }

    /**
     * Return the item viewholder. Note the RecycleView.ViewHolder type
     *
     * @param parent group
     * @return item viewholder
     */
    @NonNull
    public abstract RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent);

    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    /**
     * Returning false tells RecyclerView not to reuse a holder stuck in transient state.
     */
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        return false;
    }

    public void onViewAttachedToWindow(@NonNull VH holder) {
    }

    public void onViewDetachedFromWindow(@NonNull VH holder) {
    }

    public void onViewRecycled(@NonNull VH holder) {
    }
}
