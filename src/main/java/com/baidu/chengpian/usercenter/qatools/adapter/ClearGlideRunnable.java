/*
 * Background task that clears Glide's disk cache using the row view's context, then posts a
 * callback that notifies the item listener.
 */
package com.baidu.chengpian.usercenter.qatools.adapter;

import com.bumptech.glide.Glide;

import app.util5.TaskExecutor2;

public class ClearGlideRunnable implements Runnable {

    public final ClearClickListener clickListener;

    public ClearGlideRunnable(ClearClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        Glide.get(clickListener.holder.itemView.getContext()).clearDiskCache();
        TaskExecutor2.runOnUiThread(new ClearCacheCallback(this));
    }
}
