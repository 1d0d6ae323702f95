/*
 * Runnable that asks a document view holder to dismiss a given tip popup, so the dismissal can be
 * posted and run later.
 */
package app.doc.holders;

import com.baidu.datalib.detail.holder.DocViewHolder;

import datalib.widget.FileMarkTipPopup;

public final class DocLoadTask implements Runnable {
    public final DocViewHolder holder;
    public final FileMarkTipPopup data;

    public DocLoadTask(DocViewHolder holder, FileMarkTipPopup data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void run() {
        holder.dismissTip(data);
    }
}
