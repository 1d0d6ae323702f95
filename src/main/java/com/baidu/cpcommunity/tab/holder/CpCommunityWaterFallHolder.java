/*
 * Wraps a ComponentCard as a RecyclerView item: bound JSON data is serialized with fastjson and
 * handed to the card as a string, and recycling the item destroys the card.
 */
package com.baidu.cpcommunity.tab.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import app.card.ComponentCard;

/**
 * 瀑布流卡片holder
 */
public class CpCommunityWaterFallHolder extends RecyclerView.ViewHolder {

    public ComponentCard binder;

    public CpCommunityWaterFallHolder(@NonNull ComponentCard binder, @NonNull View itemView) {
        super(itemView);
        this.binder = binder;
    }

    public void onBindData(JSONObject data) {
        // Null data leaves the card's current content as it is.
        if (data != null) {
            binder.updateData(data.toJSONString());
        }
    }

    public void onViewRecycled() {
        binder.destroy();
    }

}
