/*
 * Sets the local download state back to 0 on the first list item whose font family equals that of
 * the event's entity.
 */
package com.baidu.chengpian.font.ui;

import com.baidu.chengpian.font.entity.FontEntity;

public class ResetFontDownloadStateRunnable implements Runnable {
    public final FontEventHandler handler;
    public final FontEntity fontEntity;

    public ResetFontDownloadStateRunnable(FontEventHandler handler, FontEntity fontEntity) {
        this.handler = handler;
        this.fontEntity = fontEntity;
    }

    @Override
    public void run() {
        for (FontEntity item : handler.owner.fontList) {
            if (item.mFontFamily.equals(fontEntity.mFontFamily)) {
                item.mLocalDownloadState = 0;
                break;
            }
        }
        // Placed outside the loop, so the adapter refreshes even when no item matches.
        handler.owner.fontAdapter.notifyDataSetChanged();
    }
}
