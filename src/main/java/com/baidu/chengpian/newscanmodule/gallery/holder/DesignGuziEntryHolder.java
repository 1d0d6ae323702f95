/*
 * Wraps an entry row for a RecyclerView and binds no data; the adapter only attaches a click
 * handler to the whole item view.
 */
package com.baidu.chengpian.newscanmodule.gallery.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 入口 ViewHolder
 */
public class DesignGuziEntryHolder extends RecyclerView.ViewHolder {

    public DesignGuziEntryHolder(@NonNull View itemView) {
        super(itemView);
    }
    
    /**
     * 设置点击事件
     * @param listener 点击监听器
     */
    public void setOnClickListener(@NonNull View.OnClickListener listener) {
        if (itemView == null) {
            return;
        }
        itemView.setOnClickListener(listener);
    }
}
