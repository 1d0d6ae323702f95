/*
 * Shows a list of strings, one per row, each inflated from the same layout and written into that
 * row's text view.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;

import java.util.ArrayList;
import java.util.List;

public class ValviRexTipAdapter  extends RecyclerView.Adapter<ValviRexTipAdapter.ValviRexTipViewHolder> {

    /**
     * The constructor copies the caller's items into this list, so later changes to the caller's
     * list are not shown; a null argument leaves the list empty.
     */
    public List<String> items = new ArrayList<>();
    public Context context;
    public ValviRexTipAdapter(Context context, List<String> items) {
        this.context = context;
        if (items != null){
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ValviRexTipViewHolder holder, int position) {
        holder.bindDesc(items.get(position));
    }

    @Override
    public ValviRexTipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        View root = LayoutInflater.from(context).inflate(R.layout.item_dialog_extra_tip, parent, false);
        ValviRexTipViewHolder itemViewHolder = new ValviRexTipViewHolder(root);
        return itemViewHolder;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class  ValviRexTipViewHolder extends RecyclerView.ViewHolder {
        public TextView descView;
        public ValviRexTipViewHolder(View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tv_item_desc);
        }

        public void bindDesc(String desc){
            descView.setText(desc);
        }

    }
}
