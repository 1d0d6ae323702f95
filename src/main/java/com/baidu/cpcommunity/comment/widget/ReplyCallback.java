/*
 * Handles the outcome of a posted reply: a success puts the new comment into the dialog's list,
 * and each outcome sends a statistics event with the picture details, if any.
 */
package com.baidu.cpcommunity.comment.widget;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;

import contentreport.ContentTypes;

public class ReplyCallback implements CommunityCommentPresenter.CommentPostListener {

    private final CommunityCommentListDialog dialog;

    public ReplyCallback(CommunityCommentListDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Reads getPostEntity().uiType on both paths; fetchComments opens the reply input only when a
     * post is bound.
     */
    @Override
    public void onResult(boolean success, CommunityCommentEntity commentEntity, ReplyImageEntity imageEntity, int position) {
        // Without an image, the event reports an empty path and source 0.
        String posPath = "";
        int fromType = 0;
        if (null != imageEntity) {
            posPath = imageEntity.picUrl;
            fromType = imageEntity.fromType;
        }
        // A success flag with a null comment goes to the failure event, like a failed post.
        if (success && null != commentEntity) {
            // With no comments, the last row is the empty placeholder: it is replaced by the new
            // comment and then redrawn.
            if (dialog.getAdapter().isCommentListEmpty()) {
                /* 本次没有数据，此时数据为 头部 + 占位图，更新占位图即可*/
                /* 先移除占位图*/
                dialog.getAdapter().removeOnly(dialog.getAdapter().getItemCount() - 1);
                // 在添加新的评论
                dialog.getAdapter().addOnly(commentEntity);
                // Index getItemCount() - 1 is now the new comment, which took the placeholder's
                // slot.
                dialog.getAdapter().notifyItemChanged(dialog.getAdapter().getItemCount() - 1);
            } else {
                // Inserts the comment at index 1, just below the header at index 0, so it is shown
                // first.
                dialog.getAdapter().addAndNotifyItemInsert(1, commentEntity);
            }
            /*
             * 10325【click】评论弹框，用户发表评论
             *   act_id    事件ID - 10325
             *   picFrom         图片来源
             *   picPath         图片路径
             *   commentCount    评论数
             *   uiType          类型
             *   comType         评论类型
             *   from            来源
             *   nid             当前帖子 nid
             *   includeEmoji    是否包含表情 0-不包含，1-包含
             * */
            BdStatisticsService.getInstance().sendEvent("10325",
                    "act_id", 	"10325",
                    "picFrom", 	fromType,
                    "picPath", 	posPath,
                    "commentCount", commentEntity.commentCount,
                    "uiType", ContentTypes.getContentTypeName(dialog.getPostEntity().uiType),
                    "comType", 1,
                    "from", dialog.getFrom(),
                    "nid", dialog.getNid(),
                    "includeEmoji", EmojiSpanHelper.containsEmoji(dialog.getContext(), commentEntity.content) ? "1" : "0");
        } else {
            /*
             * 10326【click】评论弹框，用户发表评论异常
             *   act_id    事件ID - 10326
             *   picFrom          图片来源
             *   picPath          图片路径
             *   uiType           类型
             *   comType          评论类型
             *   from             来源
             *   nid              当前帖子 nid
             * */
            BdStatisticsService.getInstance().sendEvent("10326",
                    "act_id", "10326",
                    "picFrom",  fromType,
                    "picPath",  posPath,
                    "uiType", ContentTypes.getContentTypeName(dialog.getPostEntity().uiType),
                    "comType",  1,
                    "from",     dialog.getFrom(),
                    "nid",      dialog.getNid()
            );
        }
    }
}
