/*
 * Backs a waterfall RecyclerView of JSON items, each drawn by a ComponentCard wrapped in a holder.
 * setData replaces the list and addData appends to it, and both refresh the whole list. Binding
 * hands the JSON object at that position to the holder, and recycling is passed on to the holder.
 */
package com.baidu.cpcommunity.tab.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.cpcommunity.tab.holder.CpCommunityWaterFallHolder;

import java.util.ArrayList;
import java.util.List;

import app.card.ComponentCard;

/*
 * 瀑布流列表数据适配类
 */
public class CpCommunityWaterFallAdapter extends RecyclerView.Adapter<CpCommunityWaterFallHolder> {

    public List<JSONObject> items = new ArrayList<>();

    @NonNull
    @Override
    public CpCommunityWaterFallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each call builds a new ComponentCard whatever the view type, and the holder keeps both
        // the card and its root view.
        ComponentCard card = new ComponentCard(parent.getContext());
        CpCommunityWaterFallHolder communityWaterFallHolder
                = new CpCommunityWaterFallHolder(card, card.getView());
        return communityWaterFallHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CpCommunityWaterFallHolder holder, int position) {
        // Binding is skipped when the position is past the end of the list, instead of throwing.
        if (items.size() > position) {
            holder.onBindData(items.get(position));
        }
    }

    /**
     * 添加数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addData(@NonNull List<JSONObject> communityEntities) {

        // An empty list changes nothing and sends no notification.
        if (!communityEntities.isEmpty()) {
            this.items.addAll(communityEntities);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(@NonNull List<JSONObject> communityEntities) {
        // Unlike addData, an empty list here clears every item.
        items.clear();
        items.addAll(communityEntities);
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull CpCommunityWaterFallHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }
}
