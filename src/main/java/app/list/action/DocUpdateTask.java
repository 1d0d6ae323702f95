/*
 * Runnable that passes the FileMarkTipPopup captured at construction to DocHolder.dismissTipPopup.
 * This lets that dismissal be queued as a task.
 */
package app.list.action;

import com.baidu.datalib.list.holder.DocHolder;

import datalib.widget.FileMarkTipPopup;

public final class DocUpdateTask implements Runnable {
    public final DocHolder holder;
    public final FileMarkTipPopup callback;

    public DocUpdateTask(DocHolder holder, FileMarkTipPopup callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        holder.dismissTipPopup(callback);
    }
}
