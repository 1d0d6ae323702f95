/*
 * A RecyclerView adapter base that hands view-type lookup, holder creation, binding and every
 * view-lifecycle callback to one DebugAdapterDelegateManager. Subclasses supply only getItem and
 * the item count that RecyclerView.Adapter requires. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all consult the same manager, so the registered delegates decide both the type
 * of each item and which holder is built and bound for it.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.wktools.commontool.DebugAdapterDelegate;
import com.baidu.chengpian.debugtool.wktools.commontool.DebugAdapterDelegateManager;

import java.util.List;

public abstract class DebugToolBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every callback below; it is public, so subclasses and callers can reach the
     * manager directly.
     */
    public DebugAdapterDelegateManager delegateManager;

    public DebugToolBaseAdapter() {
        this(false);
    }

    /**
     * The flag is only passed through to the manager's constructor; its effect is decided there.
     */
    public DebugToolBaseAdapter(boolean enableDelegates) {
        this.delegateManager = new DebugAdapterDelegateManager(enableDelegates);
    }

    /**
     * Called on each type query and each bind, so it should return the same item for a position
     * while the data is unchanged; the result goes to the manager untouched.
     */
    public abstract Object getItem(int position);

    /**
     * Returns this so registrations can be chained, e.g. adapter.addDelegate(a).addDelegate(b).
     */
    public <T> DebugToolBaseAdapter addDelegate(DebugAdapterDelegate<T, RecyclerView.ViewHolder> delegate) {
        delegateManager.addDelegate(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // Both position and item go to the manager, so a delegate can choose by item content
        // rather than by position alone.
        return delegateManager.getItemViewType(position, getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        delegateManager.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegateManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegateManager.onBindViewHolder(holder, position, getItem(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The full bind runs first and the payloads are handed over afterwards, so each partial
        // update still rebinds the whole holder before payload handling.
        onBindViewHolder(holder, position);
        delegateManager.onBindViewHolder(holder, position, payloads, getItem(position));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        delegateManager.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        // The manager's answer is returned as is and decides whether RecyclerView may recycle a
        // holder that still has transient state.
        return delegateManager.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        delegateManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        delegateManager.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        delegateManager.onViewRecycled(holder);
    }
}
