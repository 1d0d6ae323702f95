/*
 * Inflates a static header row; it has no views to look up and binds nothing beyond the base
 * holder's bindData.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.audio.R;

/**
 * 音频列表:相关推荐标题
 */

public class AudioRecHeaderHolder extends AudioBaseHolder {

    public AudioRecHeaderHolder(View view) {
        super(view);
    }

    /**
     * attachToRoot is false because RecyclerView attaches the returned row to the parent itself.
     */
    public static RecyclerView.ViewHolder create(Context context, ViewGroup parent) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_rec_header, parent, false);
        return new AudioRecHeaderHolder(contentView);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindData(Object itemData, int position) {
        super.bindData(itemData, position);
    }
}
