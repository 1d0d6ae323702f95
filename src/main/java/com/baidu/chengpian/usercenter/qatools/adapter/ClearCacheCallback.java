/*
 * Posted through runOnUiThread after the Glide disk cache is cleared, this reaches back through
 * the runnable and its click listener to report that row's position to the adapter's item
 * listener, if one is set.
 */
package com.baidu.chengpian.usercenter.qatools.adapter;

public class ClearCacheCallback implements Runnable {

    public final ClearGlideRunnable runnable;

    public ClearCacheCallback(ClearGlideRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (runnable.clickListener.delegate.itemClickListener != null) {
            runnable.clickListener.delegate.itemClickListener.onItemClick(runnable.clickListener.position);
        }
    }
}
