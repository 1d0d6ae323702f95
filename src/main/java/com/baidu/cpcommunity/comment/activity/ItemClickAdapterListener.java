/*
 * Adapts a bottom list dialog's item click to the activity's ItemSelectListener, passing the
 * clicked position through unchanged.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.chengpian.base.view.widget.CpBottomListDialog;

public class ItemClickAdapterListener implements CpBottomListDialog.OnItemClickListener {
    private final CommunityPlainTextDetailActivity activity;
    private final CommunityPlainTextDetailActivity.ItemSelectListener selectListener;

    public ItemClickAdapterListener(CommunityPlainTextDetailActivity activity, CommunityPlainTextDetailActivity.ItemSelectListener selectListener) {
        this.activity = activity;
        this.selectListener = selectListener;
    }

    @Override
    public void onItemClick(int position) {
        // A null listener is allowed; the click is then ignored.
        if (this.selectListener != null) {
            this.selectListener.onItemSelected(position);
        }
    }
}
