/*
 * Shows a row inflated from item_catalog_more that binds no item data; tapping it calls
 * onSubscribeClick on the listener kept by the base holder.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.audio.R;

public class AudioMoreHolder extends AudioBaseHolder {

    public AudioMoreHolder(View view) {
        super(view);
    }

    public static RecyclerView.ViewHolder create(Context context, ViewGroup parent) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_catalog_more, parent, false);
        return new AudioMoreHolder(contentView);
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindData(Object itemData, int position) {
        super.bindData(itemData, position);
        // A new listener is attached on every bind, and it reads mAudioClickListener at click
        // time, so a listener set after binding still receives the tap.
        itemView.setOnClickListener(new ClickListener(this));
    }

    class ClickListener implements View.OnClickListener {
        private final AudioMoreHolder holder;

        public ClickListener(AudioMoreHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // With no listener set, the click is ignored.
            if (holder.mAudioClickListener != null) {
                holder.mAudioClickListener.onSubscribeClick();
            }
        }
    }
}
