/*
 * Routes RecyclerView adapter calls to delegates, one per model type. addDelegate reads each
 * delegate's model class from its generic superclass, assigns or keeps its view type, and fills
 * two maps: view type to delegate, and model class-name hash to view type. getItemViewType uses
 * the second map to turn an item into a view type. RecyclerView then passes that type back through
 * onCreateViewHolder and holder.getItemViewType(), and the first map resolves it for binding and
 * for each holder callback. Delegates must be added before the adapter asks for view types, or
 * lookups fail.
 */
package com.baidu.chengpian.debugtool.wktools.commontool;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class DebugAdapterDelegateManager {
    /**
     * Keyed by the hash of a model class's fully qualified name; each value is the view type of
     * the delegate for that class.
     */
    public SparseIntArray viewTypes;
    public SparseArrayCompat<DebugAdapterDelegate<?, RecyclerView.ViewHolder>> delegates;
    /**
     * When true, each delegate keeps the viewType it already carries; when false, addDelegate
     * numbers delegates in the order they are added.
     */
    public boolean hasConsistItemType;

    public DebugAdapterDelegateManager(boolean hasConsistItemType) {
        viewTypes = new SparseIntArray();
        delegates = new SparseArrayCompat<>();
        this.hasConsistItemType = hasConsistItemType;
    }


    /**
     * Throws instead of returning null, so an unknown view type fails here rather than later.
     */
    private DebugAdapterDelegate<?, RecyclerView.ViewHolder> getAdapterDelegate(int viewType) {
        DebugAdapterDelegate<?, RecyclerView.ViewHolder> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new NullPointerException("No AdapterDelegate added for ViewType" + viewType);
        }
        return delegate;
    }

    public <T> DebugAdapterDelegateManager addDelegate(DebugAdapterDelegate<T, RecyclerView.ViewHolder> delegate) {
        Type superclass = delegate.getClass().getGenericSuperclass();
        try {
            // Takes the first type argument of the delegate's direct superclass, for example
            // DebugClearCacheItem for DebugClearCacheAdapterDelegate. If that superclass is not
            // parameterized, the cast throws, the exception is printed and the delegate is not
            // registered.
            Class modelClass = (Class) ((ParameterizedType) superclass).getActualTypeArguments()[0];
            if (!hasConsistItemType) {
                // Numbers by current count: the first delegate added gets 0, the second gets 1,
                // and so on.
                delegate.viewType = delegates.size();
            }
            delegates.put(delegate.viewType, delegate);
            viewTypes.put(modelClass.getName().hashCode(), delegate.viewType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public int getItemViewType(int position, Object item) {
        // Matching uses the item's exact runtime class. A class with no entry falls back to view
        // type 0, which throws if no delegate holds 0.
        return getAdapterDelegate(viewTypes.get(item.getClass().getName().hashCode(), 0)).viewType;
    }

    /**
     * Bind the data to the rv item through the delegate of its view type
     *
     * @param viewHolder
     * @param position
     * @param item       data
     */
    public <T> void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, T item) {
        ((DebugAdapterDelegate<T, RecyclerView.ViewHolder>) getAdapterDelegate(viewHolder.getItemViewType())).onBindViewHolder(viewHolder, position, item);
    }

    public <T> void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payloads, T item) {
        ((DebugAdapterDelegate<T, RecyclerView.ViewHolder>) getAdapterDelegate(viewHolder.getItemViewType())).onBindViewHolder(viewHolder, position, payloads, item);
    }

    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        for (int i = 0; i < delegates.size(); i++) {
            delegates.valueAt(i).onAttachedToRecyclerView(recyclerView);
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getAdapterDelegate(viewType).onCreateViewHolder(parent);
    }

    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        for (int i = 0; i < delegates.size(); i++) {
            delegates.valueAt(i).onDetachedFromRecyclerView(recyclerView);
        }
    }

    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return getAdapterDelegate(holder.getItemViewType()).onFailedToRecycleView(holder);
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        getAdapterDelegate(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        getAdapterDelegate(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        getAdapterDelegate(holder.getItemViewType()).onViewRecycled(holder);
    }
}
