/*
 * Receives the outcome of sending a reply started from a reply row. On success the new reply goes
 * to the top of the list, labelled as a reply to the tapped reply's author, and the parent
 * comment's counters are updated. In either case a statistics event is sent that describes any
 * attached image.
 */
package com.baidu.cpcommunity.comment.holder;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;

import contentreport.ContentTypes;

import com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper;

public class ReplySendCallback implements CommunityCommentPresenter.ReplyPostListener {
    public final ReplyClickListener clickListener;

    public ReplySendCallback(ReplyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(boolean isSucc, CommunityReplyEntity replyEntity, ReplyImageEntity imageData) {
        // Defaults used by both events when no image was attached: an empty URL and source 0.
        String imageUrl = "";
        int imageFrom = 0;
        if(imageData != null){
            imageUrl = imageData.picUrl;
            imageFrom = imageData.fromType;
        }
        // A success that comes without a reply entity is treated as a failure and sends the
        // failure event.
        if (isSucc && replyEntity != null) {
            // Set locally so that bindData renders the new row with the reply-to template naming
            // the tapped reply's author.
            replyEntity.replyToUname = clickListener.entity.uname;
            // Inserting at index 0 puts the reply first; the parent comment's local list then
            // takes the adapter's data so that both hold the same replies.
            clickListener.holder.adapter.addAndNotifyItemInsert(0, replyEntity);
            if (clickListener.holder.commentEntity != null) {
                clickListener.holder.commentEntity.replyCount++;
                clickListener.holder.commentEntity.localReplyList = clickListener.holder.adapter.getData();
            }
            BdStatisticsService.getInstance().sendEvent("10325",
                    "act_id", "10325",
                    "uiType", ContentTypes.getContentTypeName(clickListener.holder.uiType),
                    "picFrom", imageFrom,
                    "picPath", imageUrl,
                    "commentCount", replyEntity.commentCount,
                    "comType", 3,
                    "from", clickListener.holder.from,
                    "nid", clickListener.holder.nid,
                    "includeEmoji",EmojiSpanHelper.containsEmoji(clickListener.holder.itemView.getContext(), replyEntity.content)?"1":"0");
        } else {
            // 发送失败
            BdStatisticsService.getInstance().sendEvent("10326",
                    "act_id", "10326",
                    "uiType", ContentTypes.getContentTypeName(clickListener.holder.uiType),
                    "picFrom", imageFrom,
                    "picPath", imageUrl,
                    "comType", 3,
                    "from", clickListener.holder.from,
                    "nid", clickListener.holder.nid);
        }
    }
}
