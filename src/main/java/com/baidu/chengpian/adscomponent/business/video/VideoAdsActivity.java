/*
 * Full-screen video ad: plays the ad's video with ExoPlayer, counts down until the user may close
 * without a prompt, slides in a bottom info card, and on natural end swaps the video for a tail
 * page with icon, title, rating and a download or details button. The package's listener, dialog
 * and task classes reach this activity's fields and private methods only through the static
 * accessors at the end. initViews reads adData, so getExtraData must have set it first; the player
 * is built in the first onResume. Closing before the countdown finishes asks for confirmation,
 * after it closes at once, and each step is reported through MultiPlayer.
 */
package com.baidu.chengpian.adscomponent.business.video;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.adscomponent.model.bean.VideoData;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import app.statusbar.StatusBarHelper;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;

import component.toolkit.utils.toast.WenkuToast;

import java.io.Serializable;
import java.util.Formatter;
import java.util.Locale;

import account.AccountManager;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import adreport.MultiPlayer;

public class VideoAdsActivity extends BaseFragmentActivity {
    /**
     * Taken from the launch intent; most methods follow its nested chain down to videoInfo without
     * null checks, which startVideoActivity checked before launching.
     */
    public VideoData adData;
    /**
     * Required viewing time in milliseconds; the countdown runs to the smaller of this and the
     * video's duration.
     */
    public long minDuration;

    //视频部分
    public SimpleExoPlayer player;
    public PlayerView playerView;

    //切换到后台 影响播放状态
    public boolean wasPlayingBeforePause = false;

    //状态栏
    public ImageView bgView;
    public LinearLayout statusBar;

    //底部
    public ImageView adIcon;
    public TextView noIcon;
    public TextView noIconCenter;
    public View closeView;
    public ImageView silenceSwitch;
    public TextView countDown;
    public TextView topAction;
    public TextView bottomAction;
    public TextView adTitle;
    public TextView adSubtitle;

    public RelativeLayout adDetailContainer;
    public ProgressBar progressBar;
    public String docId;
    public boolean exitDialogConfirmed = false; //是否确认弹框
    /**
     * Applied as volume 0 when the player is built, so the video starts silent.
     */
    public boolean muted = true;//是否静音，默认静音
    /**
     * Set by updateCountDown when less than a second is left; from then on exitAd closes without
     * the dialog.
     */
    public boolean countDownFinished = false;
    public boolean fromTail = false; //是否从结尾页推出

    //结尾页
    public View lastView;
    public View centerLayout;//中间展示布局
    public View centerBtnContainer;
    public ImageView topThumb; //顶部缩略图
    public ImageView centerIcon;//icon
    public TextView centerTitle;
    public TextView centerDesc;
    public TextView centerBtn;
    public View starLayout;
    public TextView starNum;
    public TextView commentsNum;
    public RatingBar ratingBar;
    public View centerStarLayout;
    public TextView centerStarNum;
    public TextView centerCommentsNum;
    public RatingBar centerRatingBar;

    /**
     * True until the first click on either card, so ViewClickListener reports only that click as a
     * first click.
     */
    public boolean cardClickable = true;

    public View.OnClickListener clickListener;

    /**
     * Created in initViews, posted on the countDown view, and removed before each reschedule and
     * in onDestroy.
     */
    public Runnable countDownTask;

    /**
     * The listener is created here so it exists before initViews attaches it to the views.
     */
    public VideoAdsActivity() {
        clickListener = new ViewClickListener(this);
    }

    /**
     * 关闭
     */
    private void exitAd() {
        // The tag marks whether playback had ended on its own and the tail page was showing.
        MultiPlayer.reportClose(adData, fromTail ? "NAVIDEO_TAIL" : "NAVIDEO");
        if (countDownFinished) {
            sendCloseEvent();
            finish();
        } else {
            //弹框确认
            showExitDialog();
        }
    }

    /**
     * 毫秒数转化为倒计时文字
     *
     * @param timeMs 时间
     * @return 时间字符串
     */
    public static String getStringForTime(long timeMs) {
        // Adding 500 rounds to the nearest second, e.g. 14600 ms becomes 15.
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        // Examples: 15000 ms gives "15s后", 90000 ms gives "01:30", 7200000 ms gives "2:00:00".
        return hours > 1 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
                minutes > 0 && seconds > 0 ? mFormatter.format("%02d:%02d", minutes, seconds).toString()
                        : mFormatter.format("%02ds后", totalSeconds).toString();
    }

    /**
     * 设置背景模糊
     */
    private void initBlurBg() {
        // On success, BlurBgLoadCallback blurs the loaded cover image and BlurBgSetTask shows it
        // behind the video; called only for non-vertical ads.
        AccountManager.getInstance().getImageLoader().loadBitmap(adData.mData.mTplData.mAndroid.mImageUrl, new BlurBgLoadCallback(this));
    }

    /**
     * 初始化 视频
     */
    private void initPlayer() {
        playerView = findViewById(R.id.ad_video_player_view);
        playerView.requestFocus();
        // Playback controls are hidden, so the user cannot seek through the ad.
        playerView.setUseController(false);

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        playerView.setPlayer(player);
        // Playback starts as soon as the source is ready, which is the condition under which
        // PlayerEventListener reports play start.
        player.setPlayWhenReady(true);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getResources().getString(R.string.app_name)));
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(adData.mData.mTplData.mAndroid.videoInfo.videoUrl));
        // Added before prepare so the listener sees the first buffering and ready states.
        player.addListener(new PlayerEventListener(this));
        player.prepare(videoSource);
        player.setVolume(muted ? 0.0f : 1.0f);
    }

    /**
     * 底部布局
     */
    private void showBottomLayout() {
        //底部
        int height = adDetailContainer.getHeight();
        // Slides the card up from one card height below its resting place over 400 ms; initViews
        // made it INVISIBLE rather than GONE, so it keeps a laid-out height to read here.
        ObjectAnimator animator = ObjectAnimator.ofFloat(adDetailContainer,
                "translationY", height, 0F).setDuration(400);
        animator.start();
        adDetailContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 模板 11、12 为竖版广告
     */
    private boolean isVerticalAd() {
        String templateType = adData.mData.mTplData.mAndroid.templateType;
        return "11".equals(templateType) || "12".equals(templateType);
    }

    /**
     * 弹框确认
     */
    private void showExitDialog() {
        if (player != null) {
            // Paused while the dialog is up; ExitDialogCallback resumes it if the user keeps
            // watching.
            player.setPlayWhenReady(false);
        }
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.notCancelOutside();
        messageDialog.setTitle("提示");
        messageDialog.showTitle(true);
        messageDialog.setMessageText("观看完整视频可继续阅读内容哦！", "残忍关闭", "继续观看");
        messageDialog.setListener(new ExitDialogCallback(this));
        messageDialog.show();
    }

    /**
     * 显示结尾页
     */
    private void showLastView() {
        // Called when playback has ended on its own: hides the mute switch and bottom card and
        // shows the tail page.
        silenceSwitch.setVisibility(View.GONE);
        adDetailContainer.setVisibility(View.GONE);
        lastView.setVisibility(View.VISIBLE);
        // Horizontal ads hide the player and show the cover image as a top thumbnail; vertical ads
        // keep the player view visible.
        if (!isVerticalAd()) {
            playerView.setVisibility(View.INVISIBLE);
            topThumb.setVisibility(View.VISIBLE);
            AccountManager.getInstance().getImageLoader().displayImage(topThumb, adData.mData.mTplData.mAndroid.mImageUrl);
        }

        VideoData.DataEntity.TplDataEntity.AndroidEntity androidEntity = adData.mData.mTplData.mAndroid;
        String title = androidEntity.title;
        String icon = androidEntity.icon;
        // With no icon, the title's first character is shown as a text badge, e.g. "Game" gives
        // "G"; a title of one character or less gives an empty badge.
        if (TextUtils.isEmpty(icon)) {
            String firstChar;
            if (!TextUtils.isEmpty(title) && title.length() > 1) {
                firstChar = title.substring(0, 1);
            } else {
                firstChar = "";
            }
            noIconCenter.setText(firstChar);
            noIconCenter.setVisibility(View.VISIBLE);
            centerIcon.setVisibility(View.GONE);
        } else {
            noIconCenter.setVisibility(View.GONE);
            centerIcon.setVisibility(View.VISIBLE);
            AccountManager.getInstance().getImageLoader().displayIcon(centerIcon, icon);
        }
        String templateType = adData.mData.mTplData.mAndroid.templateType;
        // Templates 10 and 12 get the download label and icon, others the details label, matching
        // the template split initViews uses for the bottom card.
        if ("10".equals(templateType) || "12".equals(templateType)) {
            centerBtn.setText("立即下载");
            centerBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.down_load_icon), null, null, null);
        } else {
            centerBtn.setText("查看详情");
            centerBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.link_detail_icon), null, null, null);
        }
        centerTitle.setText(title);
        centerDesc.setText(adData.mData.mTplData.mAndroid.description);
        VideoData.DataEntity.TplDataEntity.Encouragenfo encourageInfo = adData.mData.mTplData.mAndroid.videoInfo.encourageInfo;
        String score = encourageInfo.score;
        int comments = encourageInfo.comments;
        // No score hides the rating row; a score that does not parse as a float still shows its
        // text but leaves the rating bar unset.
        if (TextUtils.isEmpty(score)) {
            centerStarLayout.setVisibility(View.GONE);
        } else {
            centerStarLayout.setVisibility(View.VISIBLE);
            centerStarNum.setText(score);
            try {
                centerRatingBar.setRating(Float.parseFloat(score));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        centerCommentsNum.setText(NumberFormatUtils.formatCount(comments) + "个评论");
        centerLayout.setVisibility(View.VISIBLE);
        MultiPlayer.reportTailShow(adData, "NAVIDEO_TAIL");
    }

    /**
     * 跳转到详情页
     */
    private void jumpToAdpage() {
        // An empty link does nothing. It first starts a fixed browser activity by class name; if
        // that throws, for example because that activity is absent, a plain ACTION_VIEW lets the
        // system pick a handler. The outer catch keeps a failure of that second start from
        // crashing the screen.
        try {
            String url = adData.mData.mTplData.mAndroid.mLinkUrl;
            if (!TextUtils.isEmpty(url)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁播放器
     */
    private void releasePlayer() {
        // Nulling after release lets onResume build a new player and makes the other null checks
        // skip the released instance.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * 发送关闭事件
     */
    private void sendCloseEvent() {
        // Sends event 89 through the event dispatcher and sets RESULT_OK for the caller that
        // started this screen for result; callers finish afterwards.
        Event event = new Event(89, null);
        EventDispatcher.getInstance().sendEvent(event);
        setResult(RESULT_OK);
    }

    /**
     * 发送播放结束上报事件
     */
    private void sendReportPlayEnd() {
        // Position and duration are sent as rounded seconds, e.g. 14600 ms becomes 15; reads
        // player directly, so it must run while the player exists.
        MultiPlayer.reportPlayEnd(adData,
                Math.round(player.getCurrentPosition() / 1000f),
                Math.round(player.getDuration() / 1000f));
    }

    /**
     * Starts nothing unless every nested field down to videoInfo is present, since the screen
     * reads them without checks; request code 222 lets the caller see the RESULT_OK set on close.
     */
    public static void startVideoActivity(Activity activity, VideoData adData, String docId) {
        if (adData != null && adData.mData != null
                && adData.mData.mTplData != null
                && adData.mData.mTplData.mAndroid != null
                && adData.mData.mTplData.mAndroid.videoInfo != null) {
            Intent intent = new Intent(activity, VideoAdsActivity.class);
            intent.putExtra("ad_entity", adData);
            intent.putExtra("doc_id", docId);
            activity.startActivityForResult(intent, 222);
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        docId = intent.getStringExtra("doc_id");
        Serializable serializable = intent.getSerializableExtra("ad_entity");
        // An extra that is not a VideoData is ignored; with no ad the screen shows an error toast,
        // sends the close event and finishes.
        if (serializable != null && serializable instanceof VideoData) {
            adData = (VideoData) serializable;
        }
        if (adData == null) {
            WenkuToast.showLong("error");
            sendCloseEvent();
            finish();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_ad_video;
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarFontColor(false);
        statusBar = findViewById(R.id.ad_status_bar);
        bgView = findViewById(R.id.iv_bg_view);
        adIcon = findViewById(R.id.ad_video_ad_icon);
        topThumb = findViewById(R.id.iv_top_thumb);
        adDetailContainer = findViewById(R.id.ad_video_ad_detail_container);
        bottomAction = findViewById(R.id.ad_video_ad_bottom_action);
        adTitle = findViewById(R.id.ad_video_ad_title);
        adSubtitle = findViewById(R.id.ad_video_ad_subtitle);
        closeView = findViewById(R.id.ad_video_close);
        silenceSwitch = findViewById(R.id.ad_video_silence_switch);
        countDown = findViewById(R.id.ad_video_count_down);
        topAction = findViewById(R.id.ad_video_ad_top_action);
        progressBar = findViewById(R.id.ad_video_progress_bar);
        centerLayout = findViewById(R.id.ll_center_layout);
        centerBtnContainer = findViewById(R.id.fl_center_btn);
        centerIcon = findViewById(R.id.ad_center_icon);
        centerTitle = findViewById(R.id.ad_center_title);
        centerDesc = findViewById(R.id.ad_center_desc);
        centerBtn = findViewById(R.id.ad_center_btn);
        starLayout = findViewById(R.id.ll_ad_star);
        starNum = findViewById(R.id.tv_star_num);
        commentsNum = findViewById(R.id.tv_comments_num);
        ratingBar = findViewById(R.id.ad_rb);
        centerStarLayout = findViewById(R.id.ad_center_star);
        centerStarNum = findViewById(R.id.tv_center_star_num);
        centerCommentsNum = findViewById(R.id.tv_center_comments_num);
        centerRatingBar = findViewById(R.id.ad_center_rb);
        noIcon = findViewById(R.id.ad_no_icon);
        noIconCenter = findViewById(R.id.ad_no_icon_center);
        lastView = findViewById(R.id.shap_last);

        // All clickable views share one ViewClickListener, which dispatches on view id.
        closeView.setOnClickListener(clickListener);
        silenceSwitch.setOnClickListener(clickListener);
        topAction.setOnClickListener(clickListener);
        adDetailContainer.setOnClickListener(clickListener);
        centerLayout.setOnClickListener(clickListener);

        // Same icon-or-first-character fallback as showLastView, applied to the bottom card.
        VideoData.DataEntity.TplDataEntity.AndroidEntity androidEntity = adData.mData.mTplData.mAndroid;
        String title = androidEntity.title;
        String icon = androidEntity.icon;

        if (TextUtils.isEmpty(icon)) {
            String firstChar;
            if (!TextUtils.isEmpty(title) && title.length() > 1) {
                firstChar = title.substring(0, 1);
            } else {
                firstChar = "";
            }
            noIcon.setText(firstChar);
            noIcon.setVisibility(View.VISIBLE);
            adIcon.setVisibility(View.INVISIBLE);
        } else {
            adIcon.setVisibility(View.VISIBLE);
            noIcon.setVisibility(View.GONE);
            AccountManager.getInstance().getImageLoader().displayIcon(adIcon, icon);
        }

        adTitle.setText(title);
        adSubtitle.setText(adData.mData.mTplData.mAndroid.description);
        // Seconds to milliseconds, e.g. 15 becomes 15000.
        minDuration = adData.mData.mTplData.mAndroid.videoInfo.minDuration * 1000;

        String templateType = adData.mData.mTplData.mAndroid.templateType;
        // Templates 12 and 10 show a download label with rating and comment count instead of the
        // subtitle.
        if ("12".equals(templateType) || "10".equals(templateType)) {
            bottomAction.setText("下载试玩");
            VideoData.DataEntity.TplDataEntity.Encouragenfo encourageInfo = adData.mData.mTplData.mAndroid.videoInfo.encourageInfo;
            String score = encourageInfo.score;
            int comments = encourageInfo.comments;
            commentsNum.setVisibility(View.VISIBLE);
            adSubtitle.setVisibility(View.GONE);
            if (TextUtils.isEmpty(score)) {
                starLayout.setVisibility(View.GONE);
            } else {
                starLayout.setVisibility(View.VISIBLE);
                starNum.setText(score);

                // Only a NumberFormatException is caught here, unlike the tail page's broader
                // catch.
                try {
                    ratingBar.setRating(Float.parseFloat(score));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            commentsNum.setText(NumberFormatUtils.formatCount(comments) + "个评论");
        } else {
            adSubtitle.setVisibility(View.VISIBLE);
            starLayout.setVisibility(View.GONE);
            commentsNum.setVisibility(View.GONE);
            bottomAction.setText("查看详情");
        }
        // Created before onResume builds the player, whose first state change calls
        // updateCountDown and posts this task.
        countDownTask = new CountDownTask(this);
        // Kept laid out but hidden so showBottomLayout can read its height when ShowBottomTask
        // runs 1200 ms later.
        adDetailContainer.setVisibility(View.INVISIBLE);
        adDetailContainer.postDelayed(new ShowBottomTask(this), 1200);

        statusBar.setVisibility(View.VISIBLE);
        // The spacer takes the system status bar's height so content starts below it.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
        // Only horizontal ads get the blurred background; vertical ones hide the view.
        if (!isVerticalAd()) {
            initBlurBg();
        } else {
            bgView.setVisibility(View.GONE);
        }
        MultiPlayer.reportShow(adData);
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the close button, including the dialog before the countdown
        // finishes.
        exitAd();
    }

    @Override
    public void onDestroy() {
        // The player is released and the pending countdown tick removed so neither outlives the
        // activity.
        releasePlayer();
        if (countDown != null) {
            countDown.removeCallbacks(countDownTask);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a video that was playing is flagged, so a video paused by the exit dialog stays
        // paused on return.
        if (player != null && player.getPlayWhenReady()) {
            wasPlayingBeforePause = true;
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume builds the player; later ones resume only what onPause paused, and not
        // once the video has ended.
        if (player == null) {
            initPlayer();
        } else {
            int playerState = player.getPlaybackState();
            if (wasPlayingBeforePause && playerState != Player.STATE_ENDED) {
                wasPlayingBeforePause = false;
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Drives the remaining-time label and the may-continue-reading state. It first cancels any
     * pending tick so ticks from the listener and from the loop do not stack. While the activity
     * is alive and the player is neither idle nor ended, it shows the remaining time and reposts
     * itself after one second.
     */
    private void updateCountDown() {
        countDown.removeCallbacks(countDownTask);
        int playerState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        if (!isDestroyed() && !isFinishing()) {
            if (playerState != Player.STATE_IDLE && playerState != Player.STATE_ENDED) {
                if (player != null) {
                    // Target is minDuration, or the video duration if shorter: with minDuration
                    // 15000 and a 10000 ms video the target is 10000.
                    long delta = minDuration;

                    long duration = player.getDuration();
                    // While the duration is not yet known (not positive) nothing is drawn, but the
                    // tick is still reposted.
                    if (duration > 0) {
                        if (duration < minDuration) {
                            //视频时长短于最小时长时以视频时长为准
                            delta = duration;
                        }
                        // Example: target 15000 at position 9200 leaves 5800, shown as "06s后".
                        delta -= player.getCurrentPosition();
                        // Less than a second left counts as done, so the label never shows zero
                        // seconds.
                        if (delta <= 0 || delta < 1000) {
                            delta = 0;
                        }

                        // Once done, the label is hidden, the top text turns white,
                        // countDownFinished lets exitAd close without asking, and the return ends
                        // the loop.
                        if (delta == 0) {
                            countDown.setVisibility(View.GONE);
                            topAction.setTextColor(getResources().getColor(R.color.white));
                            topAction.setText("已可继续阅读");
                            countDownFinished = true;
                            return;
                        }
                        countDown.setText(getStringForTime(delta));
                        topAction.setText("可继续阅读");
                        topAction.setTextColor(getResources().getColor(R.color.color_f7603e));
                    }
                }
                countDown.postDelayed(countDownTask, 1000);
            }
        }
    }

    //供监听器与任务类调用
    public static boolean isCardClickable(VideoAdsActivity activity) {
        // These static accessors let the package's listener and task classes read and change this
        // activity's fields and call its private methods; the setters return the value they
        // stored.
        return activity.cardClickable;
    }

    public static boolean setCardClickable(VideoAdsActivity activity, boolean clickable) {
        activity.cardClickable = clickable;
        return clickable;
    }

    public static VideoData getAdData(VideoAdsActivity activity) {
        return activity.adData;
    }

    public static void callJumpToAdPage(VideoAdsActivity activity) {
        activity.jumpToAdpage();
    }

    public static void callUpdateCountDown(VideoAdsActivity activity) {
        activity.updateCountDown();
    }

    public static void callShowBottomLayout(VideoAdsActivity activity) {
        activity.showBottomLayout();
    }

    public static ProgressBar getProgressBar(VideoAdsActivity activity) {
        return activity.progressBar;
    }

    public static boolean setFromTail(VideoAdsActivity activity, boolean fromTail) {
        activity.fromTail = fromTail;
        return fromTail;
    }

    public static void callSendReportPlayEnd(VideoAdsActivity activity) {
        activity.sendReportPlayEnd();
    }

    public static void callShowLastView(VideoAdsActivity activity) {
        activity.showLastView();
    }

    public static boolean isExitDialogConfirmed(VideoAdsActivity activity) {
        return activity.exitDialogConfirmed;
    }

    public static boolean setExitDialogConfirmed(VideoAdsActivity activity, boolean confirmed) {
        activity.exitDialogConfirmed = confirmed;
        return confirmed;
    }

    public static void callSendCloseEvent(VideoAdsActivity activity) {
        activity.sendCloseEvent();
    }

    public static ImageView getBgView(VideoAdsActivity activity) {
        return activity.bgView;
    }

    public static boolean isMuted(VideoAdsActivity activity) {
        return activity.muted;
    }

    public static boolean setMuted(VideoAdsActivity activity, boolean muted) {
        activity.muted = muted;
        return muted;
    }

    public static SimpleExoPlayer getPlayer(VideoAdsActivity activity) {
        return activity.player;
    }

    public static ImageView getSilenceSwitch(VideoAdsActivity activity) {
        return activity.silenceSwitch;
    }

    public static void callExitAd(VideoAdsActivity activity) {
        activity.exitAd();
    }
}
