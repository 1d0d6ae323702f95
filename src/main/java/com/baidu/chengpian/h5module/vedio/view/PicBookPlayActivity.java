/*
 * Hosts a two-page player for one picture book: page 0 is a web-based picture-and-text reader and
 * page 1 a native video player, held in a pager that cannot be swiped and is switched by the
 * top-bar button. The int playMode doubles as the pager index and the string playModeTab as the
 * button state; switchToVideo and onClick's video-to-text branch change both together. When no
 * video address is known, a click stores a callback, plays a looping synthesis animation and asks
 * the presenter for the video. The presenter result, a poll, or a type-325 event for the same id
 * all end in handleVideoStatusCode, which posts to the UI thread a handler that toasts, reports
 * statistics and answers the stored callback. Intent extras read in getExtraData must be set
 * before initViews builds views, fragments and the presenter in a fixed order.
 */
package com.baidu.chengpian.h5module.vedio.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.base.view.widget.TabViewPager;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.vedio.adapter.PicBookPlayAdapter;
import com.baidu.chengpian.h5module.vedio.bean.PbPlayBean;
import com.baidu.chengpian.h5module.vedio.player.RealVideoPlayer;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaPlayEndedShareView;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareView;
import com.baidu.chengpian.h5module.vedio.view.fragment.PicBookFragment;
import com.baidu.chengpian.h5module.vedio.view.fragment.PicBookVedioFragment;
import com.baidu.chengpian.h5module.videoshare.bean.GetVideoEntity;
import com.baidu.chengpian.h5module.videoshare.bean.GetVideoStatus;
import com.baidu.chengpian.h5module.videoshare.presenter.GetVideoPresenter;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.searchbox.afx.AlphaVideo;

import app.base.ValueCallback2;
import app.statusbar.StatusBarHelper;
import app.tab2.StateListener;
import app.util4.VideoPollManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import component.toolkit.utils.toast.WenkuToast;
import picstats.PicBookStatisticsHelper;
import player2.VideoPlayerManager;
import callback.PicBookCallback;
import callback.PlayCallback;
import stats2.ProtocolManager;

import java.util.ArrayList;

/**
 * Serves as the callback target for both fragments (PicBookCallback, PlayCallback) and as the
 * click listener for the back, switch, share, manual and auto buttons registered in initViews.
 */
public class PicBookPlayActivity extends BaseFragmentActivity implements PicBookCallback, PlayCallback, View.OnClickListener {
    /**
     * These tab ids are the only values playModeTab takes; TAB_ID_PIC also labels the picture
     * fragment in initPicBookFragment.
     */
    public static final String TAB_ID_PIC = "图文";
    public static final String TAB_ID_VEDIO = "视频";

    // 顶部操作栏的垂直位移动画
    public ObjectAnimator slideUpAnimator;
    public ObjectAnimator slideDownAnimator;
    public View backView, changedRel;
    public ImageView shareView;
    // 标题
    public TextView titleView;

    // 切换按钮
    public ImageView changedView, changedDotView;

    // 手动 和 自动 播放
    public TextView manualTv, autoTv;
    public LinearLayout picTextModeLayout;

    /**
     * Raw intent extras. isPbPlay is compared to the string "true" rather than parsed, so any
     * other value, null included, means picture mode.
     */
    public String shareToken, picBookTitle, isPbPlay;
    public String picBookId;
    /**
     * Starts on the picture tab even when playMode starts at 1; the switchToVideo call in
     * initViewPager brings the two back in line.
     */
    public String playModeTab = TAB_ID_PIC;

    public RelativeLayout viewPicBook;

    /**
     * List order is pager order, picture fragment at index 0 and video fragment at 1, so a
     * playMode value can go straight to setCurrentItem.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    public PicBookFragment picBookFragment;

    // 视频使用
    public PicBookVedioFragment vedioFragment;
    public AlphaVideo afxVideo;
    public TabViewPager viewPager;
    public boolean isCase;
    public PicBookPlayAdapter adapter;
    public PicBookStatisticsHelper statisticsHelper;

    public FrameLayout playEndContainer;
    // 视频地址
    public String videoUrl;
    // 视频播放信息
    public PbPlayBean.PbPlayInfo playInfo;
    // 区分当前播放类型 0 图文、1 视频
    public int playMode;
    public boolean isVip;

    public GetVideoPresenter getVideoPresenter;
    /**
     * Keeps the "video generated" toast to at most one showing per activity, however many
     * successful generations follow.
     */
    public boolean hasShownToast = false;
    /**
     * The last share popup, kept so the share button can skip reopening a window that is showing,
     * and so a share result or the play-end view can dismiss it.
     */
    public GuideWindow guideWindow;
    public View topOperateView;
    /**
     * The pending receiver of a generation result. requestVideoGenerate sets it and each new
     * request overwrites it; the show* handlers and onPlayInfoChanged do nothing while it is null.
     */
    public ValueCallback2<PbPlayBean.PbPlayInfo> playInfoCallback;

    /**
     * The context is cast to Activity after the start, so a non-Activity context ends in a
     * ClassCastException; the fade pair replaces the default transition.
     */
    public static void start(Context context, String picBookId, String shareToken, String title, String url
            , String isPbPlay, boolean isCase) {
        Intent intent = new Intent(context, PicBookPlayActivity.class);
        intent.putExtra("picBookId", picBookId);
        intent.putExtra("shareToken", shareToken);
        intent.putExtra("picBookTitle", title);
        intent.putExtra("picBookUrl", url);
        intent.putExtra("isPbPlay", isPbPlay);
        intent.putExtra("isCase", isCase);
        context.startActivity(intent);
        Activity activity = (Activity) context;
        activity.overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.fade_in,
                com.baidu.chengpian.uniformcomponent.R.anim.fade_out);
    }

    /**
     * Registered for event type 325 in initViews and removed in onDestroy. Only statuses whose
     * docId equals picBookId pass, and they use the combine flag true, so a status 0 plays the
     * video directly instead of answering the callback.
     */
    public EventHandler eventHandler = event -> {
        if (event != null && event.getData() instanceof GetVideoStatus) {
            GetVideoStatus status = (GetVideoStatus) event.getData();
            if (TextUtils.equals(status.docId, picBookId)) {
                handleVideoStatusCode(true, status.status, status.videoUrl);
            }
        }
    };

    /**
     * handleVideoStatus calls this when the server reports status 2, passing the doc id it was
     * fetched with.
     */
    public static void pollVideoStatus(String msg) {
        VideoPollManager.generateVideo(msg);
    }

    /**
     * Needs the view hierarchy, since it also looks up topOperateView, which the animators and
     * top-background methods use later. With playMode 1, meaning isPbPlay was "true", it builds
     * playInfo from the intent's URL and starts playback at once, without any generation request.
     */
    private void initVedioFragment() {
        topOperateView = findViewById(R.id.rl_top_operate_pic_book);
        vedioFragment = new PicBookVedioFragment();
        vedioFragment.setCallBack(this);
        fragments.add(vedioFragment);
        if (playMode == 1) {
            playInfo = new PbPlayBean.PbPlayInfo();
            playInfo.mIsCanPlay = 1;
            playInfo.mNaWkId = picBookId;
            setVideoUrl(videoUrl);
            vedioFragment.setDataAndPlay(playInfo);
        }
    }


    /**
     * 无网络时显示提示视图，有网络时隐藏
     */
    private void updateTopOperateVisibility() {
        if (viewPicBook == null) {
            return;
        }
        // Checked only once, from initViewPager, so later connectivity changes do not toggle
        // viewPicBook.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            viewPicBook.setVisibility(View.VISIBLE);
        } else {
            viewPicBook.setVisibility(View.GONE);
        }
    }

    /**
     * In direct-video mode the manual/auto controls stay hidden. Otherwise they keep their layout
     * default until a fragment calls setPicTextPlayModeBtnVisible.
     */
    private void updatePicTextModeBtn() {
        if ("true".equals(isPbPlay)) {
            setPicTextPlayModeBtnVisible(false);
        }
    }


    /**
     * 提前准备动画
     */
    private void prepareTopAnimators() {
        // The height is read on the first call only, because the animators are cached. For
        // example, a 120 px bar gets a slide-down from -120 to 0 and a slide-up from 0 to -120.
        // Ending a running animator snaps it to its end value, so the next start begins from a
        // settled position.
        float h = topOperateView.getHeight();
        if (slideDownAnimator == null) {
            slideDownAnimator = ObjectAnimator.ofFloat(topOperateView, "translationY", -h, 0);
        }
        if (slideUpAnimator == null) {
            slideUpAnimator = ObjectAnimator.ofFloat(topOperateView, "translationY", 0f, -h);
        }
        if (slideDownAnimator != null && slideDownAnimator.isRunning()) {
            slideDownAnimator.end();
        }
        if (slideUpAnimator != null && slideUpAnimator.isRunning()) {
            slideUpAnimator.end();
        }
    }

    /**
     * Filters like eventHandler, with an explicit type check, but passes the combine flag false,
     * which sends a status 0 down onPlayInfoChanged's callback branch.
     */
    private void handleGetVideoEvent(Event event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 325 && event.getData() != null && event.getData() instanceof GetVideoStatus) {
            LogUtils2.logDebug("获取视频循环--GetVideoStatus.---当前线程：" + Thread.currentThread());
            GetVideoStatus statusModel = (GetVideoStatus) event.getData();
            if (TextUtils.isEmpty(statusModel.docId) || !statusModel.docId.equals(picBookId)) {
                return;
            }
            boolean showTip = false;
            handleVideoStatusCode(showTip, statusModel.status, statusModel.videoUrl);
        }
    }


    private void registerEventHandler() {
        // The handler stays subscribed until onDestroy removes it under the same type and
        // instance.
        EventDispatcher.getInstance().addEventHandler(325, eventHandler);
    }

    private void showShareWindow() {
        // The statistics name passed to the share view depends on which tab is active when the
        // popup opens.
        String shareEvent = TAB_ID_PIC.equals(playModeTab) ? "picturePlayerShareButtonClicked" : "videoPlayerShareButtonClicked";
        StoryMediaShareView storyMediaShareView = new StoryMediaShareView(this, shareEvent);
        storyMediaShareView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        storyMediaShareView.initShareInfo(picBookId, videoUrl, isCase);
        storyMediaShareView.setStoryMediaShareViewListener(new StoryMediaShareView.IStoryMediaShareViewListener() {
            @Override
            public void onShareResult(String result) {
                // Any share outcome closes the popup that holds this view.
                if (guideWindow != null) {
                    guideWindow.dismiss();
                }
            }
        });
        // The popup is anchored at the bottom centre of the window's decor view with zero offsets.
        guideWindow = new GuideWindow.Builder(this)
                .setContentView(storyMediaShareView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(false)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only playMode follows the page; playModeTab is left as it is. With scrolling
                // disabled, pages change only through setCurrentItem calls, and those callers
                // already set both.
                playMode = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void unregisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(325, eventHandler);
    }

    /**
     * A share token takes precedence over the doc id as the query. For example, token "abc" gives
     * URL_PIC_BOOK + "?shareToken=abc", and an empty token with id "42" gives "?docId=42".
     */
    public final void initPicBookFragment() {
        picBookFragment = new PicBookFragment();
        String url = PicBookFragment.URL_PIC_BOOK;
        if (!TextUtils.isEmpty(shareToken)) {
            url += ("?shareToken=" + shareToken);
        } else {
            url += ("?docId=" + picBookId);
        }
        picBookFragment.setData(TAB_ID_PIC, url, "true".equals(isPbPlay));
        picBookFragment.setCallBack(this);
        fragments.add(picBookFragment);
    }

    /**
     * Hides the new-video dot and the synthesis animation, then turns the switch icon to its
     * picture state. playMode is set to 1 before the mode buttons are hidden and the pager moves
     * without animation, and the H5 page is told it is no longer playing.
     */
    public final void switchToVideo(boolean hasRsp) {
        changedDotView.setVisibility(View.GONE);
        changedView.setVisibility(View.VISIBLE);
        hideAfx();
        playMode = 1;
        playModeTab = TAB_ID_VEDIO;
        changedView.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.pic_book_pb_icon_ct);
        setPicTextPlayModeBtnVisible(false);
        viewPager.setCurrentItem(playMode, false);
        if (picBookFragment != null) {
            picBookFragment.invokeH5SetIsPlaying(false);
        }
    }

    /**
     * Forwards the manual/auto choice to the web page; without a picture fragment the click is
     * ignored.
     */
    public final void switchPlayMode(boolean isAuto) {
        if (picBookFragment != null) {
            picBookFragment.changePlayMode(isAuto);
        }
    }

    /**
     * 请求生成视频，结果通过 callback 返回
     */
    public final void requestVideoGenerate(ValueCallback2<PbPlayBean.PbPlayInfo> callback) {
        // The animation takes the switch button's place while generation runs. The callback's
        // onResult swaps them back.
        playInfoCallback = callback;
        if (afxVideo != null) {
            afxVideo.setVisibility(View.VISIBLE);
            changedView.setVisibility(View.INVISIBLE);
            afxVideo.play();
        }
        // With no id or no presenter, only the animation starts and no fetch is made.
        if (!TextUtils.isEmpty(picBookId) && getVideoPresenter != null) {
            // 轮询获取视频
            fetchVideoStatus(picBookId);
        }
    }

    /**
     * Both hides and stops the animation, so a later play starts it again instead of resuming.
     */
    public final void hideAfx() {
        if (afxVideo != null) {
            afxVideo.setVisibility(View.GONE);
            afxVideo.stop();
        }
    }

    /**
     * The lambda carries docId through as handleVideoStatus's first argument, which is reused when
     * polling.
     */
    public final void fetchVideoStatus(String docId) {
        if (getVideoPresenter != null) {
            getVideoPresenter.fetchVideo(docId, (result, data, index) -> handleVideoStatus(docId, result, data, index), 0);
        }
    }


    /**
     * The looping synthesis clip is loaded once and paused; requestVideoGenerate plays it.
     */
    public final void initAfxVideo() {
        afxVideo = findViewById(R.id.pic_book_video_afx_view);
        afxVideo.setSourceAssets("afx/pb_video_synthesis_afx.mp4");
        afxVideo.setLooping(true);
        afxVideo.pause();
    }

    /**
     * The two fragments must be added in this order for playMode to match pager indices. An
     * offscreen limit of 2 keeps both pages alive, and with scrolling off only code switches
     * pages. The is_vip preference defaults to false.
     */
    public final void initViewPager() {
        updateTopOperateVisibility();
        isVip = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getBoolean("is_vip", false);
        statisticsHelper = new PicBookStatisticsHelper();
        initPicBookFragment();
        initVedioFragment();
        adapter = new PicBookPlayAdapter(getSupportFragmentManager(), 0, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScrollable(false);
        if (playMode == 1) {
            switchToVideo(false);
        } else {
            viewPager.setCurrentItem(playMode);
        }
    }


    /**
     * Code 5 reaches handleVideoStatusCode's default branch, which only reports statistics, so the
     * failure reaches the caller through the direct callback below.
     */
    public final void onVideoFailedLimit() {
        handleVideoStatusCode(true, 5, null);
        if (playInfoCallback != null) {
            PbPlayBean.PbPlayInfo info = new PbPlayBean.PbPlayInfo();
            info.isSuccess = false;
            playInfoCallback.onResult(info);
        }
    }

    /**
     * 处理轮询获取视频结果
     */
    public final void handleVideoStatus(String innerCallNum, boolean isSuc, GetVideoEntity.DataBean data, int errno) {
        if (!isSuc || data == null) {
            if (isFinishing()) {
                return;
            }
            TaskExecutor2.runOnUiThread(this::onVideoFailedLimit);
            return;
        }
        if (isFinishing()) {
            return;
        }
        int status = data.status;
        if (status == 1) {
            TaskExecutor2.runOnUiThread(() -> onVideoReady(data));
        } else if (status == 2) {
            TaskExecutor2.runOnUiThread(() -> pollVideoStatus(innerCallNum));
        } else if (status == 3) {
            TaskExecutor2.runOnUiThread(this::onVideoRejected);
        } else if (status == 4) {
            TaskExecutor2.runOnUiThread(this::onVideoFrequency);
        }
    }

    /**
     * 视频生成成功
     */
    public final void onVideoReady(GetVideoEntity.DataBean data) {
        // Uses the combine flag true, so onPlayInfoChanged plays the returned URL itself rather
        // than answering the callback.
        handleVideoStatusCode(true, 0, data.videoUrl);
    }

    public final void onVideoRejected() {
        handleVideoStatusCode(true, 1, null);
    }

    public final void onVideoFrequency() {
        handleVideoStatusCode(true, 3, null);
    }

    /**
     * Positions 0 and 1 both cancel through the listener; other positions skip it. After a network
     * check it restores the top background, clears the play-end overlay, and hides the switch area
     * when there is no picture book id.
     */
    public final void onShareClick(int position, StateListener stateListener, View v) {
        BdStatisticsService.getInstance().sendEvent("8632",
                "act_id", "8632",
                "status", String.valueOf(playMode));
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            WenkuToast.showLong("网络异常，恢复网络后正常播放");
            return;
        }
        showOrHideTopBg(true);
        if (position == 0) {
            if (stateListener != null) {
                stateListener.onCancel();
            }
        } else if (position == 1) {
            if (stateListener != null) {
                stateListener.onCancel();
            }
        }
        if (playEndContainer != null) {
            playEndContainer.removeAllViews();
            playEndContainer.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(picBookId) && changedRel != null) {
            changedRel.setVisibility(View.GONE);
        }
    }

    /**
     * 回调结果：可以是视频生成成功，也可能不是
     */
    public final void onPlayInfoChanged(String urlOrMsg, boolean isRtnErr) {
        if (playInfoCallback == null) {
            return;
        }
        playInfo = new PbPlayBean.PbPlayInfo();
        videoUrl = urlOrMsg;
        setVideoUrl(videoUrl);
        int status = 1;
        if (isRtnErr) {
            status = 2;
            if (!TextUtils.isEmpty(videoUrl)) {
                if (vedioFragment != null) {
                    playInfo.mIsCanPlay = 1;
                    playInfo.mNaWkId = picBookId;
                    vedioFragment.setDataAndPlay(this.playInfo);
                }
                switchToVideo(true);
            }
        } else {
            if (!hasShownToast) {
                hasShownToast = true;
                WenkuToast.show("视频已生成完成");
            }
            playInfo.isSuccess = true;
            playInfoCallback.onResult(playInfo);
        }
        BdStatisticsService.getInstance().sendEvent("8633",
                "act_id", "8633",
                "status", 0,
                "des", status);
    }


    /**
     * The same pattern as the three handlers below: it needs a pending callback, shows a toast,
     * answers with isSuccess false and reports status 1 with its own "des" code, here 2.
     */
    public final void showGeneratingBusy() {
        if (playInfoCallback == null) {
            return;
        }
        WenkuToast.show("当前有视频正在生成，请稍后再试");
        PbPlayBean.PbPlayInfo info = new PbPlayBean.PbPlayInfo();
        info.isSuccess = false;
        playInfoCallback.onResult(info);
        BdStatisticsService.getInstance().sendEvent("8633",
                "act_id", "8633",
                "status", 1,
                "des", 2);
    }

    /**
     * 生成过于频繁
     */
    public final void showTooFrequent() {
        if (playInfoCallback == null) {
            return;
        }
        WenkuToast.show("生成过于频繁，请稍后再试");
        PbPlayBean.PbPlayInfo info = new PbPlayBean.PbPlayInfo();
        info.isSuccess = false;
        playInfoCallback.onResult(info);
        BdStatisticsService.getInstance().sendEvent("8633",
                "act_id", "8633",
                "status", 1,
                "des", 1);
    }

    /**
     * 生成失败
     */
    public final void showGenerateError() {
        if (playInfoCallback == null) {
            return;
        }
        WenkuToast.show("生成失败，请稍后再试");
        PbPlayBean.PbPlayInfo info = new PbPlayBean.PbPlayInfo();
        info.isSuccess = false;
        playInfoCallback.onResult(info);
        BdStatisticsService.getInstance().sendEvent("8633",
                "act_id", "8633",
                "status", 1,
                "des", 4);
    }

    /**
     * Reports "des" 3; reached only through code 4, which handleVideoStatus never produces, so it
     * comes from event 325 statuses.
     */
    public final void showLoginTip() {
        if (playInfoCallback == null) {
            return;
        }
        WenkuToast.show("请登录后再试");
        PbPlayBean.PbPlayInfo info = new PbPlayBean.PbPlayInfo();
        info.isSuccess = false;
        playInfoCallback.onResult(info);
        BdStatisticsService.getInstance().sendEvent("8633",
                "act_id", "8633",
                "status", 1,
                "des", 3);
    }


    @Override
    public void getExtraData(Intent data) {
        super.getExtraData(data);
        videoUrl = data.getStringExtra("picBookUrl");
        picBookId = data.getStringExtra("picBookId");
        shareToken = data.getStringExtra("shareToken");
        picBookTitle = data.getStringExtra("picBookTitle");
        isPbPlay = data.getStringExtra("isPbPlay");
        playMode = ("true").equals(isPbPlay) ? 1 : 0;
        isCase = data.getBooleanExtra("isCase", false);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.pic_book_play_layout;
    }

    /**
     * Keeps videoUrl and playInfo.mPlayUrl in step; with playInfo null, only the field is set.
     */
    public final void setVideoUrl(String url) {
        videoUrl = url;
        if (playInfo != null) {
            playInfo.mPlayUrl = url;
        }
    }

    /**
     * The slide-up animation runs only in video mode; the picture page keeps its bar visible.
     */
    @Override
    public void hideTopBar() {
        // 图文模式下不隐藏
        if (playMode == 0) {
            return;
        }
        prepareTopAnimators();
        if (slideUpAnimator != null) {
            slideUpAnimator.start();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        registerEventHandler();
        viewPager = findViewById(R.id.viewpager_pic_book);
        playEndContainer = findViewById(R.id.pic_book_playend_rel);
        backView = findViewById(R.id.pic_book_video_iv_back);
        titleView = findViewById(R.id.tv_pic_book_video_title);
        changedView = findViewById(R.id.pic_book_video_iv_changed);
        changedDotView = findViewById(R.id.pic_book_video_iv_changed_dot);
        changedRel = findViewById(R.id.pic_book_video_iv_changed_rel);
        shareView = findViewById(R.id.pic_book_video_iv_share);
        viewPicBook = findViewById(R.id.view_pic_book);
        // A missing id or a case book hides the switch area for the whole session unless
        // setChangeViewVisiable shows it again.
        if (TextUtils.isEmpty(picBookId) || isCase) {
            changedRel.setVisibility(View.GONE);
        }
        picTextModeLayout = findViewById(R.id.ll_manual_or_auto);
        manualTv = findViewById(R.id.tv_manual);
        autoTv = findViewById(R.id.tv_auto);
        backView.setOnClickListener(this);
        changedView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        manualTv.setOnClickListener(this);
        autoTv.setOnClickListener(this);
        titleView.setText(picBookTitle);
        // Order matters: the animation view must exist before any generate request, initViewPager
        // creates statisticsHelper before report() uses it, and the presenter comes last.
        initAfxVideo();
        initViewPager();
        initListener();
        updatePicTextModeBtn();
        statisticsHelper.report();
        getVideoPresenter = new GetVideoPresenter();
        StatusBarHelper.setImmersiveMode(getWindow());
    }

    @Override
    public boolean isExecuteDispatch() {
        // The base class receives false from this override.
        return false;
    }


    /**
     * 设置视频状态
     **/
    public final void handleVideoStatusCode(boolean isCombine, int tmpStatus, String videoUrlStr) {
        if (tmpStatus == 0) {
            // 生成状态成功
            TaskExecutor2.runOnUiThread(() -> onPlayInfoChanged(videoUrlStr, isCombine));
        } else if (tmpStatus == 1) {
            LogUtils2.logDebug("获取视频循环--GetVideoStatus.STATUS_FAIL_REJECT");
            TaskExecutor2.runOnUiThread(this::showGenerateError);
        } else if (tmpStatus == 3) {
            LogUtils2.logDebug("获取视频循环--GetVideoStatus.STATUS_FAIL_FREQUENCY");
            TaskExecutor2.runOnUiThread(this::showTooFrequent);
        } else if (tmpStatus == 2) {
            LogUtils2.logDebug("获取视频循环--GetVideoStatus.STATUS_FAIL_TIMEOUT");
            TaskExecutor2.runOnUiThread(this::showGeneratingBusy);
        } else if (tmpStatus == 4) {
            // 没有登录
            LogUtils2.logDebug("获取视频循环--GetVideoStatus.STATUS_FAIL_NOT_LOGIN");
            TaskExecutor2.runOnUiThread(this::showLoginTip);
        } else {
            if (playInfoCallback == null) {
                return;
            }
            BdStatisticsService.getInstance().sendEvent("8633",
                    "act_id", "8633",
                    "status", 1,
                    "des", 5);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button reports after finish(), using the mode that was active when it was
        // clicked.
        int id = v.getId();
        // 返回按钮
        if (id == R.id.pic_book_video_iv_back) {
            finish();
            BdStatisticsService.getInstance().sendEvent("8627",
                    "act_id", "8627",
                    "status", String.valueOf(playMode));
        } else if (id == R.id.pic_book_video_iv_changed) {
            // 点击切换视频或图文
            BdStatisticsService.getInstance().sendEvent("8630",
                    "act_id", "8630",
                    "status", TAB_ID_PIC.equals(playModeTab) ? "0" : "1");
            // Switching in either direction needs a network connection; the statistics event above
            // is sent before the check.
            if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
                WenkuToast.showLong("网络异常，恢复网络后正常播放");
                return;

            }
            if (TAB_ID_PIC.equals(playModeTab)) {
                // 图文切视频
                if (!TextUtils.isEmpty(videoUrl)) {
                    if (vedioFragment != null) {
                        playInfo = new PbPlayBean.PbPlayInfo();
                        playInfo.mIsCanPlay = 1;
                        playInfo.mNaWkId = picBookId;
                        setVideoUrl(videoUrl);
                        vedioFragment.setDataAndPlay(this.playInfo);
                    }
                    switchToVideo(true);
                } else {
                    // 尚无视频地址，先请求生成
                    ValueCallback2<PbPlayBean.PbPlayInfo> callback = new ValueCallback2<PbPlayBean.PbPlayInfo>() {
                        @Override
                        public void onResult(PbPlayBean.PbPlayInfo playInfo) {
                            if (vedioFragment != null) {
                                playInfo.mNaWkId = picBookId;
                                vedioFragment.setDataAndPlay(playInfo);
                            }
                            if (changedView != null) {
                                changedView.setVisibility(View.VISIBLE);
                            }
                            afxVideo.setVisibility(View.INVISIBLE);
                            hideAfx();
                            if (playInfo.isSuccess) {
                                changedDotView.setVisibility(View.VISIBLE);
                            } else {
                                changedDotView.setVisibility(View.GONE);
                            }
                        }
                    };
                    requestVideoGenerate(callback);
                }
            } else {
                // 视频转图文
                playMode = 0;
                topOperateView.setVisibility(View.VISIBLE);
                playModeTab = TAB_ID_PIC;
                changedView.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.pic_book_video_icon_ct);
                setPicTextPlayModeBtnVisible(true);
                viewPager.setCurrentItem(0, false);
                // If the video page's player is in the hierarchy, its lock state is toggled when
                // leaving video mode.
                RealVideoPlayer videoPlayer = findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
                if (videoPlayer != null) {
                    videoPlayer.changeLock();
                }
            }
        } else if (id == R.id.pic_book_video_iv_share) {
            // 分享
            if (guideWindow == null || !guideWindow.isWindowShow()) {
                showShareWindow();
            }
            BdStatisticsService.getInstance().sendEvent("8631",
                    "act_id", "8631",
                    "status", playMode);
        } else if (id == R.id.tv_manual) {
            // 手动播放按钮
            switchPlayMode(false);
            BdStatisticsService.getInstance().trackAction("8628");
        } else if (id == R.id.tv_auto) {
            // 自动播放按钮
            switchPlayMode(true);
            BdStatisticsService.getInstance().trackAction("8629");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lets content extend into the display cutout on the short edges (API 28+), and the screen
        // stays on while this activity is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventHandler();
        // The player manager is stopped and released only when a player view is in this activity's
        // hierarchy.
        View playerView = findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        if (playerView != null) {
            VideoPlayerManager.getInstance().stop();
            VideoPlayerManager.getInstance().release();
        }
        hideAfx();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Forwards keys to the video fragment, swallowing any exception, and always leaves the
        // final result to the base class.
        try {
            if (vedioFragment != null) {
                vedioFragment.onKeyDown(keyCode, event);
            }
        } catch (Exception e) {

        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player only when its view is present; onResume does not restart it.
        View playerView = findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        if (playerView != null) {
            VideoPlayerManager.getInstance().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setChangeViewVisiable(boolean isVisiable) {
        if (isVisiable && afxVideo != null && afxVideo.isPlaying()) {
            afxVideo.setVisibility(View.VISIBLE);
        } else if (changedView != null) {
            changedView.setVisibility(isVisiable ? View.VISIBLE : View.INVISIBLE);
        }
        if (changedRel != null) {
            changedRel.setVisibility(isVisiable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void setPicTextPlayMode(String routerValue) {
        if ("auto".equals(routerValue)) {
            autoTv.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_28_000000); // 选中的
            manualTv.setBackgroundResource(0);
        } else {
            autoTv.setBackgroundResource(0);
            manualTv.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_28_000000); // 选中的
        }
    }


    @Override
    public void setPicTextPlayModeBtnVisible(boolean isVisiable) {
        // 仅图文模式下显示
        if (picTextModeLayout != null) {
            // Visible only when requested and in picture mode, so video mode always hides the
            // controls.
            picTextModeLayout.setVisibility(isVisiable && playMode == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setShareVisiable(boolean isVisiable) {
        if (shareView != null) {
            shareView.setVisibility(isVisiable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void showOrHideTopBg(boolean isShow) {
        if (isShow) {
            topOperateView.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_pic_operate_top_bg);
        } else {
            topOperateView.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.color.transparent);
        }
    }

    @Override
    public void showPlayEndView(int position, StateListener stateListener) {
        if (playEndContainer == null) {
            return;
        }
        playEndContainer.setVisibility(View.VISIBLE);
        playEndContainer.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.layout_pb_video_free, playEndContainer);
        StoryMediaPlayEndedShareView shareView = playEndContainer.findViewById(R.id.share_view);
        if (TextUtils.isEmpty(picBookId)) {
            TextView shareTitleTv = playEndContainer.findViewById(R.id.share_title_tv_left);
            TextView shareTitleTvRight = playEndContainer.findViewById(R.id.share_title_right);
            TextView shareTitleTv1 = playEndContainer.findViewById(R.id.share_title_tv);
            View spaceView = playEndContainer.findViewById(R.id.center_help_pb);
            View reShareVideo = playEndContainer.findViewById(R.id.pb_replay);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) reShareVideo.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            reShareVideo.setLayoutParams(layoutParams);
            shareTitleTv.setVisibility(View.GONE);
            shareTitleTvRight.setVisibility(View.GONE);
            shareTitleTv1.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
            shareView.setVisibility(View.GONE);
        } else {
            shareView.initShareInfo(picBookId, videoUrl, isCase);
        }
        showOrHideTopBg(false);
        if (guideWindow != null && guideWindow.isWindowShow()) {
            guideWindow.dismiss();
        }
        View shareVideo = playEndContainer.findViewById(R.id.pb_replay);
        // Replay removes the overlay and lets the listener cancel the ended state.
        shareVideo.setOnClickListener(v -> {
            playEndContainer.removeAllViews();
            playEndContainer.setVisibility(View.GONE);
            if (stateListener != null) {
                stateListener.onCancel();
            }
        });
    }

    @Override
    public void showTopBar() {
        prepareTopAnimators();
        if (slideDownAnimator != null) {
            slideDownAnimator.start();
        }
    }
}
