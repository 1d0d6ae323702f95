package app.list.action;

import com.baidu.datalib.list.holder.FolderHolder;

import datalib.widget.FileMarkTipPopup;

/**
 * Runnable form of FolderHolder.dismissTipPopup, so dismissing the FileMarkTipPopup can be
 * scheduled rather than run inline.
 */
public final class FolderLoadTask implements Runnable {
    public final FolderHolder holder;
    public final FileMarkTipPopup callback;

    public FolderLoadTask(FolderHolder holder, FileMarkTipPopup callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        holder.dismissTipPopup(callback);
    }
}
