/*
 * RecyclerView adapter that always shows 20 rows of one label layout, each labelled "item--"
 * followed by its position.
 */
package com.baidu.datalib.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.datalib.R;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public ItemListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent is passed only for layout params, and false leaves attaching the row to the
        // RecyclerView.
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_label_inside_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LabelViewHolder) {
            LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
            // For example, the row at position 3 reads "item--3".
            labelViewHolder.textView.setText("item--" + position);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 20 and does not depend on any data.
        return 20;
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {

        private WKTextView textView;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast requires the view with id tv in item_label_inside_list to be a WKTextView.
            textView = (WKTextView) itemView.findViewById(R.id.tv);
        }

    }
}
