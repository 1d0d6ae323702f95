/*
 * Replaces the activity's font list with a freshly loaded list on the UI thread and then refreshes
 * the adapter.
 */
package com.baidu.chengpian.font.ui;

import com.baidu.chengpian.font.entity.FontEntity;

import java.util.ArrayList;

public class FontListUpdateRunnable implements Runnable {
    public final FontListUpdateCallback callback;
    public final Object data;

    public FontListUpdateRunnable(FontListUpdateCallback callback, Object data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        // data must be an ArrayList of FontEntity or null; null keeps the current list, while an
        // empty list clears it.
        @SuppressWarnings("unchecked")
        final ArrayList<FontEntity> fontList = (ArrayList<FontEntity>) data;
        if (fontList != null) {
            callback.owner.fontList.clear();
            callback.owner.fontList.addAll(fontList);
            callback.owner.fontAdapter.notifyDataSetChanged();
        }
    }
}
