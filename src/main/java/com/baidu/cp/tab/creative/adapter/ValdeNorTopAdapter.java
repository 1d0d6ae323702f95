/*
 * Shows a horizontal-free list of ValdeNorConfigEntity.ConfigItem entries, one inflated
 * item_creative_work_shop_top row each. Every holder receives the same click listener and item
 * width given at construction. The data arrives only through setConfigItemList.
 */
package com.baidu.cp.tab.creative.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cp.R;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.holder.ValdeNorTopViewHolder;

import java.util.List;

/**
 * 创意工坊 - 顶部 Adapter
 */
public class ValdeNorTopAdapter extends RecyclerView.Adapter<ValdeNorTopViewHolder> {
    private List<ValdeNorConfigEntity.ConfigItem> configItems;
    private ValdeNorTopViewHolder.OnClickListener listener;
    /**
     * Stays 0 when the one-argument constructor is used; passed unchanged to every holder created.
     */
    private float itemWidth;

    /**
     * 构造函数
     *
     * @param listener 点击事件监听
     */
    public ValdeNorTopAdapter(ValdeNorTopViewHolder.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 构造函数
     *
     * @param listener  点击事件监听
     * @param itemWidth 传给ViewHolder的条目宽度
     */
    public ValdeNorTopAdapter(ValdeNorTopViewHolder.OnClickListener listener, float itemWidth) {
        this.listener = listener;
        this.itemWidth = itemWidth;
    }


    @Override
    public int getItemCount() {
        // Before any list is set, the adapter reports zero rows.
        return configItems != null ? configItems.size() : 0;
    }

    @NonNull
    @Override
    public ValdeNorTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_creative_work_shop_top, parent, false);
        return new ValdeNorTopViewHolder(v, listener, itemWidth);
    }

    @Override
    public void onBindViewHolder(@NonNull ValdeNorTopViewHolder holder, int position) {
        if (configItems != null && position < configItems.size()) {
            holder.bindData(configItems.get(position));
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws all rows; passing null empties the
     * list.
     */
    public void setConfigItemList(List<ValdeNorConfigEntity.ConfigItem> configList) {
        this.configItems = configList;
        notifyDataSetChanged();
    }
}
