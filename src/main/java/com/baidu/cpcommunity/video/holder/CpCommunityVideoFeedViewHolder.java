/*
 * Binds one community video post to a feed row: the player, the portrait and landscape control
 * bars, the progress displays, and the like, comment, share, follow and make-same actions. setData
 * takes the post, attaches this holder as click listener, binds the author, skill, like and follow
 * views, builds a VideoItem from the first video, registers PlayerWatchHandler and the
 * progress-point listener, then prepares playback. Player callbacks arrive through
 * PlayerWatchHandler, which writes the progress texts, the buffering spinner and the error layout
 * straight into the holder's fields. followState is mapped from the post's followStatus flags and
 * decides both the follow button's style and which dialog a follow tap opens. Opening and closing
 * comments share commentShowing and the cached collapsedHeight to animate the player's height.
 */
package com.baidu.cpcommunity.video.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.base.video.view.VideoPlayerCpProgressView;
import com.baidu.chengpian.base.view.widget.CommonAlertDialog;
import com.baidu.chengpian.base.view.widget.CpBottomListDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.model.FollowState;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonStatusChangeEntity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.widget.CommunityCommentListDialog;
import com.baidu.cpcommunity.video.player.CommunityVideoPlayer;
import com.baidu.cpcommunity.video.protocol.OnCommunityVideoActionClickListener;
import com.baidu.cpcommunity.video.view.ExpandableTextView;

import component.toolkit.utils.ScreenUtils;

import app.config3.ApiConfig;

import contentreport.ContentTypes;

import util3.FollowStateUtils;

import app.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import app.video.util.TimeFormatter;

import player2.VideoItem;

import app.util5.PrefsStore;

import stats2.ProtocolManager;

import app.account.ServiceRegistry;

/**
 * All state lives in public fields and survives recycling: followState and firstBind are not reset
 * by setData, so a rebound holder compares the new post's follow state against the previous
 * post's.
 */
public class CpCommunityVideoFeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CommunityVideoPlayer videoPlayer;
    public ImageView backButton;
    public ExpandableTextView titleText;
    public TextView likeButton;
    public TextView commentButton;
    public TextView shareButton;
    public LinearLayout authorLayout;
    public ImageView avatarImage;
    public ImageView avatarFrameImage;
    public TextView nameText;
    public LinearLayout makeSameLayout;
    public TextView makeSameNameText;
    public ImageView makeSameIcon;
    /**
     * Post bound by the last setData and null before it; onPrepared, onSeek, togglePlayPause and
     * toggleLike read it directly, so they need setData to have run first.
     */
    public CommunityMixItemEntity itemEntity;
    /**
     * Player height targeted while the comment dialog opens; computed once in the constructor.
     */
    public int expandedHeight;
    /**
     * -1 means not yet measured; animateVideoHeight caches the player's current height here on its
     * first run and reuses that value on every later run.
     */
    public int collapsedHeight = -1;
    /**
     * True from showCommentDialog opening the list until resetCommentState runs on dismissal;
     * animateVideoHeight picks its target from it and onBufferingChanged returns early while it is
     * set.
     */
    public boolean commentShowing;
    /**
     * Created on the first showCommentDialog and then reused; also receives the activity pause,
     * resume and result forwards.
     */
    public CommunityCommentListDialog commentDialog;
    /**
     * Latest make-same menu; showMakeSameBottomList dismisses it if still showing before creating
     * a new one.
     */
    public CpBottomListDialog bottomListDialog;

    /**
     * Host callback for like, follow and share; it may be null and each use checks it first.
     */
    public OnCommunityVideoActionClickListener actionListener;
    public PlayerWatchHandler playerWatchHandler;

    public VideoPlayerCpProgressView progressLine;
    public TextView totalTimeText;
    public TextView progressText;

    /**
     * Rebuilt on every setData; prepare and playVideo hand it to the player, so before the first
     * setData they pass null.
     */
    public VideoItem videoSource;
    /**
     * Set to true by onVideoStart and onVideoEnd and not cleared anywhere in this class; once
     * true, onVideoPrepared shows the spinner.
     */
    public boolean playStarted;
    // ==================== 控制栏 ====================
    public ConstraintLayout topBar;
    /**
     * Portrait bars; setData and switchControlsLayout show them only in portrait and swap them
     * with the horizontal pair.
     */
    public ConstraintLayout bottomBar;
    /**
     * Both buttons route to togglePlayPause in onClick; their visibility is set by the player
     * callbacks and switchControlsLayout.
     */
    public ImageView playButton;
    public ImageView pauseButton;

    // ==================== 缓冲加载 ====================
    public RelativeLayout bufferLoadingLayout;
    public LottieAnimationView bufferProgressBar;

    // ==================== 全屏顶部控制栏 ====================
    public ConstraintLayout horizontalTopBar;
    /**
     * Landscape bars; animateHorizontalControls slides them 90 dp off screen and back via
     * translationY without changing their visibility when hiding.
     */
    public ConstraintLayout horizontalBottomBar;
    public ImageView backHorizontalButton;
    public TextView horizontalTitleText;
    public TextView horizontalProgressText;
    public TextView horizontalTotalText;
    /**
     * Mirrors progressLine; onProgressUpdate and onPlayStateChanged write both with the same
     * values.
     */
    public VideoPlayerCpProgressView horizontalProgressLine;

    // ==================== 浮层进度 ====================
    public RelativeLayout floatProgressLayout;
    /**
     * floatTotalText gets the total duration on every progress tick; floatProgressText is written
     * nowhere in this class and is exposed through the static accessors.
     */
    public TextView floatTotalText;
    public TextView floatProgressText;

    // ==================== 网络异常 ====================
    public LinearLayout errorLayout;
    public TextView reloadButton;
    /**
     * Follow button; hidden for the viewer's own posts, its text and background come from
     * followState in updateFollowButton.
     */
    public TextView followStatusText;

    /**
     * UN_FOLLOW until setData maps the post's followStatus flags; handleFollowBtnClick and
     * updateFollowButton both switch on it.
     */
    public FollowState followState = FollowState.UN_FOLLOW;
    /**
     * Source tag from setData, attached to several statistics events and passed to the comment
     * dialog.
     */
    public String fromSource = "";
    /**
     * Forces updateFollowButton on the first setData even when the mapped state equals the
     * UN_FOLLOW default, so the button text is set at least once.
     */
    public boolean firstBind = true;
    /**
     * One instance shared by both progress lines; bindPlayerListeners attaches it.
     */
    public VideoPlayerCpProgressView.OnPointActionListener pointActionListener = new ProgressActionListener(this);

    /**
     * Looks up every view once; click listeners are attached later in setData, not here.
     */
    public CpCommunityVideoFeedViewHolder(@NonNull View itemView, OnCommunityVideoActionClickListener actionListener) {
        super(itemView);
        videoPlayer = itemView.findViewById(R.id.video_player);
        backButton = itemView.findViewById(R.id.iv_back);
        likeButton = itemView.findViewById(R.id.community_video_like);
        commentButton = itemView.findViewById(R.id.community_video_comment);
        shareButton = itemView.findViewById(R.id.community_video_share);
        titleText = itemView.findViewById(R.id.video_title);
        authorLayout = itemView.findViewById(R.id.author_layout);
        avatarImage = itemView.findViewById(R.id.video_user_avatar);
        avatarFrameImage = itemView.findViewById(R.id.iv_avatar_frame);
        nameText = itemView.findViewById(R.id.video_user_name);
        makeSameLayout = itemView.findViewById(R.id.video_make_same_layout);
        makeSameNameText = itemView.findViewById(R.id.make_same_name);
        makeSameIcon = itemView.findViewById(R.id.make_same_icon);

        progressLine = itemView.findViewById(R.id.pv_progress_line);
        totalTimeText = itemView.findViewById(R.id.tv_total);
        progressText = itemView.findViewById(R.id.tv_progress);

        // 控制栏
        topBar = itemView.findViewById(R.id.video_top_bar);
        bottomBar = itemView.findViewById(R.id.video_bottom_bar);
        playButton = itemView.findViewById(R.id.video_play_btn);
        pauseButton = itemView.findViewById(R.id.video_pause_btn);

        // 缓冲加载
        bufferLoadingLayout = itemView.findViewById(R.id.buffer_loading_layout);
        bufferProgressBar = itemView.findViewById(R.id.buffer_progress_bar);
        // Loads the Lottie spinner from the app's assets with 100 repeats; setBufferingVisible
        // starts and cancels it.
        bufferProgressBar.setAnimation("lottie/page_loading_pb_afx.json");
        bufferProgressBar.setRepeatCount(100);

        // 全屏控制栏
        horizontalTopBar = itemView.findViewById(R.id.video_horizontal_top_bar);
        horizontalBottomBar = itemView.findViewById(R.id.video_horizontal_bottom_bar);
        backHorizontalButton = itemView.findViewById(R.id.iv_back_horizontal);
        horizontalTitleText = itemView.findViewById(R.id.video_horizontal_title);
        horizontalProgressText = itemView.findViewById(R.id.tv_progress_horizontal);
        horizontalTotalText = itemView.findViewById(R.id.tv_total_horizontal);
        horizontalProgressLine = itemView.findViewById(R.id.pv_progress_line_horizontal);

        // 浮层进度
        floatProgressLayout = itemView.findViewById(R.id.float_progress_layout);
        floatProgressText = itemView.findViewById(R.id.float_tv_progress);
        floatTotalText = itemView.findViewById(R.id.float_tv_total);

        // 错误恢复
        errorLayout = itemView.findViewById(R.id.error_layout);
        reloadButton = itemView.findViewById(R.id.reload_btn);
        followStatusText = itemView.findViewById(R.id.tv_video_follow_status);
        this.actionListener = actionListener;
        // One handler per holder, registered with the player in bindPlayerListeners; as an inner
        // class its callbacks read and write this holder's fields directly.
        playerWatchHandler = new PlayerWatchHandler();
        // 16:9 box of the screen width using integer division, e.g. a 1080 px wide screen gives
        // 1080 * 9 / 16 = 607 px; not recomputed on rotation.
        expandedHeight = ScreenUtils.getScreenWidth() * 9 / 16;
    }

    // ---- CommunityVideoPlayer 回调适配为 PlayerWatchListener ----

    public class PlayerWatchHandler implements PlayerWatchListener {
        /**
         * Start and pause callbacks change nothing here; button visibility is set by onVideoStart,
         * onVideoEnd and switchControlsLayout.
         */
        @Override
        public void onStart2() {
        }

        @Override
        public void onPause2() {
        }

        @Override
        public void onStop() {
            applyNetworkState(false);
        }

        @Override
        public boolean isPlaying2() {
            return false;
        }

        /**
         * Any orientation other than landscape, including undefined, is treated as portrait.
         */
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            switchControlsLayout(isLandscape);
        }

        /**
         * Shows the layout holding the reload button and stops the spinner, so the user can retry
         * through the reload branch of onClick.
         */
        @Override
        public void onError(int code) {
            setErrorLayoutVisible(true);
            applyNetworkState(false);
            setBufferingVisible(false);
        }

        @Override
        public void onBufferingChanged(boolean isBuffering) {
            // While comments are open only the height animation re-runs; with commentShowing true
            // it targets collapsedHeight.
            if (commentShowing) {
                animateVideoHeight();
                return;
            }
            if (TimeFormatter.isLandscape(itemView.getContext())) {
                if (isBuffering) {
                    togglePlayPause();
                } else {
                    // Defaults to true, so before any toggle the bars count as shown and
                    // animateHorizontalControls(true) slides them out.
                    boolean shown = PrefsStore.getInstance().getBoolean(
                        "key_community_video_horizontal_shadow_shown", true);
                    animateHorizontalControls(shown);
                }
            } else {
                if (isBuffering) {
                    onLikeClick(true);
                } else {
                    togglePlayPause();
                }
            }
        }

        /**
         * Requests sensor-driven landscape on the hosting Activity when the context is one, then
         * sends a statistics event carrying the post's nid.
         */
        @Override
        public void onPrepared() {
            if (itemView.getContext() instanceof Activity) {
                ((Activity) itemView.getContext()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            BdStatisticsService.getInstance().sendEvent("10350",
                "act_id", "10350",
                "nid", itemEntity.nid);
        }

        /**
         * Playback started: clears the spinner, shows the play button and hides the pause button.
         */
        @Override
        public void onVideoStart(VideoItem video) {
            playStarted = true;
            applyNetworkState(false);
            setBufferingVisible(false);
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }

        /**
         * The spinner appears here only once playStarted is true, so a preparation before any
         * start or end callback shows none.
         */
        @Override
        public void onVideoPrepared(VideoItem video) {
            if (playStarted) {
                setBufferingVisible(true);
            }
        }

        /**
         * Clears error and spinner and hides the play button; the pause button is made visible
         * only in landscape.
         */
        @Override
        public void onVideoEnd(VideoItem video) {
            LogUtils2.info("CpCommunityVideoFeedViewHolder", "onStart: ");
            playStarted = true;
            applyNetworkState(false);
            setErrorLayoutVisible(false);
            setBufferingVisible(false);
            playButton.setVisibility(View.GONE);
            if (TimeFormatter.isLandscape(itemView.getContext())) {
                pauseButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Whatever the state value, both progress bars return to 0 and the four time texts to
         * 00:00 until the next onProgressUpdate; the float texts are left as they were.
         */
        @Override
        public void onPlayStateChanged(int state) {
            // 进度清零
            progressLine.setProgress(0f);
            totalTimeText.setText("00:00");
            progressText.setText("00:00");
            horizontalProgressLine.setProgress(0f);
            horizontalTotalText.setText("00:00");
            horizontalProgressText.setText("00:00");
        }

        /**
         * A source change restarts playback via rePlay; neither item is inspected.
         */
        @Override
        public void onSourceChanged(VideoItem oldItem, VideoItem newItem) {
            LogUtils2.info("CpCommunityVideoFeedViewHolder", "onComplete: ");
            if (videoPlayer != null) {
                videoPlayer.rePlay();
            }
        }

        /**
         * The first tick while the spinner layout is not GONE hides it. The duration argument
         * carries the current position and is truncated toward zero before formatting, e.g. 12.9
         * becomes 12, while percent goes straight to both progress lines.
         */
        @Override
        public void onProgressUpdate(VideoItem item, float duration, long totalDuration,
                                     float percent, int currentPosition) {
            if (bufferLoadingLayout != null && bufferLoadingLayout.getVisibility() != View.GONE) {
                setBufferingVisible(false);
            }
            long positionSec = (long) duration;
            progressLine.setProgress(percent);
            totalTimeText.setText(TimeFormatter.formatDuration(totalDuration));
            progressText.setText(TimeFormatter.formatDuration(positionSec));
            horizontalProgressLine.setProgress(percent);
            horizontalTotalText.setText(TimeFormatter.formatDuration(totalDuration));
            horizontalProgressText.setText(TimeFormatter.formatDuration(positionSec));
            floatTotalText.setText(TimeFormatter.formatDuration(totalDuration));
        }

        /**
         * Statistics only; needs itemEntity to be bound.
         */
        @Override
        public void onSeek(VideoItem item, long seekToPosition) {
            BdStatisticsService.getInstance().sendEvent("10348",
                "act_id", "10348",
                "nid", itemEntity.nid);
        }
    }

    // ==================== 缓冲/网络异常 ====================

    private void togglePlayPause() {
        // Toggles via the player, then sends the play/pause event even when videoPlayer is null.
        if (videoPlayer != null) {
            videoPlayer.playOrPause();
        }
        BdStatisticsService.getInstance().sendEvent("10347", "act_id", "10347", "nid", itemEntity.nid);
    }

    /**
     * Shows or hides the spinner layout and starts or cancels its Lottie animation;
     * onProgressUpdate checks visibility first so it hides only a visible spinner.
     */
    public final void setBufferingVisible(boolean visible) {
        if (visible) {
            if (bufferLoadingLayout != null) {
                bufferLoadingLayout.setVisibility(View.VISIBLE);
            }
            bufferProgressBar.playAnimation();
        } else {
            if (bufferLoadingLayout != null) {
                bufferLoadingLayout.setVisibility(View.GONE);
            }
            if (bufferProgressBar != null) {
                bufferProgressBar.cancelAnimation();
            }
        }
    }

    /**
     * Null-safe toggle of the layout holding the reload button.
     */
    public final void setErrorLayoutVisible(boolean visible) {
        if (errorLayout == null) return;
        errorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void applyNetworkState(boolean available) {
    }

    /**
     * Registers the shared handler with the player and the shared point listener on both progress
     * lines; setData calls this on each bind, right before prepare.
     */
    public final void bindPlayerListeners() {
        videoPlayer.addWatchListener(playerWatchHandler);
        progressLine.setPointActionListener(pointActionListener);
        horizontalProgressLine.setPointActionListener(pointActionListener);
    }

    // ==================== 横竖屏适配 ====================

    public final void switchControlsLayout(boolean isHorizontal) {
        // In landscape a playing video shows the pause button and a paused one the play button; in
        // portrait the pause button is hidden either way and the play button shows only when not
        // playing. isPlaying returns false without a player.
        if (isHorizontal) {
            horizontalTopBar.setVisibility(View.VISIBLE);
            horizontalBottomBar.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            if (isPlaying()) {
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
            } else {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
        } else {
            topBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            horizontalTopBar.setVisibility(View.GONE);
            horizontalBottomBar.setVisibility(View.GONE);
            if (isPlaying()) {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
            } else {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A logged-out user gets the login dialog and nothing else. isLike true stops if the post is
     * already liked and otherwise sends the like event; isLike false, used by the like button,
     * skips both. Every logged-in path hands the post to the host's onActionWithOptions with
     * toggleLike as the callback that applies the result.
     */
    public final void onLikeClick(boolean isLike) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().showLoginDialog((Activity) itemView.getContext());
            return;
        }
        if (isLike && itemEntity.isLike) {
            return;
        }
        if (isLike) {
            BdStatisticsService.getInstance().sendEvent("10320",
                    "act_id", "10320",
                    "nid", (itemEntity != null ? itemEntity.nid : ""),
                    "from", fromSource);
        }
        if (actionListener != null) {
            actionListener.onActionWithOptions(itemEntity, this::toggleLike);
        }
    }

    /**
     * A non-empty skillRouter always wins. Otherwise the type picks the link: 5, 6 and 7 wrap a
     * path on ApiConfig's base URL in the app's operation scheme, 8 does so only when skillId is
     * 14, and 2 builds a JSON page-params object holding two fixed URLs. bindSkill hides the
     * make-same entry for other types unless skillRouter is set.
     */
    public final void onSkillClick(CommunityMixItemEntity entity) {
        String url = "";
        if (!TextUtils.isEmpty(entity.skillRouter)) {
            url = entity.skillRouter;
        } else {
            switch (entity.type) {
                case 8:
                    boolean isAiArSkill = entity.skillId == 14;
                    if (isAiArSkill) {
                        // The inner page URL is built first and then appended unencoded as the
                        // last query parameter of the scheme link.
                        url = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/arhome?from=community";
                        url = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=false&disableBounce=1&isUseImmersiveKeyboardAdjust=false&keyboard=1&loadingBgHex=%232E2B2B&url=" + url;
                    }
                    break;
                case 7:
                    url = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/millethome?from=makeSameStyle";
                    url = "bdchengpian://chengpian/operation?type=5&openType=1&loadingBgHex=%23413D39&url=" + url + "&naviHidden=true&isNewHades=true&isShowAigcBall=2&isback=false";
                    break;
                case 6:
                    url = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/nekospacelivewaterfall?from=community";
                    url = "bdchengpian://chengpian/operation?type=5&openType=1&isback=false&naviHidden=true&disableBounce=1&url=" + url;
                    break;
                case 5:
                    url = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/nekospacetoskillpage";
                    url = "bdchengpian://chengpian/operation?type=5&openType=1&title=二次元创作&naviHidden=true&isback=false&isNewHades=true&isShowAigcBall=2&openurl=" + url;
                    break;
                case 2:
                    // fastjson serialises the list under urlList, and the JSON text is appended
                    // directly after pageParams=.
                    JSONArray urlListJson = new JSONArray();
                    urlListJson.add("https://app.example/naflowerv3/browse/picturestoinspiration?from=cpVideo");
                    urlListJson.add("https://app.example/naflowerv3/browse/picturestovideostyle?from=cpVideo");
                    JSONObject paramsJson = new JSONObject();
                    paramsJson.put("urlList", urlListJson);
                    url = "bdchengpian://chengpian/operation?type=1014&pageParams=" + paramsJson.toJSONString();
                    break;
            }
        }
        ServiceRegistry.getInstance().getShelfManager().openUrl((Activity) itemView.getContext(), url);
    }

    /**
     * Sends the code of the current state, not the desired one, to the host, which answers through
     * FollowCallback. Does nothing when the listener, post or state is missing; logs and stops
     * when codeOf returns -1.
     */
    public final void requestFollow(boolean isAdd) {
        if (actionListener != null && itemEntity != null && followState != null) {
            int followStatus = FollowStateUtils.codeOf(followState);
            if (followStatus == -1) {
                LogUtils2.error("CpCommunityVideoFeedViewHolder", "当前关注状态无效：" + followState);
                return;
            }
            actionListener.onActionClick(itemEntity, followStatus, new FollowCallback(this, isAdd));
        }
    }

    /**
     * Opens the make-same menu only while the context is a live Activity; BottomMenuCallback
     * receives the chosen position.
     */
    public final void showMakeSameDialog() {
        if (itemView != null && !ActivityUtil.isActivityGone(itemView.getContext()) && itemView.getContext() instanceof Activity) {
            Activity activity = (Activity) itemView.getContext();
            showMakeSameBottomList(activity, new BottomMenuCallback(this, activity));
        }
    }

    /**
     * Without author info nothing is bound. The avatar is loaded through the protocol image
     * loader; the frame is hidden when absent or its URL is empty, otherwise
     * AvatarFrameResultCallback receives the load result.
     */
    public final void bindAuthor(CommunityMixItemEntity entity) {
        CommunityMixItemEntity.CommunityAuthorInfo authorInfo = entity.authorInfo;
        if (authorInfo != null) {
            nameText.setText(authorInfo.displayName);
            ProtocolManager.getInstance().getImageLoader().loadAvatar(avatarImage, entity.authorInfo.httpsAvatar, DeviceUtils2.dpToPxGlobal(8.0F));
            if (avatarFrameImage != null) {
                CommunityMixItemEntity.AvatarFrameInfo avatarFrame = entity.authorInfo.avatarFrame;
                if (avatarFrame == null || TextUtils.isEmpty(avatarFrame.imageUrl)) {
                    setAvatarFrameVisible(false);
                } else {
                    ProtocolManager.getInstance().getImageLoader().loadAvatarFrame(avatarFrameImage, entity.authorInfo.avatarFrame.imageUrl, new AvatarFrameResultCallback(this));
                }
            }
        }
    }

    /**
     * Examples: type 8 with skillId 14 plus a name and icon shows the entry; type 8 with skillId 3
     * and no skillRouter hides it; any type with an empty skillName or skillIcon hides it. The
     * exposure event fires only while entity.isShown is false, and setData sets it true at its
     * end.
     */
    public final void bindSkill(CommunityMixItemEntity entity) {
        boolean isAiArSkill = entity.type == 8 && entity.skillId == 14;
        if ((entity.type != 2 && entity.type != 5 && entity.type != 6 && entity.type != 7 && !isAiArSkill && TextUtils.isEmpty(entity.skillRouter)) || TextUtils.isEmpty(entity.skillName) || TextUtils.isEmpty(entity.skillIcon)) {
            makeSameLayout.setVisibility(View.GONE);
            makeSameLayout.setOnClickListener(null);
        } else {
            makeSameLayout.setVisibility(View.VISIBLE);
            makeSameNameText.setText(entity.skillName);
            ImageLoader2.getInstance().loadWithDefaults((Activity) itemView.getContext(), entity.skillIcon, makeSameIcon);
            if (!entity.isShown) {
                BdStatisticsService.getInstance().sendEvent("10333",
                    "act_id", "10333",
                    "uiType", "视频",
                    "from", fromSource,
                    "type", entity.type);
            }
        }

    }

    /**
     * True for the two not-followed states; onClick uses it to decide whether a make-same tap
     * first offers the follow menu.
     */
    public final boolean shouldShowFollowDialog() {
        return followState == FollowState.UN_FOLLOW || followState == FollowState.NEED_FOLLOW_BACK;
    }

    /**
     * Applies the host's result locally and broadcasts it. Example: likeMount 4 and like true
     * gives 5, the button is redrawn, and event 344 carries nid, isLike "1" and likeMount 5.
     */
    public final void toggleLike(boolean like) {
        itemEntity.isLike = like;
        if (like) {
            itemEntity.likeMount++;
        } else {
            itemEntity.likeMount--;
        }
        bindLikeButton(itemEntity);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nid", itemEntity.nid);
        jsonObject.put("isLike", itemEntity.isLike ? "1" : "0");
        jsonObject.put("likeMount", itemEntity.likeMount);
        CommonStatusChangeEntity statusChangeEntity = new CommonStatusChangeEntity("CPCommunityContentDidChangeDetailLikeNotification", jsonObject);
        Event event = new Event(344, statusChangeEntity);
        EventDispatcher.getInstance().sendEvent(event);
    }

    /**
     * Runs through titleText.post in setData, after the view's pending layout pass.
     */
    public final void bindTitle(CommunityMixItemEntity entity) {
        titleText.setText(entity.title);
    }

    /**
     * Order matters: animateVideoHeight runs while commentShowing is still true, so it targets
     * collapsedHeight; clearing the flag first would animate to expandedHeight again.
     */
    public final void resetCommentState() {
        animateVideoHeight();
        commentShowing = false;
    }

    /**
     * Height animator update step: writes the animated int into the player's layout params and
     * re-applies them so the player lays out at the new height.
     */
    public final void onVideoHeightAnimate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.height = (int) animation.getAnimatedValue();
        videoPlayer.setLayoutParams(layoutParams);
    }

    /**
     * The report helpers send follow-related statistics events tagged with the post's content type
     * name, or an empty uiType when no post is bound; the static call wrappers at the end expose
     * them to other classes.
     */
    public final void reportFollowAction(String action) {
        BdStatisticsService.getInstance().sendEvent("10474",
                "act_id", "10474",
                "uiType", itemEntity != null ? ContentTypes.getContentTypeName(itemEntity.uiType) : "",
                "action", action);
    }

    public final void reportFollowDialogShow() {
        BdStatisticsService.getInstance().sendEvent("10473",
                "act_id", "10473",
                "uiType", itemEntity != null ? ContentTypes.getContentTypeName(itemEntity.uiType) : "");
    }

    /**
     * state is sent as given, and both follow dialogs pass "0"; the source value is fixed.
     */
    public final void reportFollowStateChange(String state) {
        BdStatisticsService.getInstance().sendEvent("10472",
                "act_id", "10472",
                "uiType", itemEntity != null ? ContentTypes.getContentTypeName(itemEntity.uiType) : "",
                "state", state,
                "source", "帖子详情页");
    }

    public final void reportSameFollowShow() {
        BdStatisticsService.getInstance().sendEvent("10476",
                "act_id", "10476",
                "uiType", itemEntity != null ? ContentTypes.getContentTypeName(itemEntity.uiType) : "");
    }

    public final void reportFollowDialogCancel() {
        BdStatisticsService.getInstance().sendEvent("10477",
                "act_id", "10477",
                "uiType", itemEntity != null ? ContentTypes.getContentTypeName(itemEntity.uiType) : "");
    }

    // ==================== 动画 ====================

    public final void animateHorizontalControls(boolean show) {
        // show true hides the landscape bars: top slides from 0 to -90 dp, bottom from 0 to +90
        // dp, and in landscape both buttons fade from 1 to 0; show false plays the reverse over
        // the same 200 ms. The stored flag becomes !show, so the next tap reads the opposite value
        // and animates back.
        int dp90 = DeviceUtils2.dpToPxGlobal(90.0F);
        float topStart = show ? 0f : -dp90;
        float topEnd = show ? -dp90 : 0f;
        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(horizontalTopBar, "translationY", topStart, topEnd);
        float bottomStart = show ? 0f : dp90;
        float bottomEnd = show ? dp90 : 0f;
        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(horizontalBottomBar, "translationY", bottomStart, bottomEnd);
        float startAlpha = show ? 1f : 0f;
        float endAlpha = show ? 0f : 1f;
        ObjectAnimator playAlphaAnimator = ObjectAnimator.ofFloat(playButton, "alpha", startAlpha, endAlpha);
        float pauseStartAlpha = show ? 1f : 0f;
        float pauseEndAlpha = show ? 0f : 1f;
        ObjectAnimator pauseAlphaAnimator = ObjectAnimator.ofFloat(pauseButton, "alpha", pauseStartAlpha, pauseEndAlpha);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        boolean isLandscape = TimeFormatter.isLandscape(itemView.getContext());
        if (isLandscape) {
            animatorSet.playTogether(topAnimator, bottomAnimator, playAlphaAnimator, pauseAlphaAnimator);
            // setData may have left the bars GONE when the flag was false; they must be VISIBLE
            // before sliding back in.
            if (!show) {
                horizontalTopBar.setVisibility(View.VISIBLE);
                horizontalBottomBar.setVisibility(View.VISIBLE);
            }
        } else {
            animatorSet.playTogether(topAnimator, bottomAnimator);
        }
        animatorSet.start();
        // Written when the animation starts rather than when it ends, so a second tap within 200
        // ms already reads the new value.
        PrefsStore.getInstance().commitBoolean("key_community_video_horizontal_shadow_shown", !show);
    }

    public CommunityMixItemEntity getVideoItemData() {
        return itemEntity;
    }

    /**
     * Follow button entry point once the user is logged in; a null state or one with no code is
     * logged and ignored.
     */
    public void handleFollowBtnClick(boolean isAdd) {
        if (followState == null) {
            LogUtils2.error("CpCommunityVideoFeedViewHolder", "当前关注状态为空");
            return;
        }
        int followStatus = FollowStateUtils.codeOf(followState);
        if (followStatus == -1) {
            LogUtils2.error("CpCommunityVideoFeedViewHolder", "当前关注状态无效：" + followState);
            return;
        }
        // States that are not followed send a follow request right away. Followed states first ask
        // for confirmation to unfollow. SPECIAL_FOLLOW asks whether to remove the special follow;
        // confirming sends its code 1, a plain follow.
        switch (followState) {
            case UN_FOLLOW:
            case NEED_FOLLOW_BACK:
                requestFollow(isAdd);
                break;
            case SELF_FOLLOW:
            case MUTUAL_FOLLOW:
            case MUTUAL_SPECIAL_FOLLOW:
                showUnfollowDialog(isAdd);
                break;
            case SPECIAL_FOLLOW:
                showRemoveSpecialFollowDialog(isAdd);
                break;
            default:
                LogUtils2.error("CpCommunityVideoFeedViewHolder", "无效的关注状态：" + followState);
                break;
        }
    }

    /**
     * Only applies when the name sits in a LinearLayout; other layout params are left untouched.
     */
    public final void setNameLeftMargin(int leftMargin) {
        if (nameText != null && (nameText.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) nameText.getLayoutParams();
            lp.leftMargin = leftMargin;
            nameText.setLayoutParams(lp);
        }
    }

    /**
     * Reports state "0" and the dialog exposure around a cancelable two-button confirm;
     * ConfirmDialogCallback is its listener and gets the original isAdd.
     */
    public final void showUnfollowDialog(boolean isAdd) {
        if (itemView == null || itemView.getContext() == null) return;
        reportFollowStateChange("0");
        CommonAlertDialog dialog = new CommonAlertDialog(itemView.getContext());
        dialog.setCancelable(true);
        dialog.setTitle("不再关注该作者？");
        dialog.setButtonText("取消", "取消关注");
        dialog.setListener(new ConfirmDialogCallback(this, isAdd));
        dialog.show();
        reportFollowDialogShow();
    }

    /**
     * The dialog is created once per holder from the bound post's nid, and its dismissal calls
     * resetCommentState. Opening calls animateVideoHeight while commentShowing is still false, so
     * the player animates to expandedHeight, and the flag is set afterwards. Nothing happens when
     * the dialog is already showing or none exists.
     */
    public final void showCommentDialog(boolean showKeyboard) {
        if (commentDialog == null && itemEntity != null) {
            commentDialog = new CommunityCommentListDialog(itemView.getContext(), itemEntity.nid, fromSource);
            commentDialog.setOnOnDismissListener(() -> resetCommentState());
        }
        if (commentDialog != null && !commentDialog.isShowing()) {
            commentDialog.toShow(showKeyboard);
            animateVideoHeight();
            commentShowing = true;
        }
    }

    /**
     * Same flow as showUnfollowDialog with different texts and UnfollowDialogCallback as listener.
     */
    public final void showRemoveSpecialFollowDialog(boolean isAdd) {
        if (itemView == null || itemView.getContext() == null) return;
        reportFollowStateChange("0");
        CommonAlertDialog dialog = new CommonAlertDialog(itemView.getContext());
        dialog.setCancelable(true);
        dialog.setTitle("移除特别关注吗？");
        dialog.setButtonText("取消", "确定移除");
        dialog.setListener(new UnfollowDialogCallback(this, isAdd));
        dialog.show();
        reportFollowDialogShow();
    }

    /**
     * Lifecycle forwards to the comment dialog; results are passed on only while it is showing and
     * a post is bound.
     */
    public void onActivityPause() {
        if (commentDialog != null) {
            commentDialog.onActivityPause();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (commentDialog != null && itemEntity != null && commentDialog.isShowing()) {
            commentDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onActivityResume() {
        if (commentDialog != null) {
            commentDialog.onActivityResume();
        }
    }

    @Override
    public void onClick(View v) {
        // ClickThrottle drops rapid repeat taps before any branch runs; each branch is then chosen
        // by the tapped view's id.
        if (ClickThrottle.isQuickDoubleTap()) {
            return;
        }
        int id = v.getId();
        // Passing false means onLikeClick neither stops on an already liked post nor sends the
        // like event.
        if (id == R.id.community_video_like) {
            onLikeClick(false);
        } else if (id == R.id.community_video_comment) {
            // The comment button opens the list with the keyboard, the title tap without it.
            showCommentDialog(true);
        } else if (id == R.id.video_title) {
            showCommentDialog(false);
            BdStatisticsService.getInstance().sendEvent("10351", "act_id", "10351", "nid", itemEntity.nid);
        } else if (id == R.id.community_video_share) {
            if (actionListener != null) {
                actionListener.onItemClick(itemEntity);
            }
            BdStatisticsService.getInstance().sendEvent("10345", "act_id", "10345",
                    "nid", itemEntity.nid, "from", fromSource, "uiType", "视频");
        } else if (id == R.id.video_make_same_layout) {
            // The follow menu comes first only for a not-followed post by another user while the
            // stored flag is true; showMakeSameBottomList sets that flag false, so later taps open
            // the skill page directly.
            if (shouldShowFollowDialog() && itemEntity != null && !itemEntity.isOwn && PrefsStore.getInstance().getBoolean("key_can_show_community_same_follow_dialog", true)) {
                showMakeSameDialog();
            } else {
                onSkillClick(itemEntity);
            }
            //同款按钮点击
            BdStatisticsService.getInstance().sendEvent("10334", "act_id", "10334",
                    "uiType", "视频", "type", itemEntity.type, "from", fromSource, "nid", itemEntity.nid);
        } else if (id == R.id.video_player || id == R.id.root_view) {
            // In landscape a tap on the player toggles the bars using the stored flag; in portrait
            // it does nothing.
            if (TimeFormatter.isLandscape(itemView.getContext())) {
                boolean shown = PrefsStore.getInstance().getBoolean(
                    "key_community_video_horizontal_shadow_shown", true);
                animateHorizontalControls(shown);
            }
        } else if (id == R.id.video_play_btn || id == R.id.video_pause_btn) {
            togglePlayPause();
        } else if (id == R.id.reload_btn) {
            // Reload re-checks the network through the host context; only when it is available is
            // the error layout hidden and preparation retried.
            if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
                setErrorLayoutVisible(true);
                applyNetworkState(false);
            } else {
                setErrorLayoutVisible(false);
                applyNetworkState(true);
                prepare();
            }
        } else if (id == R.id.iv_back_horizontal) {
            // The horizontal back button asks the Activity for sensor-driven portrait.
            if (itemView.getContext() instanceof Activity) {
                ((Activity) itemView.getContext()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } else if (id == R.id.iv_back) {
            // The top back button sends event 341 with true through the dispatcher.
            Event event = new Event(341, true);
            EventDispatcher.getInstance().sendEvent(event);
        } else if (id == R.id.author_layout) {
            String schemeUrl = "";
            if (itemEntity != null && itemEntity.authorInfo != null) {
                // Opens the author's profile through the operation scheme with the author uid;
                // does nothing without author info.
                schemeUrl = "bdchengpian://chengpian/operation?type=1024&is_need_login=true&userId=" + itemEntity.authorInfo.uid;
                ProtocolManager.getInstance().getHostProvider().openUrl((Activity) itemView.getContext(), schemeUrl);
            }
        } else if (id == R.id.tv_video_follow_status) {
            // Logged-out users go to login with request code 321; otherwise the follow flow runs
            // with isAdd false.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && itemView != null && itemView.getContext() instanceof Activity) {
                ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) itemView.getContext(), 321);
                return;
            }
            handleFollowBtnClick(false);
        }
    }

    /**
     * Builds a two-item menu, make-same first and follow-now second, with two parsed colors passed
     * to setTitleColors; BottomMenuItemClickListener links item taps to callback. Showing it sends
     * the exposure event and clears the stored flag that onClick checks.
     */
    public final void showMakeSameBottomList(Activity activity, OnItemSelectListener callback) {
        if (!ActivityUtil.isActivityGone(activity)) {
            if (bottomListDialog != null && bottomListDialog.isShowing()) {
                bottomListDialog.dismiss();
            }
            ArrayList<String> items = new ArrayList<>();
            items.add("做同款");
            items.add("立即关注");
            bottomListDialog = new CpBottomListDialog(activity);
            int[] colorArr = {Color.parseColor("#413D39"), Color.parseColor("#FF7733")};
            bottomListDialog.setTitleColors(colorArr);
            bottomListDialog.setItems(items, new BottomMenuItemClickListener(this, callback));
            bottomListDialog.show();
            BdStatisticsService.getInstance().sendEvent("10475", "act_id", "10475",
                    "uiType", itemEntity != null ? ContentTypes.getContentTypeName(itemEntity.uiType) : "");
            PrefsStore.getInstance().commitBoolean("key_can_show_community_same_follow_dialog", false);
        }
    }

    /**
     * Null-safe player wrappers; play and prepare use videoSource from the last setData.
     */
    public void pauseVideo() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    public void playVideo() {
        if (videoPlayer != null) {
            videoPlayer.play(videoSource);
        }
    }

    public void prepare() {
        if (videoPlayer != null) {
            videoPlayer.prepare(videoSource);
        }
    }

    /**
     * Animates from the current height to collapsedHeight when commentShowing is true, otherwise
     * to expandedHeight, over 300 ms with ease in-out. Example: a 1920 px player on a 1080 px wide
     * screen caches 1920 on first use, opening comments animates to 607, and closing animates back
     * to 1920.
     */
    public final void animateVideoHeight() {
        if (collapsedHeight == -1) {
            collapsedHeight = videoPlayer.getHeight();
        }
        int targetHeight = commentShowing ? collapsedHeight : expandedHeight;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(videoPlayer.getHeight(), targetHeight).setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
        valueAnimator.addListener(new AnimationEndListener(this));
        valueAnimator.addUpdateListener(this::onVideoHeightAnimate);
    }

    /**
     * Zero shows the placeholder label instead of a number; any other count is shown as digits.
     */
    public final void setCommentCount(int count) {
        if (commentButton == null) {
            return;
        }
        commentButton.setText(count == 0 ? "评论" : String.valueOf(count));
    }

    public void release() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    /**
     * A null entity returns before anything changes. Order: store the post, attach listeners, bind
     * skill, author and like, resolve follow state, reflect network state, set titles and counts,
     * restore the bars, build the VideoItem, register listeners and prepare. isShown is set last,
     * so the exposure events in bindSkill and showSwitchOriBtn fire only on the first bind of this
     * entity.
     */
    public void setData(CommunityMixItemEntity entity, String source) {
        if (entity == null) return;
        itemEntity = entity;
        this.fromSource = source;
        authorLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        makeSameLayout.setOnClickListener(this);
        videoPlayer.setOnClickListener(this);
        backHorizontalButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        followStatusText.setOnClickListener(this);

        // Runs after the listeners are attached so that bindSkill's setOnClickListener(null) for a
        // hidden make-same entry is not overwritten.
        bindSkill(entity);
        bindAuthor(entity);
        bindLikeButton(entity);
        if (entity.isOwn) {
            followStatusText.setVisibility(View.GONE);
        } else {
            followStatusText.setVisibility(View.VISIBLE);
        }
        // The button is refreshed only on a changed mapped state or the first bind, which also
        // limits updateFollowButton's exposure event to those cases.
        FollowState targetFollowState = FollowStateUtils.stateFromFlags(entity.followStatus);
        if ((followState != targetFollowState) || firstBind) {
            firstBind = false;
            followState = targetFollowState;
            updateFollowButton();
        }

        // Offline shows the error layout, yet prepare still runs at the end of this method.
        boolean isNetValid = NetworkUtils2.isNetworkAvailable(ProtocolManager
                .getInstance()
                .getHostProvider()
                .getContext());

        if (!isNetValid) {
            setErrorLayoutVisible(true);
            applyNetworkState(false);
        } else {
            applyNetworkState(true);
            setErrorLayoutVisible(false);
        }

        // 更新全屏顶部标题
        horizontalTitleText.setText(entity.title);

        // 待视图就绪后设置标题
        titleText.post(() -> bindTitle(entity));

        // 评论按钮文字
        commentButton.setText(entity.commentMount == 0 ? "评论" : String.valueOf(entity.commentMount));

        // 根据横竖屏恢复控制栏可见性
        if (TimeFormatter.isLandscape(itemView.getContext())) {
            // Landscape bars follow the stored flag, default true; portrait always shows its own
            // bars and hides the landscape pair.
            boolean shown = PrefsStore.getInstance().getBoolean(
                "key_community_video_horizontal_shadow_shown", true);
            horizontalTopBar.setVisibility(shown ? View.VISIBLE : View.GONE);
            horizontalBottomBar.setVisibility(shown ? View.VISIBLE : View.GONE);
            topBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {
            topBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            horizontalTopBar.setVisibility(View.GONE);
            horizontalBottomBar.setVisibility(View.GONE);
        }

        // A fresh item on every bind; only the first video is used, and with no videos the item
        // keeps no URL and showSwitchOriBtn is not called.
        videoSource = new VideoItem();
        List<CommunityMixItemEntity.CommunityVideo> videos = entity.videos;
        if (videos != null && !videos.isEmpty()) {
            videoSource.setUrl(videos.get(0).videoUrl);
            showSwitchOriBtn(videos.get(0).isSuplanscape, videos.get(0));
            LogUtils2.info("CpCommunityVideoFeedViewHolder", "setData: mVideoEntity.setUrl() = [" + videos.get(0).videoUrl + "], this = " + this);
        }

        // Listeners are registered before prepare so callbacks raised during preparation reach
        // this holder.
        bindPlayerListeners();
        prepare();
        itemEntity.isShown = true;
    }

    // 宽大于高返回 "1"，否则返回 "2"；无法解析时返回空串
    public static String getVdType(CommunityMixItemEntity.CommunityVideo video) {
        // Example: width "1920" and height "1080" give "1"; equal values give "2"; a null or
        // non-numeric value throws inside parseInt and lands in the catch.
        if (video == null) {
            return "";
        }
        try {
            return Integer.parseInt(video.width) > Integer.parseInt(video.height) ? "1" : "2";
        } catch (Exception e) {
            LogUtils2.error("CpCommunityVideoFeedViewHolder", "getVdType error: " + e.getMessage());
            return "";
        }
    }

    /**
     * Passes the landscape flag to the player, and sends the video exposure event only while the
     * post's isShown is still false.
     */
    public void showSwitchOriBtn(boolean isSuplanscape, CommunityMixItemEntity.CommunityVideo video) {
        if (videoPlayer != null) {
            videoPlayer.showSwitchOriBtn(isSuplanscape);
        }
        if (!itemEntity.isShown) {
            BdStatisticsService.getInstance().sendEvent("10349",
                "act_id", "10349",
                "nid", itemEntity != null ? itemEntity.nid : "",
                "vdType", getVdType(video),
                "title", itemEntity != null ? itemEntity.title : "",
                "from", fromSource);
        }
    }

    /**
     * With the frame shown the name sits 2 dp from it, without the frame 7 dp.
     */
    public final void setAvatarFrameVisible(boolean isVisible) {
        if (avatarFrameImage == null) return;
        if (isVisible) {
            avatarFrameImage.setVisibility(View.VISIBLE);
            setNameLeftMargin(DeviceUtils2.dpToPxGlobal(2.0F));
        } else {
            avatarFrameImage.setVisibility(View.GONE);
            setNameLeftMargin(DeviceUtils2.dpToPxGlobal(7.0F));
        }
    }

    /**
     * Zero likes shows the placeholder text; liked posts get the like icon and the color_ff7733
     * color, others the unlike icon and white.
     */
    public final void bindLikeButton(CommunityMixItemEntity entity) {
        likeButton.setText(entity.likeMount == 0 ? "点赞" : String.valueOf(entity.likeMount));
        if (entity.isLike) {
            likeButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_community_like), null, null);
            likeButton.setTextColor(likeButton.getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));
        } else {
            likeButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_community_unlike), null, null);
            likeButton.setTextColor(likeButton.getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
        }
    }

    /**
     * Host-facing update: ignored without a bound post, otherwise stores and shows the new count.
     */
    public void updateCommentBtn(int commentNum) {
        if (itemEntity != null) {
            itemEntity.commentMount = commentNum;
            setCommentCount(commentNum);
        }
    }

    /**
     * Stores the raw flags on the post and redraws only on a real state change; unlike
     * updateCommentBtn this needs itemEntity to be bound.
     */
    public void updateFollowBtn(int followStatus) {
        itemEntity.followStatus = followStatus;
        FollowState targetFollowState = FollowStateUtils.stateFromFlags(followStatus);
        if (this.followState != targetFollowState) {
            this.followState = targetFollowState;
            updateFollowButton();
        }
    }

    /**
     * Not-followed states get bold text on the follow background, followed states normal text on
     * the white background. The exposure event fires only while the button is visible, and setData
     * hides it for own posts before calling this.
     */
    private void updateFollowButton() {
        if (followState != null && followStatusText != null) {
            followStatusText.setText(followState.getBtnText());
            switch (followState) {
                case UN_FOLLOW:
                case NEED_FOLLOW_BACK:
                    followStatusText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    followStatusText.setBackgroundResource(R.drawable.bg_community_detail_page_video_follow_btn);
                    break;
                case SELF_FOLLOW:
                case MUTUAL_FOLLOW:
                case SPECIAL_FOLLOW:
                case MUTUAL_SPECIAL_FOLLOW:
                    followStatusText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    followStatusText.setBackgroundResource(R.drawable.bg_community_detail_page_video_follow_btn_white);
                    break;
                default:
                    break;
            }
            if (followStatusText != null && followStatusText.getVisibility() == View.VISIBLE) {
                // 展示关注按钮
                BdStatisticsService.getInstance().sendEvent("10471", "act_id", "10471",
                        "uiType", itemEntity != null ? ContentTypes.getContentTypeName(itemEntity.uiType) : "",
                        "state", itemEntity != null ? Integer.valueOf(itemEntity.followStatus) : "");
            }
        }
    }

    /**
     * Callback receiving the selected position of the make-same menu.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    /**
     * False when no player exists.
     */
    public boolean isPlaying() {
        if (videoPlayer != null) {
            return videoPlayer.isPlaying();
        }
        return false;
    }

    /**
     * Static accessors and call wrappers that take the holder explicitly, giving classes with only
     * a holder reference its fields and helpers, including the private updateFollowButton.
     */
    public static CommunityMixItemEntity getItemEntity(CpCommunityVideoFeedViewHolder h) { return h.itemEntity; }
    public static CommunityVideoPlayer getVideoPlayer(CpCommunityVideoFeedViewHolder h) { return h.videoPlayer; }
    public static boolean isCommentShowing(CpCommunityVideoFeedViewHolder h) { return h.commentShowing; }
    public static FollowState getFollowState(CpCommunityVideoFeedViewHolder h) { return h.followState; }
    /**
     * Sets the field only; the button is not redrawn until callUpdateFollowButton or another
     * refresh runs.
     */
    public static void setFollowState(CpCommunityVideoFeedViewHolder h, FollowState state) { h.followState = state; }
    public static RelativeLayout getFloatProgressLayout(CpCommunityVideoFeedViewHolder h) { return h.floatProgressLayout; }
    public static TextView getFloatProgressText(CpCommunityVideoFeedViewHolder h) { return h.floatProgressText; }
    public static TextView getProgressText(CpCommunityVideoFeedViewHolder h) { return h.progressText; }
    public static TextView getHorizontalProgressText(CpCommunityVideoFeedViewHolder h) { return h.horizontalProgressText; }
    public static void callReportAction(CpCommunityVideoFeedViewHolder h, String action) { h.reportFollowAction(action); }
    public static void callReportFollowDialogShow(CpCommunityVideoFeedViewHolder h) { h.reportFollowDialogShow(); }
    public static void callReportFollowDialogCancel(CpCommunityVideoFeedViewHolder h) { h.reportFollowDialogCancel(); }
    public static void callReportFollowState(CpCommunityVideoFeedViewHolder h, String state) { h.reportFollowStateChange(state); }
    public static void callRequestFollow(CpCommunityVideoFeedViewHolder h, boolean isAdd) { h.requestFollow(isAdd); }
    public static void callSetAvatarFrameVisible(CpCommunityVideoFeedViewHolder h, boolean visible) { h.setAvatarFrameVisible(visible); }
    public static void callSkillAction(CpCommunityVideoFeedViewHolder h, CommunityMixItemEntity entity) { h.onSkillClick(entity); }
    public static void callUpdateFollowButton(CpCommunityVideoFeedViewHolder h) { h.updateFollowButton(); }
}
