/*
 * Runnable that dismisses a tip popup through a static helper on the upload view holder class,
 * given the holder and the popup captured at construction.
 */
package app.doc.holders;

import com.baidu.datalib.detail.holder.FileUploadViewHolder;

import datalib.widget.FileMarkTipPopup;

public final class FileLoadTask implements Runnable {
    public final FileUploadViewHolder holder;
    public final FileMarkTipPopup data;

    public FileLoadTask(FileUploadViewHolder holder, FileMarkTipPopup data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void run() {
        FileUploadViewHolder.safeDismiss(holder, data);
    }
}
