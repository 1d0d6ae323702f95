/*
 * Handles the outcome of the CpWorkItemDialog that ItemLongClickListener opens for one list
 * position. Only a successful delete does anything: it removes that row from the fragment's
 * adapter and shows the empty view once no rows remain.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.chengpian.h5module.view.widget.CpWorkItemDialog;

final class DialogSelectListener implements CpWorkItemDialog.OnselectListener {

    private final ItemLongClickListener listener;
    private final int position;

    DialogSelectListener(ItemLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void reNameSuccess() {
    }

    @Override
    public void deleteSuccess() {
        // Returns early if there is no adapter or the stored position is out of range, for example
        // position 5 after the list has shrunk to 3 items.
        if (MyPostFragment.getAdapter(listener.fragment) == null ||
                position < 0 || position >= MyPostFragment.getAdapter(listener.fragment).getItemCount()) {
            return;
        }
        MyPostFragment.getAdapter(listener.fragment).removeItem(position);
        if (MyPostFragment.getAdapter(listener.fragment).isEmpty()) {
            listener.fragment.updateEmptyView(true);
        }
    }

    @Override
    public void gotoShare() {
    }
}
