/*
 * On a successful unlike request, clears the liked flag on the bar's post, lowers its like count
 * by one, and has the bar redraw and broadcast the change; a failure changes nothing.
 */
package com.baidu.cpcommunity.comment.widget;

import app.tab2.StateListener;

public class CancelLikeCallback implements StateListener {
    private final CommunityDetailPageBottomBar bottomBar;

    public CancelLikeCallback(final CommunityDetailPageBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onStateChanged(boolean success) {
        if (success) {
            bottomBar.item.isLike = false;
            bottomBar.item.likeMount = bottomBar.item.likeMount -1;
            bottomBar.refreshPraiseState(true);
        }
    }
}
