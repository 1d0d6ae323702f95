/*
 * Forwards taps on the comment input bar to the activity's comment request with no preset text and
 * last argument 1; the two buttons differ only in the boolean flag.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.cpcommunity.comment.widget.CommunityCommentCenterInputBar;

public class CommentInputBarListener implements CommunityCommentCenterInputBar.OnBtnClickListener {
    private final CommunityPlainTextDetailActivity activity;

    public CommentInputBarListener(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputClick() {
        CommunityPlainTextDetailActivity.requestCommentsOf(this.activity, false, null, 1);
    }

    @Override
    public void onAddPicClick() {
        // Same call as onInputClick, but with the flag set to true for the add-picture button.
        CommunityPlainTextDetailActivity.requestCommentsOf(this.activity, true, null, 1);
    }
}
