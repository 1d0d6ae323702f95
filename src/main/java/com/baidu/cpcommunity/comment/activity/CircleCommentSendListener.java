/*
 * Relays the comment input dialog's events to the detail activity. A sent comment's text and image
 * go to the circle-comment handling, and turning the circle-comment option on scrolls to the top
 * of the comments.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.baidu.cpcommunity.comment.widget.CommunityCommentInputDialog;

public class CircleCommentSendListener implements CommunityCommentInputDialog.OnCircleCommentSendListener {

    private final CommunityPlainTextDetailActivity detailActivity;

    public CircleCommentSendListener(CommunityPlainTextDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onCommentSend(String text, ReplyImageEntity replyImageEntity) {
        CommunityPlainTextDetailActivity.openCircleCommentDragOf(detailActivity, text, replyImageEntity);
    }

    @Override
    public void onCircleCommentToggled(boolean checked) {
        // Turning the option off leaves the page where it is.
        if (checked) {
            CommunityPlainTextDetailActivity.scrollToCommentTopOf(detailActivity);
        }
    }
}
