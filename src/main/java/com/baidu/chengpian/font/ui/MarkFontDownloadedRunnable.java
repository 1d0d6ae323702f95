/*
 * Sets the local download state to 2 on the list item whose font family equals that of the event's
 * entity, then refreshes the adapter.
 */
package com.baidu.chengpian.font.ui;

import com.baidu.chengpian.font.entity.FontEntity;

public class MarkFontDownloadedRunnable implements Runnable {
    public final FontEventHandler handler;
    public final FontEntity fontEntity;

    public MarkFontDownloadedRunnable(FontEventHandler handler, FontEntity fontEntity) {
        this.handler = handler;
        this.fontEntity = fontEntity;
    }

    @Override
    public void run() {
        for (FontEntity item : handler.owner.fontList) {
            if (item.mFontFamily.equals(fontEntity.mFontFamily)) {
                item.mLocalDownloadState = 2;
                handler.owner.fontAdapter.notifyDataSetChanged();
                // Only the first match changes, and the adapter refreshes only when some item
                // matches.
                break;
            }
        }
    }
}
