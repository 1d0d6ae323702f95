/*
 * Routes RecyclerView adapter work to registered delegates, each keyed by an integer view type.
 * addDelegate links the item class a delegate handles, through the hash of that class's name, to
 * the delegate's view type. getItemViewType turns an item into that view type, and each
 * holder-based callback finds the delegate again from holder.getItemViewType(), so creating,
 * binding and recycling one item all reach the same delegate. Delegates must be added before the
 * adapter asks for view types.
 */
package com.baidu.chengpian.usercenter.qatools.delegateadapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class AdapterDelegateManager {

    public SparseArrayCompat<AdapterDelegate<?, RecyclerView.ViewHolder>> delegates;

    public SparseIntArray viewTypesByClassHash;

    /**
     * When false, addDelegate numbers delegates in the order they are added. When true, each
     * delegate keeps its own viewType, and two delegates with the same value replace each other.
     */
    public boolean autoAssignViewTypes;

    public AdapterDelegateManager(boolean autoAssignViewTypes) {
        viewTypesByClassHash = new SparseIntArray();
        delegates = new SparseArrayCompat<>();
        this.autoAssignViewTypes = autoAssignViewTypes;
    }

    /**
     * Reads the item class from the first type argument of the delegate's direct generic
     * superclass, so the delegate class must extend a parameterized type directly. If it does not,
     * a cast throws, the exception is printed, and the delegate is left unregistered. Returns this
     * so calls can be chained.
     */
    public <T> AdapterDelegateManager addDelegate(AdapterDelegate<T, RecyclerView.ViewHolder> delegate) {
        Type superclass = delegate.getClass().getGenericSuperclass();
        try {
            // The delegate's first type argument is the item class it handles
            Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            Class<?> clazz = (Class<?>) type;
            if (!autoAssignViewTypes) {
                // Numbers from the current count before the put, so the first delegate gets 0, the
                // second gets 1, and so on.
                delegate.viewType = delegates.size();
            }
            delegates.put(delegate.viewType, delegate);
            // Keyed by the hash of the item class's full name. A later delegate for the same class
            // replaces the earlier mapping.
            viewTypesByClassHash.put(clazz.getName().hashCode(), delegate.viewType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public final AdapterDelegate<?, RecyclerView.ViewHolder> getDelegate(int viewType) {
        AdapterDelegate<?, RecyclerView.ViewHolder> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new NullPointerException("No AdapterDelegate added for ViewType" + viewType);
        }
        return delegate;
    }

    public int getItemViewType(int position, Object data) {
        // An unregistered item class falls back to view type 0. It is then handled by the delegate
        // with view type 0, or getDelegate throws if there is no such delegate.
        return getDelegate(viewTypesByClassHash.get(data.getClass().getName().hashCode(), 0)).viewType;
    }

    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Every registered delegate is notified, whether or not it currently serves any item.
        for (int i = 0; i < delegates.size(); i++) {
            delegates.valueAt(i).onAttachedToRecyclerView(recyclerView);
        }
    }

    /**
     * The raw cast passes data to the delegate without a type check; the delegate is chosen from
     * the view type the holder was created with.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, T data) {
        ((AdapterDelegate) getDelegate(holder.getItemViewType())).bindViewHolder(holder, position, data);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void onBindViewHolderWithPayloads(@NonNull RecyclerView.ViewHolder holder, int position,
                                                 @NonNull List<Object> payloads, T data) {
        ((AdapterDelegate) getDelegate(holder.getItemViewType())).bindViewHolderWithPayloads(holder, position, payloads, data);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getDelegate(viewType).createViewHolder(parent);
    }

    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        for (int i = 0; i < delegates.size(); i++) {
            delegates.valueAt(i).onDetachedFromRecyclerView(recyclerView);
        }
    }

    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return getDelegate(holder.getItemViewType()).onFailedToRecycleView(holder);
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewRecycled(holder);
    }

}
