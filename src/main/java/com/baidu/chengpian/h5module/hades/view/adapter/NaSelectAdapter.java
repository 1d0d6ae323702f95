/*
 * Shows a list of strings in a RecyclerView, one row per string, and reports the string of a
 * tapped row to one optional listener. The constructor and refresh copy the given strings into the
 * adapter's own list, so later changes to the caller's list do not appear until refresh is called
 * again. Each bind attaches a click handler that holds that row's string and reads the adapter's
 * current listener only when clicked, so setOnItemClick may be called before or after rows are
 * bound.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;

import java.util.ArrayList;
import java.util.List;

public class NaSelectAdapter extends RecyclerView.Adapter<NaSelectAdapter.ItemViewHolder> {

    /**
     * Starts as an empty list so a null argument to the constructor or refresh leaves zero rows
     * instead of a null list.
     */
    public List<String> items = new ArrayList<>();
    public Context context;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    public NaSelectAdapter(Context context, List<String> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_na_select, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        String text = items.get(position);
        holder.bind(text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the whole content; passing null clears every row, and notifyDataSetChanged makes
     * all visible rows rebind.
     */
    public void refresh(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView descView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            descView = (TextView) itemView.findViewById(R.id.tv_desc);
        }

        /**
         * Inner class of the holder, so it can reach the adapter's listener field; the listener is
         * read at click time, and a null listener makes the click do nothing.
         */
        class ItemClickListener implements View.OnClickListener {

            private final String text;

            public ItemClickListener(String text) {
                this.text = text;
            }

            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(text);
                }
            }
        }

        public void bind(String text) {
            descView.setText(text);
            // A new handler is set on every bind, replacing the one from the row's previous string
            // when the view is recycled.
            itemView.setOnClickListener(new ItemClickListener(text));
        }
    }
}
