/*
 * Lists common phrases, each row showing a title and a description, with a separator above every
 * row except the first. addEntities replaces the contents of the adapter's own list. Each bind
 * attaches a PhraseClickListener that carries the adapter, the item and its position.
 * performItemClick is a static entry point into handleItemClick, which forwards the item and
 * position to the OnItemClickListener when one is set.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.entity.AigcCommonPhrasesEntity.ItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.phrase.PhraseClickListener;

public class AigcCommonPhrasesAdapter extends RecyclerView.Adapter<AigcCommonPhrasesAdapter.CommonPhrasesHolder> {
    /**
     * addEntities copies into this list rather than keeping the caller's, so later changes to the
     * caller's list show only after another addEntities call.
     */
    public List<ItemEntity> items = new ArrayList<>();
    public OnItemClickListener listener;

    @SuppressLint("NotifyDataSetChanged")
    public void addEntities(List<ItemEntity> items) {
        // A null argument is ignored and the current rows stay; an empty list clears all rows.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public CommonPhrasesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_common_phrases_item, parent, false);
        return new CommonPhrasesHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonPhrasesHolder holder, int position) {
        ItemEntity item = items.get(position);
        holder.bindData(item, position);
        // A new listener per bind so a recycled row carries its current item and position.
        holder.itemView.setOnClickListener(new PhraseClickListener(this, item, position));
    }

    public static void performItemClick(AigcCommonPhrasesAdapter adapter, ItemEntity item, int position, View clickView) {
        adapter.handleItemClick(item, position, clickView);
    }

    /**
     * Does nothing while no listener is set; otherwise passes on the item and the position it was
     * bound at.
     */
    public final void handleItemClick(ItemEntity item, int position, View clickView) {
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CommonPhrasesHolder extends RecyclerView.ViewHolder {
        public View separatorView;
        public TextView titleView;
        public TextView descView;

        public CommonPhrasesHolder(@NonNull View itemView) {
            super(itemView);
            separatorView = itemView.findViewById(R.id.v_separator);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_des);
        }

        public void bindData(@NonNull ItemEntity itemEntity, int position) {
            //第一项不显示分割线
            separatorView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // A null or empty title or description clears whatever text the view last held.
            titleView.setText(itemEntity.title);
            descView.setText(itemEntity.des);
        }
    }

    /**
     * Passing null turns off click reporting, because handleItemClick checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull ItemEntity itemEntity, int position);
    }

}
