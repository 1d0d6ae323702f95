package com.baidu.chengpian.usercenter.qatools.delegateadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Makes and binds the rows of one item type T for {@link AdapterDelegateManager}.
 */
public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    public int viewType;

    @NonNull
    public abstract RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent);

    public abstract void bindViewHolder(@NonNull VH holder, int position, T item);

    /** Binds with payloads; without its own handling it binds the whole row. */
    public void bindViewHolderWithPayloads(@NonNull VH holder, int position, @NonNull List<Object> payloads, T item) {
        bindViewHolder(holder, position, item);
    }

    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    }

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
