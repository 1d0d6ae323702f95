/*
 * Turns the bottom list dialog's item clicks into the holder's OnItemSelectListener calls, passing
 * the clicked position on unchanged as the selection index.
 */
package com.baidu.cpcommunity.video.holder;

import com.baidu.chengpian.base.view.widget.CpBottomListDialog;

/**
 * 底部菜单项点击监听器
 */
public class BottomMenuItemClickListener implements CpBottomListDialog.OnItemClickListener {
    private final CpCommunityVideoFeedViewHolder feedHolder;
    private final CpCommunityVideoFeedViewHolder.OnItemSelectListener listener;

    public BottomMenuItemClickListener(CpCommunityVideoFeedViewHolder feedHolder, CpCommunityVideoFeedViewHolder.OnItemSelectListener listener) {
        this.feedHolder = feedHolder;
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {
        // With a null listener, every click does nothing.
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
