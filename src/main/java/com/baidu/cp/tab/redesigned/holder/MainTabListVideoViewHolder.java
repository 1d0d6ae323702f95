/*
 * Renders one community video card and reports how much of its video area is on screen, so a
 * visibility tracker can start or stop playback. The update methods fill the cover, title, hot
 * comment, author, like and tag rows from the first video and first tags of the bound item, with a
 * loading or error overlay on the cover. The player listener callbacks and deactivate toggle the
 * cover and play icon through a single delayed ShowCoverTask posted on TaskExecutor2; a newer
 * request cancels the older one. findNext stores a task that is posted only when the player's
 * source changes, so the next video is looked up after the current one is replaced.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.base.view.widget.CustomBackgroundSpan;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemActTagEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityRecInfoTagEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.chengpian.uniformcomponent.ui.widget.LongClickGuideView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ManTabCoverLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cp.tab.creative.video.protocol.SimplePlayerWatchListener;
import com.baidu.cp.tab.creative.widget.ValdeNorVideoContainerView;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cpcommunity.R;
import com.google.android.flexbox.FlexboxLayout;

import stats2.ProtocolManager;
import stats2.ResultCallback;
import app.visibility3.VisibilityCallback;
import app.player.VideoPlayerDelegate;
import player2.VideoItem;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

/**
 * 视频item ViewHolder<br/>
 */
public class MainTabListVideoViewHolder extends MainTabListBaseViewHolder implements VisibilityCallback {

    /** 视频封面 */
    public WKImageView coverImage;

    /**
     * Overlay on the cover: a spinner while the cover loads, an error view when loading fails or
     * there is no video, and hidden after a successful load or on recycle.
     */
    public ManTabCoverLoadingView loadingView;

    public ConstraintLayout hotCommentContainer;

    public TextView hotCommentContent;

    public TextView titleView;

    /**
     * Holds both the recommendation badge and the topic label; updateTags shows at most one of
     * them at a time.
     */
    public ConstraintLayout topicContainer;
    public TextView topicTitle;

    public ConstraintLayout recInfoContainer;
    public TextView recInfoTitle;
    public ImageView recInfoIcon;

    public ImageView avatarView;
    public TextView userNameView;
    public ConstraintLayout likeContainer;
    public ImageView likeIcon;
    public TextView likeCountView;
    public FlexboxLayout tagLayout;

    /**
     * Stand-alone activity tag, used only when the item has neither title nor content; otherwise
     * the tag is drawn inside the title span.
     */
    public TextView tagOpView;
    public LongClickGuideView guideView;

    /** 播放图标 */
    public ImageView playIcon;
    /**
     * Hosts the playing video; its height is the denominator of getVisibilityPercents, and a null
     * container makes the item report 0% visible.
     */
    public ValdeNorVideoContainerView videoContainer;

    /** 視頻播放器 */
    public VideoPlayerDelegate videoPlayerHelper;
    /** 等待查找下一個可播放視頻的任務 */
    public Runnable pendingFindNextTask;
    /** 延遲顯示Cover的任務 */
    @Nullable
    public ShowCoverTask delayedShowTask;
    /** Item在父视图中的可见区域 */
    public Rect visibleRect = new Rect();

    /**
     * Drives the cover from player events: cover on source change, error or playing-state query,
     * cover off on start. Every change goes through scheduleCoverShow, so only the latest request
     * within 100 ms is applied.
     */
    public PlayerWatchListener playerWatchListener = new SimplePlayerWatchListener() {
        @Override
        public void onStart2() {
            // Hides the cover only when the bound item is marked activated, so a start reported to
            // an inactive card leaves its cover in place.
            super.onStart2();
            // 隐藏Cover
            if (mItemData != null && mItemData.activated) {
                scheduleCoverShow(false);
            }
        }

        @Override
        public void onSourceChanged(@Nullable VideoItem oldSource, @Nullable VideoItem newSource) {
            super.onSourceChanged(oldSource, newSource);
            // A source change is the moment the stored find-next task is released, so the lookup
            // for the next playable video starts only after the current one is swapped.
            runPendingFindNext();
            // 显示Cover
            scheduleCoverShow(true);
        }

        @Override
        public void onError(int errorCode) {
            super.onError(errorCode);
            scheduleCoverShow(true);
        }

        @Override
        public boolean isPlaying2() {
            // Each query of the playing state schedules the cover to show, replacing any pending
            // hide from onStart2.
            scheduleCoverShow(true);
            return super.isPlaying2();
        }
    };

    /**
     * 待显示的cover任务<br/>
     */
    public class ShowCoverTask implements Runnable {
        /** 是否显示Cover */
        public boolean shouldShow;

        /**
         * 构造函数<br/>
         */
        public ShowCoverTask(boolean shouldShow) {
            // The value is fixed at construction; scheduleCoverShow creates a new task for each
            // request instead of changing this one.
            this.shouldShow = shouldShow;
        }

        @Override
        public void run() {
            // Runs on the executor after the 100 ms delay and calls the outer holder, so it acts
            // on whatever item the holder shows at that time.
            setCoverVisibility(shouldShow);
        }
    }

    /**
     * 获取容器中视频item的可见度<br/>
     * @param container 容器
     * @return 可见度百分比
     */
    @Override
    public int getVisibilityPercents(View container) {
        // Measures the item as a whole, then rates only the video container's part of it.
        // visibleRect comes from getLocalVisibleRect, so its coordinates are relative to the
        // item's own top-left corner.
        LogUtils2.debug("MainTabListVideoViewHolder", "getVisibilityPercents: 测量Item视图：" + itemView + "\t 测量Item父视图：" + itemView.getParent());
        // 只在Item的父控件不为空时，才可见
        if (itemView.getParent() == null) {
            LogUtils2.debug("MainTabListVideoViewHolder", "getVisibilityPercents: 测量Item父视图为空");
            return 0;
        }
        // getLocalVisibleRect returns false when no part of the item is on screen; visibleRect is
        // then not used.
        if (!itemView.getLocalVisibleRect(visibleRect)) {
            LogUtils2.debug("MainTabListVideoViewHolder", "getVisibilityPercents: 测量Item在父视图中不可见");
            return 0;
        }

        // Item的高度
        final int visibleHeight;
        // Item不可见
        if ((visibleHeight = itemView.getHeight()) <= 0) {
            LogUtils2.debug("MainTabListVideoViewHolder", "getVisibilityPercents: 测量Item视图高度为0。");
            return 0;
        }
        // 视频容器的高度
        final int containerVisibleHeight;
        // 视频容器不可见
        if ((containerVisibleHeight = videoContainer != null ? videoContainer.getHeight() : 0) <= 0) {
            LogUtils2.debug("MainTabListVideoViewHolder", "getVisibilityPercents: 测量视频容器高度为0。");
            return 0;
        }

        // Cases are tried in order. Example with container height 400: top clipped by 100 gives
        // (400-100)*100/400 = 75; top 0 and bottom 300 gives 300*100/400 = 75; bottom beyond the
        // container gives 100; any other shape yields 0.
        int percent = 0;
        if (isTopInside()) { // top位于可视范围内
            // Top is clipped, so the hidden part is subtracted from the container height, on the
            // assumption that the container sits at the top of the item.
            percent = (containerVisibleHeight - visibleRect.top) * 100 / containerVisibleHeight;
        } else if (isBottomVisible(visibleHeight)) { // bottom位于可视范围内
            // Top is at 0 and the bottom is clipped; if the visible part ends inside the
            // container, only that part counts, otherwise the whole container is visible.
            if (containerVisibleHeight > visibleRect.bottom) {
                return visibleRect.bottom * 100 / containerVisibleHeight;
            }
            percent = 100;
        } else if (isFullyVisible(visibleHeight)) {
            percent = 100;
        }
        return percent;
    }

    /**
     * True when the visible rect lies within the item's height from its top edge.
     */
    private boolean isFullyVisible(int visibleHeight) {
        return visibleRect.top >= 0 && visibleRect.bottom <= visibleHeight;
    }

    /**
     * True when the visible bottom is inside the item but not at its full height, meaning the
     * lower part is cut off.
     */
    private boolean isBottomVisible(int visibleHeight) {
        return visibleRect.bottom > 0 && visibleRect.bottom < visibleHeight;
    }

    /**
     * A positive local top means rows above it are off screen.
     */
    private boolean isTopInside() {
        return visibleRect.top > 0;
    }

    /**
     * 激活视频容器。<br/>
     * @param view 容器视图
     * @param percentsReach 可见度
     */

    @Override
    public void active(View view, int percentsReach) {
        // Detaches playerWatchListener from this holder's player delegate before the container
        // starts; without a container nothing happens.
        if (videoContainer != null) {
            videoPlayerHelper.removeWatchListener(playerWatchListener);
            videoContainer.active();
        }
    }

    /**
     * 暂停。接口请参见VisibilityCallback。
     *
     * @param view 视图
     * @param condition 满足条件
     */
    @Override
    public void pause(View view, int condition) {

    }

    /**
     * 查找下一个可以播放的视频。接口请参见VisibilityCallback。
     *
     * @param task 执行找下一个的动作
     */
    @Override
    public void findNext(Runnable task) {
        // 替换之前缓存的任务
        cancelPendingFindNext();
        // At most one task is kept, and cancelPendingFindNext also removes the older one from the
        // executor first.
        pendingFindNextTask = task;
    }

    /**
     * 执行找下一个的动作
     */
    private void runPendingFindNext() {
        // The field is not cleared here, so every later source change posts the same task again
        // until findNext replaces it or deactivate cancels it.
        if (pendingFindNextTask != null) {
            LogUtils2.debug("MainTabListVideoViewHolder", "doFindNextItemTask: 查找下一个可播放视频");
            // Removing before posting keeps at most one queued copy when sources change quickly.
            TaskExecutor2.removeTask(pendingFindNextTask);
            TaskExecutor2.postTask(pendingFindNextTask);
        }
    }

    /**
     * {@inheritDoc}<br/>
     */
    @Override
    public void onRecycled() {
        super.onRecycled();
        // A recycled holder must not keep a spinner from an earlier load.
        showCommonLoading(false);
    }

    /**
     * Shows or hides the loading spinner and always clears the error view, so an error state is
     * reset before each new load.
     */
    private void showCommonLoading(boolean isShow) {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        loadingView.showErrorView(false);
        loadingView.showLoadingView(isShow);
    }

    /**
     * 根据 Holder 类型绑定不同类型数据Item的 ViewHolder。
     * @param tabItem 需要绑定到 ViewHolder 的数据Item
     */
    @Override
    public void bindData(@NonNull CommunityTabItem tabItem) {
        // The base class binds first; the item then uses this holder as its delegate, which is how
        // a visibility tracker reaches these callbacks.
        super.bindData(tabItem);
        // 绑定上代理
        tabItem.setDelegate(this);
        // 显示Cover
        setCoverVisibility(true);
        // 设置视频播放URL
        if (videoContainer != null
                && tabItem.getItem() != null
                && tabItem.getItem().videos != null
                && !tabItem.getItem().videos.isEmpty()) {
            // The shared player delegate is handed to the container before the URL, and only the
            // first video's URL and the item title are bound; items with no videos keep the
            // container's earlier binding.
            videoContainer.setVideoPlayer(videoPlayerHelper.getPlayer());
            videoContainer.bindData(tabItem.getItem().videos.get(0).videoUrl, tabItem.getItem().title);
        }
    }

    /**
     * 取消视频自动查找下一个播放<br/>
     */
    @Override
    public void deactivate(View view, int percentsReach) {
        // 取消找下一个可播放视频
        cancelPendingFindNext();
        // Pending hide and find-next tasks are cancelled before the cover is forced visible, so a
        // queued hide cannot run after deactivation and leave the card blank.
        cancelScheduledShow();
        // 显示Cover
        setCoverVisibility(true);
        // 停用视频容器
        if (videoContainer != null) {
            videoContainer.deactivate();
        }
    }

    /**
     * {@inheritDoc}<br/>
     */
    @Override
    public void updateImageCover() {
        // The spinner is shown before the request starts; the callback then replaces it with
        // either nothing or the error view.
        super.updateImageCover();
        CommunityMixItemEntity communityMixItemEntity = getMixItemData();
        showCommonLoading(true);
        if (communityMixItemEntity != null && communityMixItemEntity.videos != null && !communityMixItemEntity.videos.isEmpty()) {
            CommunityMixItemEntity.CommunityVideo video = communityMixItemEntity.videos.get(0);
            // A temporary image entity carries the video cover's size, so adjustCoverLayout can
            // size the view to the video's aspect ratio before the image arrives.
            CommunityImageEntity imgItemEntity = new CommunityImageEntity();
            imgItemEntity.compressedUrl = video.compressedCoverUrl;
            imgItemEntity.url = video.coverUrl;
            imgItemEntity.width = video.width;
            imgItemEntity.height = video.height;
            // 0. 动态调整View的大小
            adjustCoverLayout(coverImage, imgItemEntity);
            // 1. 加载图片
            String finalUrl = TextUtils.isEmpty(imgItemEntity.compressedUrl) ? imgItemEntity.url : imgItemEntity.compressedUrl;
            // Corner radius 8 is applied to the top corners only, matching a card whose lower part
            // holds text.
            ProtocolManager.getInstance().getImageLoader().loadRoundedImageWithCallback(coverImage, finalUrl, 8, ImageLoaderProtocol.CornerType.TOP, new ResultCallback() {
                @Override
                public void onError(int code, Object data) {
                    showCoverError();
                }

                @Override
                public void onSuccess(int code, Object data) {
                    showCommonLoading(false);
                }
            });
        } else { // 没有数据
            // No video: the error view is shown, the layout reset to its default size and any
            // previous image cleared, so a reused holder shows no old cover.
            showCoverError();
            resetCoverLayout(coverImage);
            coverImage.setImageDrawable(null);
        }
    }

    private void showCoverError() {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoadingView(false);
        loadingView.showErrorView(true);
    }

    /**
     * {@inheritDoc}<br/>
     */
    @Override
    public void updateTitle() {
        super.updateTitle();
        CommunityMixItemEntity communityMixItemEntity = getMixItemData();
        // Title falls back to the content text, then to an empty string. A non-null title wins
        // even when it is empty.
        String title;
        if (communityMixItemEntity != null && communityMixItemEntity.title != null){
            title = communityMixItemEntity.title;
        }else {
            title = communityMixItemEntity != null && communityMixItemEntity.content != null ? communityMixItemEntity.content : "";
        }

        CommunityMixItemActTagEntity tag = null;
        if (communityMixItemEntity != null
                && communityMixItemEntity.actTagInfo != null
                && !communityMixItemEntity.actTagInfo.isEmpty()) {
            tag = communityMixItemEntity.actTagInfo.get(0);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            if (tag != null && !TextUtils.isEmpty(tag.tagName)) {
                // The tag is prepended to the title, so indexOf finds it at position 0 and the
                // span end equals the tag length. Example: tag "Hot" and title "Clip" give
                // "HotClip", with a span over 0 to 3.
                title = tag.tagName + title;
                // 1. 创建SpannableString
                SpannableStringBuilder tagSpan = new SpannableStringBuilder(title);
                final int CUSTOMER_SPAN_TAIL = title.indexOf(tag.tagName) + tag.tagName.length();
                // 2. 设置Span所在的插入位置
                //创建一个自定义背景的 span 设置背景颜色、圆角半径、高度、内边距
                CustomBackgroundSpan.Builder builder = new CustomBackgroundSpan.Builder();
                // A malformed color string throws from Color.parseColor; the error is logged and
                // the span keeps the builder's default colors while the fixed sizes below still
                // apply.
                try {
                    if (!TextUtils.isEmpty(tag.backgroundColor)) {
                        builder.setBackgroundColor(Color.parseColor(tag.backgroundColor));
                    }
                    if (!TextUtils.isEmpty(tag.textColor)) {
                        builder.setTextColor(Color.parseColor(tag.textColor));
                    }
                } catch (Exception e) {
                    LogUtils2.error(e.getMessage());
                }
                builder.setTextSize(9.5f);
                builder.setCornerRadius(7.75f);
                builder.setBackgroundHeight(15.65f);
                builder.setHorizontalPadding(6.5f);
                builder.setBackgroundRightMargin(3.0f);
                tagSpan.setSpan(builder.build(), 0, CUSTOMER_SPAN_TAIL, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(tagSpan);
            } else {
                titleView.setText(title);
            }
        } else {
            // With no title and no content the row is hidden, and the activity tag is shown by
            // updateTags in tagOpView instead.
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新长按引导视图的显示状态。
     * @param show 是否显示引导
     */
    @Override
    public void updateGuideView(boolean show) {
        if (guideView != null) {
            // The preference acts as a one-time flag: it is set to false as soon as the guide is
            // shown, so the guide appears at most once until that preference is reset.
            if (show && PrefsStore.getInstance().getBoolean("key_can_show_works_long_click_guide", true)) {
                guideView.setVisibility(View.VISIBLE);
                PrefsStore.getInstance().commitBoolean("key_can_show_works_long_click_guide", false);
                // Hidden automatically after 8000 ms through a message posted on the guide view
                // itself.
                guideView.postDelayed(this::hideGuideView, 8000);
            } else {
                if (guideView.getVisibility() == View.VISIBLE) {
                    guideView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * {@inheritDoc}<br/>
     */
    @Override
    public void updateHotComment() {
        super.updateHotComment();
        CommunityMixItemEntity communityMixItemEntity = getMixItemData();
        if (communityMixItemEntity != null && communityMixItemEntity.hotComment != null) {
            // Only the "content" entry of the hot comment is used; a missing or empty value hides
            // the whole comment row.
            final String content = communityMixItemEntity.hotComment.getString("content");
            if (!TextUtils.isEmpty(content)) {
                hotCommentContainer.setVisibility(View.VISIBLE);
                hotCommentContent.setText(content);
            } else {
                hotCommentContainer.setVisibility(View.GONE);
            }
        } else {
            hotCommentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * {@inheritDoc}<br/>
     */
    @Override
    public void updateUserInfo() {
        super.updateUserInfo();
        CommunityMixItemEntity communityMixItemEntity = getMixItemData();
        if (communityMixItemEntity != null && communityMixItemEntity.authorInfo != null) {
            userNameView.setText(communityMixItemEntity.authorInfo.displayName);
            if (!TextUtils.isEmpty(communityMixItemEntity.authorInfo.httpsAvatar)) {
                // Avatar corners use 8 dp converted to pixels; an empty avatar URL clears the
                // image so a reused holder shows no old face.
                ProtocolManager.getInstance().getImageLoader().loadRoundedImage(avatarView, mRawData.authorInfo.httpsAvatar,
                        DeviceUtils2.dpToPxGlobal(8.0f), ImageLoaderProtocol.CornerType.ALL);
            } else {
                avatarView.setImageDrawable(null);
            }
        } else {
            userNameView.setText("");
            avatarView.setImageDrawable(null);
        }
        // With no item data the like icon, color and count are left as they are.
        if (communityMixItemEntity != null) {
            if (communityMixItemEntity.isLike) {
                likeIcon.setImageResource(R.drawable.ic_community_item_like);
                likeCountView.setTextColor(likeCountView.getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));
            } else {
                likeIcon.setImageResource(R.drawable.ic_community_item_unlike);
                likeCountView.setTextColor(likeCountView.getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_666666));
            }
            // Zero or negative counts show the word "赞" instead of a number; other counts go
            // through formatCountTrimmed.
            if (communityMixItemEntity.likeMount <= 0) {
                likeCountView.setText("赞");
            } else {
                likeCountView.setText(StringFormatUtils.formatCountTrimmed(communityMixItemEntity.likeMount));
            }
        }
    }

    /**
     * 更新活动标签、推荐信息和话题。
     */
    @Override
    public void updateTags() {
        super.updateTags();
        CommunityMixItemEntity communityMixItemEntity = getMixItemData();
        // Same rule updateTitle uses to decide whether the activity tag is drawn inside the title.
        boolean hasContent = communityMixItemEntity != null
                && (!TextUtils.isEmpty(communityMixItemEntity.title)
                || !TextUtils.isEmpty(communityMixItemEntity.content));
        String actTagTxt = "";
        CommunityMixItemActTagEntity tag = null;
        if (communityMixItemEntity != null
                && communityMixItemEntity.actTagInfo != null
                && communityMixItemEntity.actTagInfo.size() > 0) {
            tag = communityMixItemEntity.actTagInfo.get(0);
            if (tag != null) {
                actTagTxt = tag.tagName;
            }
        }
        // 有标题或内容时，活动标签显示在标题中
        if (hasContent || TextUtils.isEmpty(actTagTxt)) {
            tagOpView.setVisibility(View.GONE);
        } else {
            tagOpView.setVisibility(View.VISIBLE);
            tagOpView.setText(actTagTxt);
            // Colors are optional; a bad color string is logged and the view keeps whatever
            // background and text color it had.
            try {
                if (tag != null && !TextUtils.isEmpty(tag.backgroundColor)) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(DeviceUtils2.dpToPxGlobal(7.75f));
                    gradientDrawable.setColor(Color.parseColor(tag.backgroundColor));
                    tagOpView.setBackground(gradientDrawable);
                }
                if (tag != null && !TextUtils.isEmpty(tag.textColor)) {
                    tagOpView.setTextColor(Color.parseColor(tag.textColor));
                }
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
            }
        }
        // The topic row is hidden early when there is no topic list and no usable recommendation,
        // that is, a zero recStatus or empty recText.
        if (communityMixItemEntity == null || communityMixItemEntity.tagListV3 == null || communityMixItemEntity.tagListV3.isEmpty()) {
            if (communityMixItemEntity != null) {
                CommunityRecInfoTagEntity recInfo = communityMixItemEntity.recInfo;
                if (recInfo == null || recInfo.recStatus == 0 || TextUtils.isEmpty(recInfo.recText)) {
                    topicContainer.setVisibility(View.GONE);
                    return;
                }
            } else {
                topicContainer.setVisibility(View.GONE);
                return;
            }
        }
        // Both children are hidden first so only the one chosen below becomes visible; a
        // recommendation takes precedence over the topic.
        topicTitle.setVisibility(View.GONE);
        recInfoContainer.setVisibility(View.GONE);
        topicContainer.setVisibility(View.VISIBLE);
        if (communityMixItemEntity != null && communityMixItemEntity.recInfo != null) {
            if (communityMixItemEntity.recInfo.recStatus != 0 && !TextUtils.isEmpty(communityMixItemEntity.recInfo.recText)) {
                recInfoContainer.setVisibility(View.VISIBLE);
                ProtocolManager.getInstance().getImageLoader().loadImage(recInfoIcon, communityMixItemEntity.recInfo.recIcon);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(DeviceUtils2.dpToPxGlobal(9f));
                try {
                    // An unparsable background color falls back to a fixed light gray; the text
                    // color below falls back to a fixed near-black in the same way.
                    gradientDrawable.setColor(Color.parseColor(communityMixItemEntity.recInfo.recBackColor));
                } catch (Exception e) {
                    gradientDrawable.setColor(Color.parseColor("#F6F6F6"));
                }
                recInfoTitle.setBackground(gradientDrawable);
                try {
                    int textColor = Color.parseColor(communityMixItemEntity.recInfo.recTextColor);
                    recInfoTitle.setTextColor(textColor);
                } catch (Exception e) {
                    recInfoTitle.setTextColor(Color.parseColor("#1f1f1f"));
                }
                recInfoTitle.setBackground(gradientDrawable);
                recInfoTitle.setText(communityMixItemEntity.recInfo.recText);
                return;
            }
        }
        if (communityMixItemEntity == null || communityMixItemEntity.tagListV3 == null || communityMixItemEntity.tagListV3.isEmpty()) {
            topicContainer.setVisibility(View.GONE);
            return;
        }
        // Only the first topic is shown, prefixed with "#"; the click listener set in the
        // constructor opens it.
        CommunityTagV2Entity tagV2Entity = communityMixItemEntity.tagListV3.get(0);
        topicTitle.setVisibility(View.VISIBLE);
        topicTitle.setText(String.format("#%s", tagV2Entity.tagContext));
    }

    /**
     * 构造函数<br/>
     */
    public MainTabListVideoViewHolder(@NonNull View itemView, String from) {
        // Looks up every child view once; the update methods use them without null checks, apart
        // from loadingView, guideView, coverImage, playIcon and videoContainer.
        super(itemView);
        mFrom = from;
        coverImage = itemView.findViewById(R.id.iv_image_cover);
        loadingView = itemView.findViewById(com.baidu.cp.R.id.v_common_loading);
        hotCommentContainer = itemView.findViewById(R.id.cl_hot_comment_container);
        hotCommentContent = itemView.findViewById(R.id.tv_hot_comment_content);

        titleView = itemView.findViewById(R.id.tv_title);
        topicContainer = itemView.findViewById(R.id.cl_topic_container);
        topicTitle = itemView.findViewById(R.id.tv_topic_title);

        recInfoContainer = itemView.findViewById(R.id.cl_rec_info_container);
        recInfoTitle = itemView.findViewById(R.id.tv_rec_info_title);
        recInfoIcon = itemView.findViewById(R.id.iv_rec_info_image_icon);

        avatarView = itemView.findViewById(R.id.iv_avatar);
        userNameView = itemView.findViewById(R.id.tv_user_name);
        likeContainer = itemView.findViewById(R.id.cl_like_container);
        likeIcon = itemView.findViewById(R.id.iv_like);
        likeCountView = itemView.findViewById(R.id.tv_like_count);
        tagLayout = itemView.findViewById(R.id.fl_tag);

        tagOpView = itemView.findViewById(R.id.tv_tag_op);
        guideView = itemView.findViewById(R.id.cl_guide_view);
        // Clicks are forwarded to base-class actions: topic browsing, liking and opening the
        // author.
        topicTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBrowseCommunityTag();
            }
        });
        likeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReqPostPraise();
            }
        });
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleUserAvatarClicked();
            }
        });
        playIcon = itemView.findViewById(com.baidu.cp.R.id.iv_play_icon);
        videoContainer = itemView.findViewById(com.baidu.cp.R.id.v_video_container);
        // Each holder owns its own player delegate, which bindData hands to the video container.
        videoPlayerHelper = new VideoPlayerDelegate();
    }
    /**
     * 取消掉待查找下一个可播放视频
     */
    private void cancelPendingFindNext() {
        // Removes the task from the executor as well as clearing the field, so a queued lookup
        // cannot run after the item is deactivated.
        if (pendingFindNextTask != null) {
            TaskExecutor2.removeTask(pendingFindNextTask);
            pendingFindNextTask = null;
        }
    }

    /**
     * 取消掉预约显示Cover的动作
     */
    private void cancelScheduledShow() {
        if (delayedShowTask != null) {
            TaskExecutor2.removeTask(delayedShowTask);
            delayedShowTask = null;
        }
    }

    /**
     * 预约0.1秒后显示或隐藏Cover。<br/>
     * @param isShown 显示或隐藏
     */
    private void scheduleCoverShow(boolean isShown) {
        // Cancelling first keeps a single pending request; the last call within 100 ms decides the
        // final cover state.
        cancelScheduledShow();
        delayedShowTask = new ShowCoverTask(isShown);
        TaskExecutor2.postTaskDelayed(delayedShowTask, 100L);
    }

    /**
     * 隐藏引导弹框。<br/>
     */
    private void hideGuideView() {
        if (guideView != null) {
            guideView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置封面的可见性。<br/>
     * @param isShown 显示或隐藏
     */
    private void setCoverVisibility(boolean isShown) {
        // INVISIBLE rather than GONE keeps the cover and icon's layout space, so the card does not
        // change size when playback hides them.
        if (coverImage != null) {
            coverImage.setVisibility(isShown ? View.VISIBLE : View.INVISIBLE);
        }
        if (playIcon != null) {
            playIcon.setVisibility(isShown ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
