/*
 * Binds one reply entity into a reused row of a reply list and wires up what the user can do with
 * it. bindData fills every view and attaches new listener objects that point back to this holder,
 * so likes, replies, deletes and image previews all go through the presenter, adapter and parent
 * comment stored here. Like and unlike results come back through callbacks that change the entity
 * and then call refreshLikeState. The constructor must have set these collaborators before
 * bindData runs, since the listeners read them only when clicked.
 */
package com.baidu.cpcommunity.comment.holder;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.adapter.CommunityReplyListAdapter;
import com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.entity.CommunityCommentImageEntity;
import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;

import app.callback.CommunityActions;

import app.image.ImageLoader2;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import app.util5.ActivityStackManager;

import contentreport.ContentTypes;

public class CommunityReplyViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatarView;
    public ImageView avatarFrameView;
    public WKTextView nameView;
    public WKImageView labelView;
    public WKTextView praiseView;
    public WKTextView contentView;
    public WKImageFilterView picView;
    public WKTextView timeView;
    public WKTextView locationView;
    public WKTextView replyView;
    /**
     * Passed to the presenter's like request and included in the reply-send statistics events.
     */
    public String nid;
    /**
     * Source tag included in the like and reply-send statistics events.
     */
    public String from;
    public CommunityActions actionHelper;
    public Activity activity;
    public CommunityCommentPresenter presenter;
    public CommunityReplyListAdapter adapter;
    /**
     * Parent comment whose replyCount and localReplyList are kept in step with the adapter after a
     * reply is added or deleted; may be null.
     */
    public CommunityCommentEntity commentEntity;
    /**
     * Copied from the parent comment in the constructor, so it stays null when no comment entity
     * is given.
     */
    public String threadId;
    /**
     * Content type used for statistics; opening the reply input uses the parent comment's own
     * uiType instead.
     */
    public int uiType;

    public CommunityReplyViewHolder(@NonNull View itemView, CommunityActions actionHelper, CommunityCommentPresenter presenter,
                                    String nid, CommunityCommentEntity commentEntity, CommunityReplyListAdapter adapter,
                                    int uiType, String from) {
        super(itemView);
        // Resolves the hosting activity from the item view's context; the actions below that need
        // it check it for null before using it.
        this.activity = ActivityStackManager.getInstance().getActivityFromContext(itemView.getContext());
        this.presenter = presenter;
        this.actionHelper = actionHelper;
        this.nid = nid;
        this.commentEntity = commentEntity;
        if (commentEntity != null) {
            this.threadId = commentEntity.threadId;
        }
        this.adapter = adapter;
        this.uiType = uiType;
        this.from = from;
        // The frame view is looked up like the others but may be absent from the layout, which is
        // why it alone is null-checked later.
        avatarView = itemView.findViewById(R.id.iv_user_avatar);
        avatarFrameView = itemView.findViewById(R.id.iv_avatar_frame);
        nameView = itemView.findViewById(R.id.tv_user_name);
        labelView = itemView.findViewById(R.id.iv_user_label);
        praiseView = itemView.findViewById(R.id.tv_comment_praise);
        contentView = itemView.findViewById(R.id.tv_comment_content);
        picView = itemView.findViewById(R.id.iv_comment_pic);
        timeView = itemView.findViewById(R.id.tv_comment_time);
        locationView = itemView.findViewById(R.id.tv_comment_location);
        replyView = itemView.findViewById(R.id.tv_comment_reply);
    }

    /**
     * The holder is reused for different replies, so visibility is set on both branches for each
     * varying view, keeping state from an earlier reply from carrying over. The position is
     * captured into the long-click listener and later used to remove the row after a delete.
     */
    public void bindData(CommunityReplyEntity entity, int position) {
        nameView.setText(entity.uname);
        if (entity.isPostUser) {
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
        ImageLoader2.getInstance().loadUrlWithPlaceholder(itemView.getContext(),
                entity.avatar, R.drawable.ic_default_user_avatar, avatarView);
        // With no frame URL the frame is hidden right away; otherwise AvatarFrameLoadCallback
        // shows or hides it once loading finishes.
        if (avatarFrameView != null && entity.avatarFrame != null
                && !TextUtils.isEmpty(entity.avatarFrame.imageUrl)) {
            ProtocolManager.getInstance().getImageLoader().loadImage(avatarFrameView,
                    entity.avatarFrame.imageUrl, new AvatarFrameLoadCallback(this));
        } else if (avatarFrameView != null) {
            avatarFrameView.setVisibility(View.GONE);
        }
        // Made visible first because an image-only reply bound earlier may have hidden it.
        contentView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(entity.replyToUname)) {
            EmojiSpanHelper.setEmojiText(contentView, entity.content);
        } else {
            // For a reply to someone, both the target name and the content are HTML-escaped before
            // going into the string template and through Html.fromHtml, so user text shows
            // literally; for example a name a<b becomes a&lt;b and renders as a<b.
            EmojiSpanHelper.setEmojiText(contentView, Html.fromHtml(itemView.getContext()
                    .getString(R.string.community_reply_to_user, htmlText(entity.replyToUname),
                            htmlText(entity.content))));
        }
        praiseView.setText(StringFormatUtils.formatWan(entity.likeCount));
        // A liked reply gets the filled icon and highlight colour; otherwise the grey icon and
        // grey text are used.
        if (entity.isReplyUped()) {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_praise, 0, 0, 0);
            praiseView.setTextColor(contentView.getContext().getResources()
                    .getColor(com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));
        } else {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_praise_gray, 0, 0, 0);
            praiseView.setTextColor(contentView.getContext().getResources()
                    .getColor(com.baidu.chengpian.uniformcomponent.R.color.color_b2b2b2));
        }
        CommunityCommentImageEntity imageEntity = entity.image;
        // A thumbnail is shown only when the image, its thumb and the thumb URL are all present.
        if (imageEntity != null && imageEntity.thumb != null && !TextUtils.isEmpty(imageEntity.thumb.url)) {
            picView.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadUrlWithPlaceholder(itemView.getContext(),
                    entity.image.thumb.url, com.baidu.chengpian.uniformcomponent.R.drawable.default_img_bg, picView);
            // Content text is hidden only for image-only replies that are not addressed to anyone,
            // since a reply-to line still has the target name to show.
            if (TextUtils.isEmpty(entity.content) && TextUtils.isEmpty(entity.replyToUname)) {
                contentView.setVisibility(View.GONE);
            }
        } else {
            picView.setVisibility(View.GONE);
        }
        timeView.setText(TimeUtils.getTimeAgo(entity.createTime));
        locationView.setText(entity.area);
        // New listener objects are made on each bind so they hold this row's current entity and
        // position rather than those of an earlier reply.
        itemView.setOnLongClickListener(new ReplyLongClickListener(this, position, entity));
        praiseView.setOnClickListener(new ReplyPraiseClickListener(this, entity));
        picView.setOnClickListener(new ReplyPicClickListener(this, entity));
        nameView.setOnClickListener(v -> openUserProfile(entity.userId));
        // Tapping the avatar opens the profile just as tapping the name does, but it also reports
        // a statistics event with the author id.
        avatarView.setOnClickListener(v -> {
            openUserProfile(entity.userId);
            BdStatisticsService.getInstance().sendEvent("10330",
                    "act_id", "10330",
                    "uiType", ContentTypes.getContentTypeName(uiType),
                    "authorId", entity.userId);
        });
        itemView.setOnClickListener(new ReplyClickListener(this, entity));
    }

    /**
     * The statistics event is sent first, so a tap is counted even when the user still has to log
     * in. If the user is not logged in and an activity is available, it shows the login dialog and
     * stops. Otherwise it calls the presenter's deleteReply with "2" for a reply already liked and
     * "1" otherwise. The matching callback changes the entity only on success, so the view updates
     * once the presenter reports back, not at the moment of the tap.
     */
    public final void toggleLike(CommunityReplyEntity entity) {
        if (entity == null) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("10328",
                "act_id", "10328",
                "uiType", ContentTypes.getContentTypeName(uiType),
                "from", from,
                "authorId", entity.userId);
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && activity != null) {
            //未登录，弹出登录
            ServiceRegistry.getInstance().getShelfManager().showLoginDialog(activity);
            return;
        }
        if (presenter != null) {
            if (entity.isReplyUped()) {
                presenter.deleteReply("2", threadId, nid, entity.replyId, new UnlikeCallback(this, entity));
            } else {
                presenter.deleteReply("1", threadId, nid, entity.replyId, new LikeCallback(this, entity));
            }
        }
    }

    /**
     * Null passes through unchanged; any other text has its HTML special characters escaped.
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Does nothing when the presenter or the activity is missing.
     */
    public void openUserProfile(String userId) {
        if (presenter != null && activity != null) {
            presenter.openUserProfile(activity, userId);
        }
    }

    /**
     * Called by the like and unlike callbacks after they change the entity, so it redraws just the
     * count and icon instead of rebinding the whole row.
     */
    public final void refreshLikeState(CommunityReplyEntity entity) {
        if (entity == null) {
            return;
        }

        praiseView.setText(StringFormatUtils.formatWan(entity.likeCount));
        if (entity.isReplyUped()) {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_praise, 0, 0, 0);
        } else {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_praise_gray, 0, 0, 0);
        }
    }
}
