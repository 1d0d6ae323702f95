/*
 * On a successful like request, marks the bar's post as liked, raises its like count by one, and
 * has the bar redraw and broadcast the change; a failure changes nothing.
 */
package com.baidu.cpcommunity.comment.widget;

import app.tab2.StateListener;

public class LikeCallback implements StateListener {
    private final CommunityDetailPageBottomBar bottomBar;

    public LikeCallback(final CommunityDetailPageBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onStateChanged(boolean success) {
        if (success) {
            bottomBar.item.isLike = true;
            bottomBar.item.likeMount = bottomBar.item.likeMount + 1;
            bottomBar.refreshPraiseState(true);
        }
    }
}
