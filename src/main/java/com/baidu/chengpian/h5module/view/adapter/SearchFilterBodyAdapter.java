/*
 * Shows search filter options as text rows and keeps at most one of them marked as selected.
 * Callers pass a context, can set a body type and a listener, and then load rows through setData.
 * Each bind colors and bolds a row by its isSelected flag and attaches a click handler. The
 * handler first moves the selection to that row, which redraws every row, and then reports the
 * row's index and item to the listener. When the body type is 2, rows also get a leading icon
 * chosen from the item's value.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.SearchFilterItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterBodyAdapter extends RecyclerView.Adapter<SearchFilterBodyAdapter.ItemViewHolder> {
    public List<SearchFilterItemEntity.SearchFilterItem> items = new ArrayList<>();
    public Context context;
    /**
     * Read only by bindDrawable, where the value 2 turns on the icon step.
     */
    public int bodyType;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public WKTextView titleView;
        public ItemViewHolder(View view) {
            super(view);
            titleView = (WKTextView) view.findViewById(R.id.search_filter_item_text);
        }
    }

    public SearchFilterBodyAdapter(Context context) {
        this.context = context;
    }

    public void setBodyType(int bodyType) {
        this.bodyType = bodyType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Copies the given items into the existing list, so later changes to the caller's list don't
     * show here; a null argument is ignored and the old rows stay.
     */
    public void setData(List<SearchFilterItemEntity.SearchFilterItem> items) {
        if (items != null && this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Marks only the item at index as selected, clears all the others, then redraws every row; for
     * example, index 2 over four items leaves items 0, 1 and 3 unselected, and an index outside
     * the list clears every item.
     */
    public void setItemSelected(int index) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                SearchFilterItemEntity.SearchFilterItem item = items.get(i);
                if (i == index) {
                    item.isSelected = true;
                } else {
                    item.isSelected = false;
                }
            }
            notifyDataSetChanged();
        }
    }

    public FilterItemClickListener listener;
    public void setListener(FilterItemClickListener listener) {
        this.listener = listener;
    }
    public interface FilterItemClickListener {
        void onItemClick(int itemIndex, SearchFilterItemEntity.SearchFilterItem item);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_filter_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        SearchFilterItemEntity.SearchFilterItem item = items.get(position);
        holder.titleView.setText(item.title);
        bindDrawable(holder, item);
        // Both branches set the color and the text weight, so a recycled row never keeps the look
        // of the row it showed before.
        if (item.isSelected) {
            holder.titleView.setTextColor(context.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_03B668));
            holder.titleView.setBoldText();
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f));
            holder.titleView.setNormalText();
        }

        // The handler keeps this bind's position; after a click, setItemSelected redraws all rows,
        // which rebinds them with fresh handlers.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    /**
     * Values 0 to 4 each pick their own drawable, set as the left compound drawable at its own
     * size; any other value, or a bodyType other than 2, makes no change to the drawables.
     */
    public final void bindDrawable(ItemViewHolder holder, SearchFilterItemEntity.SearchFilterItem item) {
        if (bodyType == 2) {
            Drawable drawable = null;
            if ("0".equals(item.value)) {
                drawable = context.getResources().getDrawable(R.drawable.search_filter_all);
            } else if ("1".equals(item.value)) {
                drawable = context.getResources().getDrawable(R.drawable.search_filter_word);
            } else if ("2".equals(item.value)) {
                drawable = context.getResources().getDrawable(R.drawable.search_filter_pdf);
            } else if ("3".equals(item.value)) {
                drawable = context.getResources().getDrawable(R.drawable.search_filter_ppt);
            } else if ("4".equals(item.value)) {
                drawable = context.getResources().getDrawable(R.drawable.search_filter_excel);
            }
            if (drawable != null) {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    public class ItemClickListener implements View.OnClickListener {
        public final int position;
        public final SearchFilterBodyAdapter adapter;

        public ItemClickListener(SearchFilterBodyAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Selection changes before the listener runs, so the item the listener receives
            // already has isSelected set.
            adapter.setItemSelected(position);
            if (adapter.listener != null) {
                adapter.listener.onItemClick(position, adapter.items.get(position));
            }
        }
    }
}
