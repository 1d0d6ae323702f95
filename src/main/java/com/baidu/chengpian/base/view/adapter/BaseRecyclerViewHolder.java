/*
 * Base view holder that keeps the current model and reports clicks on its item to an
 * ItemClickCallback. setModel stores the model and then calls the subclass's config.
 * bindViewClickEvent installs listener objects on the item view and on the chosen child views.
 * Those listeners call the static dispatch methods, which call the notify methods. The notify
 * methods read the position from the item view's tag, so the adapter must set that tag as an
 * Integer before any click.
 */
package com.baidu.chengpian.base.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract  class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public Object model;
    public ItemClickCallback callback;

    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static void dispatchClick(BaseRecyclerViewHolder holder, ItemClickCallback listener, View view) {
        holder.notifyClick(listener, view);
    }

    public static boolean dispatchLongClick(BaseRecyclerViewHolder holder, ItemClickCallback listener, View view) {
        return holder.notifyLongClick(listener, view);
    }

    public static void dispatchChildClick(BaseRecyclerViewHolder holder, ItemClickCallback listener, int viewId, View view) {
        holder.notifyChildClick(listener, viewId, view);
    }

    public abstract void config(Object model);
    /**
     * The model is stored before config runs, so subclasses can also read this.model.
     */
    public void setModel(Object model){
        this.model = model;
        config(model);
    }

    public  void bindViewClickEvent(ItemClickCallback callback,ArrayList<Integer> viewIds) {
        // With a null callback no listeners are installed, and any listeners set on an earlier
        // bind stay in place.
        if (callback==null)
            return;

        final ItemClickCallback cb = callback;
        // Installed as the listener for a click on the whole item, built from this holder and the
        // callback.
        itemView.setOnClickListener(new ComposableContent(this, cb));
        itemView.setOnLongClickListener(new ViewHolderLongClickListener(this, cb));
        if (viewIds == null) {
            return;
        }
        for (final int vid : viewIds) {
            // Ids that are not present in this item's layout are skipped.
            View itemView = this.itemView.findViewById(vid);
            if (itemView != null) {
                itemView.setOnClickListener(new ViewHolderClickListener(this, cb, vid));
            }
        }
    }

    public final void notifyClick(ItemClickCallback listener, View view) {
        listener.onItemClick(view, ((Integer) itemView.getTag()).intValue(), this.model);
    }

    public final boolean notifyLongClick(ItemClickCallback listener, View view) {
        listener.onItemLongClick(view, ((Integer) itemView.getTag()).intValue(), this.model);
        // Returns false, so the long press is reported as not consumed.
        return false;
    }

    public final void notifyChildClick(ItemClickCallback listener, int viewId, View view) {
        listener.onItemChildClick(view, ((Integer) itemView.getTag()).intValue(), viewId, this.model);
    }
}
