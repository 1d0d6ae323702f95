/*
 * Applies a successful role deletion to the fragment: it removes the item at the stored position,
 * lowers the presenter's total and shows the empty view at zero. It also raises pollCount, which
 * PollingDataListener checks to ignore poll results until a PollCountDecrementTask lowers it
 * again. A failed deletion changes nothing.
 */
package com.baidu.cpnewworks.fragment;

import app.tab2.StateListener;

/**
 * 删除结果回调
 */
public class DeleteResultCallback implements StateListener {
    public final DeleteDialogCallback dialogCallback;

    public DeleteResultCallback(DeleteDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onStateChanged(boolean success) {
        if (success) {
            // pollCount is a counter rather than a flag, so overlapping deletions each hold their
            // own window. Two quick deletions give 2, and it drops back to 0 only after both
            // delayed tasks have run.
            dialogCallback.selectListener.fragment.pollCount++;
            dialogCallback.selectListener.fragment.adapter.removeAndNotifyItemDel(dialogCallback.selectListener.pos);
            dialogCallback.selectListener.fragment.getPresenter().setTotal(dialogCallback.selectListener.fragment.getPresenter().getTotal() - 1);
            if (dialogCallback.selectListener.fragment.getPresenter().getTotal() == 0) {
                dialogCallback.selectListener.fragment.showEmptyView(true);
            }
            if (dialogCallback.selectListener.fragment.recyclerView != null) {
                // The hold-off window lasts 6000 ms after the item is removed.
                dialogCallback.selectListener.fragment.recyclerView.postDelayed(new PollCountDecrementTask(this), 6000);
            }
        }
    }
}
