/*
 * Resets the holder's video player to fill its parent when an animation finishes, unless the
 * holder's comment panel is still showing.
 */
package com.baidu.cpcommunity.video.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 动画结束监听器
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
    private final CpCommunityVideoFeedViewHolder feedHolder;

    public AnimationEndListener(CpCommunityVideoFeedViewHolder feedHolder) {
        this.feedHolder = feedHolder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // While comments are showing, the player keeps its current layout. Otherwise a new
        // MATCH_PARENT params object replaces the old one, so it carries no constraints.
        if (!CpCommunityVideoFeedViewHolder.isCommentShowing(feedHolder)) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            CpCommunityVideoFeedViewHolder.getVideoPlayer(feedHolder).setLayoutParams(lp);
        }
    }
}
