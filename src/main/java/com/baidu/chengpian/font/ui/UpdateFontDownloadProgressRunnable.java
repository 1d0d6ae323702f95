/*
 * Copies the download progress from the event's entity onto the first list item with the same font
 * family and sets that item's state to 1.
 */
package com.baidu.chengpian.font.ui;

import com.baidu.chengpian.font.entity.FontEntity;

public class UpdateFontDownloadProgressRunnable implements Runnable {
    public final FontEventHandler handler;
    public final FontEntity fontEntity;

    public UpdateFontDownloadProgressRunnable(FontEventHandler handler, FontEntity fontEntity) {
        this.handler = handler;
        this.fontEntity = fontEntity;
    }

    @Override
    public void run() {
        for (FontEntity item : handler.owner.fontList) {
            if (item.mFontFamily.equals(fontEntity.mFontFamily)) {
                item.mDownLoadProgress = fontEntity.mDownLoadProgress;
                item.mLocalDownloadState = 1;
                // Redraws just this item through the list view rather than calling
                // notifyDataSetChanged as the other runnables do.
                handler.owner.fontListView.updateProcessForItem(item);
                break;
            }
        }
    }
}
