/*
 * Registers each overlay view the sub-image adapter creates in the holder's overlayViews under its
 * page position; drawOverlayForIndex, playback control and the load callbacks find a page's view
 * there.
 */
package com.baidu.cpcommunity.comment.holder;

import com.baidu.cpcommunity.comment.adapter.CommunitySubImageViewAdapter;
import com.baidu.cpcommunity.comment.widget.CircleCommentOverlayView;

/** 子图页面创建时记录对应的弹幕视图 */
final class SubImageCreateListener implements CommunitySubImageViewAdapter.OnPageCreateListener {
    private final CommunityImageViewHolder holder;

    SubImageCreateListener(CommunityImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageCreated(int position, CircleCommentOverlayView view) {
        // A page created again at the same position replaces the earlier entry.
        holder.overlayViews.put(position, view);
    }
}
