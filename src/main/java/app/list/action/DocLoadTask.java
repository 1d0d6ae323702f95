/*
 * Runnable that calls DocHolder.dismissDialog with the NewUserTipPopup captured at construction.
 * This lets the dismissal be posted or scheduled instead of run inline.
 */
package app.list.action;

import com.baidu.datalib.list.holder.DocHolder;

import datalib.widget.NewUserTipPopup;

public final class DocLoadTask implements Runnable {
    public final DocHolder holder;
    public final NewUserTipPopup callback;

    public DocLoadTask(DocHolder holder, NewUserTipPopup callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        holder.dismissDialog(callback);
    }
}
