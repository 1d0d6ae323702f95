/*
 * Fallback holder for unknown view types; it wraps the given view and keeps a reference to the
 * adapter.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    private final AudioDetailAdapter adapter;

    public EmptyViewHolder(AudioDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
