/*
 * Binds one community post into a RecyclerView row. The constructor looks up the child views, sets
 * up the tag flow layout and subscribes to the presenter's comment-count changes. bindData then
 * fills the author, avatar frame, title, folded content, time, reference link, tags, input bar and
 * ranking entry from a CommunityCommentEntity. Clicks go out through the presenter, the
 * CommunityActions tag handler or the shelf manager's openUrl, and most of them also send a
 * statistics event. The bound entity is shared state: count updates write its commentCount, and
 * its hasStatistics flags make some exposure events fire once per entity rather than once per
 * bind.
 */
package com.baidu.cpcommunity.comment.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemActTagEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FlowLayout;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;
import com.baidu.cpcommunity.comment.protocol.OnCommentListActionListener;
import com.baidu.cpcommunity.comment.widget.CommunityCommentCenterInputBar;
import com.baidu.cpcommunity.comment.widget.CommunityFoldTextView;
import com.baidu.cpcommunity.comment.widget.CommunityRecInfoTagView;
import com.baidu.cpcommunity.comment.widget.CommunityTagView;

import app.callback.CommunityActions;

import app.image.ImageLoader2;

import contentreport.ContentTypes;

import app.account.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import app.util5.ActivityStackManager;

public class CommunityContentViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView authorAvatar;
    public ImageView avatarFrame;
    public WKTextView authorName;
    public WKTextView title;
    public CommunityFoldTextView content;
    public WKTextView commentTime;
    public WKTextView referenceWorks;
    public WKTextView commentLocation;
    public WKTextView commentCount;
    public CommunityCommentCenterInputBar inputBar;
    public FlowLayout tagContainer;
    /**
     * Used to open author profiles and to register the comment-count listener; when null, both do
     * nothing.
     */
    public CommunityCommentPresenter presenter;
    // 粮单和痛墙
    public LinearLayout rankingsLayout;
    public ImageView rankingsIcon;
    public WKTextView rankingsTitle;
    public WKTextView rankingsContent;
    // 评论实体
    public CommunityCommentEntity commentEntity;
    public CommunityActions tagHandler;
    /**
     * Passed as the "from" value in the ranking and tag statistics events.
     */
    public String fromSource;
    public OnCommentListActionListener actionListener;

    /**
     * Several views are null-checked later because some row layouts leave them out. tagContainer,
     * content, commentTime and commentCount are used without checks, so the inflated layout must
     * contain them. initTagLayout dereferences tagContainer, so it can only run after the lookups
     * above.
     */
    public CommunityContentViewHolder(@NonNull View itemView, CommunityActions tagHandler, CommunityCommentPresenter commentPresenter, OnCommentListActionListener actionListener, String fromSource) {
        super(itemView);
        this.tagHandler = tagHandler;
        this.presenter = commentPresenter;
        this.fromSource = fromSource;
        this.actionListener = actionListener;
        authorAvatar = itemView.findViewById(R.id.iv_author_avatar);
        avatarFrame = itemView.findViewById(R.id.iv_author_avatar_frame);
        authorName = itemView.findViewById(R.id.tv_author_name);
        title = itemView.findViewById(R.id.tv_title);
        content = itemView.findViewById(R.id.tv_content);
        commentTime = itemView.findViewById(R.id.tv_comment_time);
        referenceWorks = itemView.findViewById(R.id.tv_reference_works);
        commentLocation = itemView.findViewById(R.id.tv_comment_location);
        commentCount = itemView.findViewById(R.id.tv_comment_count);
        inputBar = itemView.findViewById(R.id.input_bar);
        tagContainer = itemView.findViewById(R.id.fl_tag);
        rankingsLayout = itemView.findViewById(R.id.ll_rankings_access);
        rankingsIcon = itemView.findViewById(R.id.iv_rankings_icon);
        rankingsTitle = itemView.findViewById(R.id.tv_rankings_title);
        rankingsContent = itemView.findViewById(R.id.tv_rankings_content);
        initTagLayout();
        // Registered once per holder. Later count changes adjust whatever entity is bound when
        // they arrive.
        registerPresenterCallback();
    }

    /**
     * Does nothing unless both a presenter exists and the item view's context resolves to an
     * Activity.
     */
    private void openAuthorProfile(String authorId) {
        Activity activity = ActivityStackManager.getInstance().getActivityFromContext(itemView.getContext());
        if (presenter != null && activity != null) {
            presenter.openUserProfile(activity, authorId);
        }
    }

    private void registerPresenterCallback() {
        if (presenter != null) {
            presenter.addCommentCountListener((add, count) -> updateCommentCount(add, count));
        }
    }

    /**
     * A null entity returns before anything changes, so the views keep the previous binding.
     * Holders are recycled, so each branch below sets visibility both ways rather than assuming a
     * fresh view.
     */
    public void bindData(CommunityCommentEntity commentEntity) {
        if (commentEntity == null) {
            return;
        }
        this.commentEntity = commentEntity;
        // 用户名称
        if (null != authorName) {
            authorName.setText(commentEntity.postAuthorName);
            authorName.setOnClickListener(v -> onAuthorNameClick(commentEntity, v));
        }
        // 用户头像
        if (null != authorAvatar) {
            ImageLoader2.getInstance().loadUrlWithPlaceholder(itemView.getContext(), commentEntity.postAuthorAvatar, R.drawable.ic_default_user_avatar, authorAvatar);
            authorAvatar.setOnClickListener(v -> onAvatarClick(commentEntity, v));
        }
        if (this.avatarFrame != null) {
            if (commentEntity.avatarFrame == null || TextUtils.isEmpty(commentEntity.avatarFrame.imageUrl)) {
                this.avatarFrame.setVisibility(View.GONE);
            } else {
                // The frame's visibility is not set here. It stays in its current state until
                // AvatarFrameCallback shows it on success or hides it on error.
                ProtocolManager.getInstance().getImageLoader().loadImage(this.avatarFrame, commentEntity.avatarFrame.imageUrl, new AvatarFrameCallback(this));
            }
        }
        // 评论标题
        bindTitleData(commentEntity.postTitle, commentEntity.actTagInfo);

        // 评论的内容
        if (TextUtils.isEmpty(commentEntity.postContent)){
            content.setVisibility(View.GONE);
        }else{
            content.setVisibility(View.VISIBLE);
            // Replaces a null key list with an empty one on the entity itself, so the content
            // widget always receives a non-null list and later binds reuse it.
            if (commentEntity.reportedPostContentHighlightKeys == null) {
                commentEntity.reportedPostContentHighlightKeys = new ArrayList<String>();
            }
            content.bindData(commentEntity.postContent, commentEntity.nid, commentEntity.postContentLinksList, commentEntity.reportedPostContentHighlightKeys);
        }
        // 评论时间
        commentTime.setText(TimeUtils.getTimeAgo(commentEntity.postCreateTime));

        if (null != referenceWorks) {
            if (TextUtils.isEmpty(commentEntity.sourceNid)) {
                referenceWorks.setVisibility(View.GONE);
            } else {
                // 仅在首次显示时上报曝光
                if (referenceWorks.getVisibility() != View.VISIBLE) {
                    referenceWorks.setVisibility(View.VISIBLE);
                    // The source is "1" when the entity's type string equals "5", and "2" for any
                    // other type, including null.
                    BdStatisticsService.getInstance().sendEvent("10421", "act_id", "10421", "source", String.valueOf(5).equals(commentEntity.type) ? "1" : "2");
                }
                referenceWorks.setOnClickListener(v -> onReferenceWorksClick(commentEntity, v));
            }
        }

        // 监听文本的展开、收起状态
        content.setOnTextViewExpandListener(isExpand -> notifyExpandChanged(isExpand));
        // 标签栏
        if (commentEntity.postTags == null || commentEntity.postTags.isEmpty()) {
            tagContainer.setVisibility(View.GONE);
        } else {
            // Clears tag views left from a previous binding of this recycled holder, so tags do
            // not pile up.
            tagContainer.removeAllViews();
            tagContainer.setVisibility(View.VISIBLE);
            if (commentEntity.postTags != null && !commentEntity.postTags.isEmpty()) {
                for (CommunityTagV2Entity tag : commentEntity.postTags) {
                    if (tag == null) continue;
                    // A tag that is alien but not highlighted gets the recommendation tag view and
                    // its own listener. Every other tag gets the plain tag view, whose click goes
                    // through onTagClick.
                    if (tag.isAlien && !tag.isHighlight) {
                        CommunityRecInfoTagView tagView = new CommunityRecInfoTagView(itemView.getContext());
                        tagView.setInfo(tag, new RecInfoTagClickListener(this));
                        tagContainer.addView(tagView);
                        // The flag lives on the entity, so event 10449 fires once per entity even
                        // when several such tags exist or the row is bound again.
                        if (!commentEntity.hasStatistics10449){
                            BdStatisticsService.getInstance().trackAction("10449");
                            commentEntity.hasStatistics10449 = true;
                        }
                    } else {
                        CommunityTagView tagView = new CommunityTagView(itemView.getContext());
                        tagView.setInfo(tag, clickedTag -> onTagClick(commentEntity, clickedTag));
                        tagContainer.addView(tagView);
                    }
                }
            }
        }

        // 评论输入栏
        if (inputBar != null) {
            inputBar.setCommentEntity(commentEntity);
        }
        // 粮单和痛墙
        bindRankingsData(commentEntity);
    }

    /**
     * When the layout has no author name view, the row's padding follows the title. With a title
     * it is 17.39dp on top and 4.93dp at the bottom. Without one the top padding is 0 and the
     * bottom stays 4.93dp. Left and right padding are always reset to 0.
     */
    public void bindTitleData(String titleStr, List<CommunityMixItemActTagEntity> actTagInfo) {
        if (!TextUtils.isEmpty(titleStr)) {
            title.setVisibility(View.VISIBLE);
            if (authorName == null) {
                itemView.setPadding(0, DeviceUtils2.dpToPxGlobal(17.39f), 0, DeviceUtils2.dpToPxGlobal(4.93f));
            }
            title.setText(titleStr);
        } else {
            title.setVisibility(View.GONE);
            if (authorName == null) {
                itemView.setPadding(0, 0, 0, DeviceUtils2.dpToPxGlobal(4.93f));
            }
        }
    }

    /**
     * liangdanInfo takes priority: if both it and painWallInfo are set, only the liangdan entry is
     * shown and the method returns early. With neither set, the entry is hidden. If the layout has
     * no rankingsLayout, nothing is changed at all.
     */
    public final void bindRankingsData(CommunityCommentEntity commentEntity) {
        if (commentEntity == null) {
            return;
        }

        if (this.rankingsLayout != null) {
            CommunityMixItemEntity.LiangdanInfo liangdanInfo = commentEntity.liangdanInfo;
            if (liangdanInfo != null) {
                this.rankingsLayout.setVisibility(View.VISIBLE);

                if (this.rankingsIcon != null) {
                    this.rankingsIcon.setImageResource(R.drawable.ic_community_rankings_icon);
                }

                if (this.rankingsTitle != null) {
                    this.rankingsTitle.setText("粮单");
                }

                if (this.rankingsContent != null) {
                    this.rankingsContent.setText(commentEntity.liangdanInfo.name != null ? commentEntity.liangdanInfo.name : "");
                }

                // The show event is sent at most once per entity because the flag is stored on the
                // entity, not on the recycled holder.
                if (!commentEntity.hasStatisticsLiangdanShow) {
                    BdStatisticsService.getInstance().sendEvent("10569", "act_id", "10569", "topicFrom", liangdanInfo.tagName, "granaryName", liangdanInfo.name, "from", fromSource);
                    commentEntity.hasStatisticsLiangdanShow = true;
                }

                this.rankingsLayout.setOnClickListener(v -> onLiangdanClick(commentEntity, v));
                return;
            }

            if (commentEntity.painWallInfo != null) {
                this.rankingsLayout.setVisibility(View.VISIBLE);

                if (this.rankingsIcon != null) {
                    this.rankingsIcon.setImageResource(R.drawable.ic_community_painwall_icon);
                }

                if (this.rankingsTitle != null) {
                    this.rankingsTitle.setText("痛墙");
                }

                if (this.rankingsContent != null) {
                    String painWallName = commentEntity.painWallInfo.text;
                    this.rankingsContent.setText(painWallName != null ? painWallName : "");
                }
                // Same once-per-entity rule as the liangdan show event, tracked with a separate
                // flag.
                if (!commentEntity.hasStatisticsPainWallShow) {
                    BdStatisticsService.getInstance().sendEvent("10576", "act_id", "10576", "topicFrom", commentEntity.painWallInfo.tagName, "from", fromSource);
                    commentEntity.hasStatisticsPainWallShow = true;
                }

                this.rankingsLayout.setOnClickListener(v -> onPainWallClick(commentEntity, v));
                return;
            }

            this.rankingsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tags stay hidden until bindData finds at least one. Spacing is 9dp between tags in a row and
     * 6dp between rows.
     */
    public final void initTagLayout() {
        tagContainer.setVisibility(View.GONE);
        tagContainer.setHorizontalSpacing(DeviceUtils2.dpToPxGlobal(9.0f));
        tagContainer.setVerticalSpacing(DeviceUtils2.dpToPxGlobal(6.0f));
    }

    public void onAuthorNameClick(CommunityCommentEntity commentEntity, View view) {
        openAuthorProfile(commentEntity.postAuthorId);
    }

    public final void onAvatarClick(CommunityCommentEntity commentEntity, View view) {
        openAuthorProfile(commentEntity.postAuthorId);
    }

    /**
     * Builds the open scheme from sourceNid and sends event 10422, choosing the source value with
     * the same type rule as the exposure event.
     */
    public void onReferenceWorksClick(CommunityCommentEntity commentEntity, View view) {
        Activity activity = ActivityStackManager.getInstance().getActivityFromContext(itemView.getContext());
        String scheme = "bdchengpian://chengpian/operation?type=1017&nId=" + commentEntity.sourceNid + "&from=ReferenceWorks";
        ServiceRegistry.getInstance().getShelfManager().openUrl(activity, scheme);
        BdStatisticsService.getInstance().sendEvent("10422", "act_id", "10422", "source", String.valueOf(5).equals(commentEntity.type) ? "1" : "2");
    }

    /**
     * Forwards the content's expand state to the list listener as onLoadFinished; nothing happens
     * without a listener.
     */
    public final void notifyExpandChanged(boolean isExpand) {
        if (null != actionListener) {
            actionListener.onLoadFinished(isExpand);
        }
    }

    /**
     * Without a tagHandler the click neither opens the tag nor sends the click event.
     */
    public final void onTagClick(CommunityCommentEntity commentEntity, CommunityTagV2Entity tag) {
        if (tagHandler != null) {
            tagHandler.openTag(ActivityStackManager.getInstance().getActivityFromContext(itemView.getContext()), tag, "postDetail");
            reportTagClick(tag, commentEntity);
        }
    }

    /**
     * Sends click event 10568 before opening the liangdan scheme. The guard returns quietly when
     * the context or the liangdan data is missing.
     */
    public final void onLiangdanClick(CommunityCommentEntity commentEntity, View view) {
        if (itemView.getContext() == null || commentEntity == null || commentEntity.liangdanInfo == null) return;
        BdStatisticsService.getInstance().sendEvent("10568", "act_id", "10568", "topicFrom", commentEntity.liangdanInfo.tagName, "granaryName", commentEntity.liangdanInfo.name, "from", fromSource);
        Activity activity = ActivityStackManager.getInstance().getActivityFromContext(itemView.getContext());
        ServiceRegistry.getInstance().getShelfManager().openUrl(activity, commentEntity.liangdanInfo.scheme);
    }

    /**
     * Same order and guard as onLiangdanClick, but for painWallInfo and event 10577.
     */
    public final void onPainWallClick(CommunityCommentEntity commentEntity, View view) {
        if (itemView.getContext() == null || commentEntity == null || commentEntity.painWallInfo == null) return;
        BdStatisticsService.getInstance().sendEvent("10577", "act_id", "10577", "topicFrom", commentEntity.painWallInfo.tagName, "from", fromSource);
        Activity activity = ActivityStackManager.getInstance().getActivityFromContext(itemView.getContext());
        ServiceRegistry.getInstance().getShelfManager().openUrl(activity, commentEntity.painWallInfo.scheme);
    }

    public void setCenterInputBarBtnClickListener(CommunityCommentCenterInputBar.OnBtnClickListener btnClickListener) {
        if (inputBar != null) {
            inputBar.setOnBtnClickListener(btnClickListener);
        }
    }

    /**
     * Overwrites the stored count and forces the view visible, so bindData must have set
     * commentEntity before this is called.
     */
    public void setCommentCount(int count) {
        commentEntity.commentCount = count;
        commentCount.setVisibility(View.VISIBLE);
        commentCount.setText(String.format("共 %s 条评论", count));
    }

    /**
     * Applies a delta rather than an absolute value. With a stored count of 10, (true, 2) gives 12
     * and (false, 3) gives 7. It only changes the text, so the count view stays hidden until
     * setCommentCount has shown it. The call is ignored before the first bind.
     */
    public final void updateCommentCount(boolean add, int count) {
        if (commentEntity == null) return;
        if (add) {
            commentEntity.commentCount = commentEntity.commentCount + count;
        } else {
            commentEntity.commentCount = commentEntity.commentCount - count;
        }
        LogUtils2.debug("----2020----CommentCountChange：" + add + "---mCommentCount：" + commentEntity.commentCount);
        commentCount.setText(String.format("共 %s 条评论", commentEntity.commentCount));
    }

    /**
     * A null tag or entity turns the related fields into empty strings instead of failing. uiType
     * is sent as the name that ContentTypes maps it to.
     */
    public final void reportTagClick(CommunityTagV2Entity tag, CommunityCommentEntity commentEntity) {
        BdStatisticsService.getInstance().sendEvent("10567", "act_id", "10567", "topicName", tag != null ? tag.tagContext : "", "uiType", commentEntity != null ? ContentTypes.getContentTypeName(commentEntity.uiType) : "", "type", commentEntity != null ? commentEntity.type : "", "nid", commentEntity != null ? commentEntity.nid : "", "title", commentEntity != null ? commentEntity.postTitle : "", "from", fromSource);
    }

    /**
     * 标签的点击回调
     */
    public static class RecInfoTagClickListener implements CommunityRecInfoTagView.OnTagClickListener {
        /**
         * Holds the holder rather than the bound entity, so a click reaches whatever holder state
         * exists at click time.
         */
        private final CommunityContentViewHolder viewHolder;

        public RecInfoTagClickListener(CommunityContentViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onTagClick(CommunityTagV2Entity tag) {
            // Both opening the tag URL and event 10450 depend on a tagHandler being set.
            if (this.viewHolder.tagHandler != null) {
                this.viewHolder.tagHandler.openTagUrl(ActivityStackManager.getInstance().getActivityFromContext(viewHolder.itemView.getContext()), tag);
                BdStatisticsService.getInstance().trackAction("10450");
            }
        }
    }

    /**
     * Reports the avatar frame load result back to the holder. Success shows the frame view and an
     * error hides it, so a failed load leaves no frame from a previous binding.
     */
    public static class AvatarFrameCallback extends ResultCallback {
        private final CommunityContentViewHolder viewHolder;

        public AvatarFrameCallback(CommunityContentViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onSuccess(int statusCode, Object responseString) {
            if (this.viewHolder.getAvatarFrameView() != null) {
                this.viewHolder.getAvatarFrameView().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(int statusCode, Object error) {
            if (this.viewHolder.getAvatarFrameView() != null) {
                this.viewHolder.getAvatarFrameView().setVisibility(View.GONE);
            }
        }
    }

    private ImageView getAvatarFrameView() {
        return this.avatarFrame;
    }
}
