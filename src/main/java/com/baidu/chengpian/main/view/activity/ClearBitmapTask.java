/*
 * Hides and empties the activity's speak-search layout, then recycles the shared static bitmap if
 * one is held.
 */
package com.baidu.chengpian.main.view.activity;

import android.view.View;

public class ClearBitmapTask implements Runnable {
    public final MainFragmentActivity owner;

    public ClearBitmapTask(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {

        owner.speakSearchLayout.setVisibility(View.GONE);
        owner.speakSearchLayout.removeAllViews();
        if (MainFragmentActivity.bitmap != null) {
            MainFragmentActivity.bitmap.recycle();
            // Clearing the field after recycling stops a later run from recycling it twice.
            MainFragmentActivity.bitmap = null;
        }
    }
}
