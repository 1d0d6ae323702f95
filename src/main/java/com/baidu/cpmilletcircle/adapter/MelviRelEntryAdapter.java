/*
 * Binds a list of entry entities to RecyclerView rows, one inflated item layout per row. Each
 * holder receives the adapter's context, which it needs for click handling. setEntryItemList
 * replaces the list and refreshes every row, and the count stays zero until a non-null list is
 * set.
 */
package com.baidu.cpmilletcircle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpmilletcircle.R;
import com.baidu.cpmilletcircle.entity.MelviRelEntryEntity;
import com.baidu.cpmilletcircle.holder.MelviRelEntryHolder;

import java.util.List;

/**
 * 小米圈业务入口 adapter 适配器
 */
public class MelviRelEntryAdapter extends RecyclerView.Adapter<MelviRelEntryHolder> {

    public List<MelviRelEntryEntity> entries;
    public Context context;

    public MelviRelEntryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MelviRelEntryHolder holder, int position) {
        // Skips binding when the list is absent or shorter than the requested position.
        if (entries != null && position < entries.size()) {
            holder.bindData(entries.get(position));
        }
    }

    @NonNull
    @Override
    public MelviRelEntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_millet_circle_entry, parent, false);
        // Passes the adapter's context rather than the parent's, because the holder only attaches
        // a click listener when this context is an Activity.
        return new MelviRelEntryHolder(itemView, context);
    }

    @Override
    public int getItemCount() {
        return entries != null ? entries.size() : 0;
    }

    public void setEntryItemList(List<MelviRelEntryEntity> entryItemList) {
        // Keeps the given list itself; passing null empties the view.
        this.entries = entryItemList;
        notifyDataSetChanged();
    }
}
