/*
 * Runs a video playback screen for one document. It reads docId, shareToken and from out of the
 * Intent and builds a StoryMediaSharePresenter that requests preview data; the results return
 * through the JalviLixView callbacks, which pass the video to a CpVedioFragment and set up
 * background music, the share button and the top bar. Event types registered in initViews and
 * removed in onDestroy drive retries, closing, the polling page, and pausing or resuming playback.
 * Shared state lives in the ReaderCache singleton: canShow is set while the polling page is open
 * and blocks edit, save and a second polling launch until finish, endVideoPolling or
 * DelayedResumeTask clears it, while defaultShow records whether playback is shown. Music choice
 * goes through a CpPlayWelvoNixDialog whose WelvoNixListener writes bgmData and bgmChanged, and
 * saveBgmOnDismiss submits the change when the dialog closes.
 */
package com.baidu.chengpian.h5module.jalvilix;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.jalvilix.audio.CpMediaPlayManager;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;
import com.baidu.chengpian.h5module.jalvilix.dialog.CpPlayWelvoNixDialog;
import com.baidu.chengpian.h5module.jalvilix.fragment.CpVedioFragment;
import com.baidu.chengpian.h5module.jalvilix.player.RealVideoPlayer;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpVideoLoadingView;
import com.baidu.chengpian.uniformcomponent.ui.widget.FullScreenLoading;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import reader.prefs.ReaderCache;
import app.jalvilix.callback.JalviLixView;
import app.community.DocActivity;
import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;
import app.config3.ApiConfig;
import app.tab2.StateListener;
import player2.VideoPlayerManager;
import stats2.ProtocolManager;
import app.account.ServiceRegistry;
import audio.playback.StoryMediaSharePresenter;
import app.statusbar.StatusBarHelper;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import java.util.List;

public class CpPlayActivity extends BaseFragmentActivity implements JalviLixView,
        View.OnClickListener, DocActivity {
    /**
     * The two values shareStyle can take; a share click compares against them to choose between
     * the share board and the direct shareStoryMedia path.
     */
    public static final String SHARE_BTN_STYLE_DEFAULT = "all";
    public static final String SHARE_BTN_STYLE_WX = "weixin";
    /**
     * Message codes for uiHandler, handled in PlayMessageHandler: MSG_START_ANIM switches the
     * share button to the WX style and starts its animation, and MSG_CANCEL_ANIM resets the
     * animation.
     */
    public static final int MSG_START_ANIM = 111;
    public static final int MSG_CANCEL_ANIM = 222;

    // 数据成员
    // --------------------------------------------------------
    // 分享相关
    public CpPlayWelvoNixDialog welvoNixDialog;
    public StoryMediaSharePresenter presenter;

    // 控件相关
    public View topBarView; // 顶部toolbar容器
    public View statusBarView; // 状态栏占位view
    public CpVedioFragment videoFragment;
    // 播放结束view 容器
    public FrameLayout playEndContainer;
    public ImageView shareButton;
    public RelativeLayout emptyContainer; // 默认页容器
    // 默认页
    public FullScreenLoading loadingView;// 加载中页面

    public CpImgVideoBean.JalviLixData playerData;// 播放页主数据
    public CpImgVideoBean.BgmData bgmData;

    // 音乐相关控件
    public View bgmTitleView; // 音乐title容器
    public TextView bgmTextView;
    public LottieAnimationView bgmPlayIcon;
    public View bgmCloseButton;
    public ImageView welvoNixIcon;
    public LinearLayout bgmTitleLayout;

    // 音乐相关标识
    public boolean bgmChanged;

    // --------------------------------------------------------
    // 传入参数相关
    public String shareToken;
    public String docId;
    public String fromSource;
    /**
     * Starts as the default style. PlayMessageHandler switches it to the WX style when the guide
     * animation starts, and a share click in WX style sets it back.
     */
    public String shareStyle = "all";
    public ObjectAnimator showTopBarAnimator;
    public ObjectAnimator hideTopBarAnimator;
    /**
     * Delay in ms before setJalviLixData's MSG_START_ANIM is delivered. getExtraData replaces the
     * 2000 default with WKConfig.tagCode when that is positive.
     */
    public int pollIntervalMs = 2000;
    /**
     * Passed to presenter.canShowWeixinGuide. getExtraData always overwrites the default 3 with
     * WKConfig.uiMode.
     */
    public int retryCount = 3;
    /**
     * How long the WX guide animation runs: PlayMessageHandler queues MSG_CANCEL_ANIM this many ms
     * after starting it, 5000 by default.
     */
    public int replayDelayMs = 5000;

    /**
     * Kept in a field so the same object is registered in registerEventHandlers and removed in
     * unregisterEventHandlers.
     */
    public EventHandler eventHandler = this::handleEvent;
    /**
     * Bound to the main looper, so the share-button animation messages run on the UI thread.
     */
    public Handler uiHandler = new PlayMessageHandler(this, Looper.getMainLooper());
    public boolean showShareButton = true;
    public View backButton;

    /**
     * Shared by every music dialog this activity opens; it writes bgmData and bgmChanged back onto
     * this activity.
     */
    public WelvoNixListener welvoNixListener = new WelvoNixListener(this);

    public CpPlayActivity() {

    }

    @Override
    public CpImgVideoBean.JalviLixData getJalviLixData() {
        return playerData;
    }

    /**
     * Replaces whatever emptyContainer holds, whether a loading view or an older error view, with
     * a dark NetworkErrorView that fills it. Tapping it retries through onRetryClick.
     */
    @Override
    public void showErrorView() {
        emptyContainer.setVisibility(View.VISIBLE);
        NetworkErrorView errorView = new NetworkErrorView(this);
        errorView.setDarkMode();
        ViewGroup.LayoutParams lp =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        emptyContainer.removeAllViews();
        emptyContainer.addView(errorView, lp);
        errorView.setOnClickListener(v -> onRetryClick(errorView, v));
    }

    /**
     * 缺省页点击重试
     */
    public final void onRetryClick(NetworkErrorView errorView, View view) {
        // Reloads only when the network is back. Otherwise the error view stays visible and the
        // user can tap again.
        if (NetworkUtils2.isNetworkAvailable(this)) {
            emptyContainer.removeAllViews();
            emptyContainer.setVisibility(View.GONE);
            presenter.loadPreviewData(docId, shareToken);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingView() {
        // Uses the same emptyContainer as the error view, so showing the loading view discards any
        // error view, and the other way round.
        CpVideoLoadingView cpVideoLoadingView = new CpVideoLoadingView(this);
        emptyContainer.removeAllViews();
        emptyContainer.addView(cpVideoLoadingView);
        emptyContainer.setVisibility(View.VISIBLE);
        cpVideoLoadingView.startLoading();
    }

    @Override
    public void showLoadingView(boolean isViewShow, String message) {
        // This overload drives the separate full-screen loadingView rather than emptyContainer.
        // The message is applied only when showing.
        if (isViewShow) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setMessage(message);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so it can be posted through TaskExecutor2 as a method reference that captures no
     * activity instance.
     */
    public static void pauseBgmMusic() {
        // 暂停音乐
        CpMediaPlayManager.getInstance().pause();
    }

    public static void stopBgmMusic() {
        CpMediaPlayManager.getInstance().pause();
    }

    /**
     * Dispatches on the type codes registered in registerEventHandlers. Null events are ignored,
     * and other types fall through with no action.
     */
    private void handleEvent(Event event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 1000) {
            // 开始查询
            reNetTry();
        } else if (event.getType() == 1001) {
            finish();
        } else if (event.getType() == 1008) {
            // Type 1008 is expected to carry the task id as a String in its data.
            String taskId = (String) event.getData();
            startVideoPolling(taskId);
            // startVideoPolling opens the polling page only while canShow is false.
            // resumeVideoIfActive then resumes playback only if ReaderCache reports the page as
            // visible.
            resumeVideoIfActive();
        } else if (event.getType() == 1009) {
            // 查询结束之后 重新播放视频
            endVideoPolling();
        } else if (event.getType() == 92) {
            onPlaybackShown();
        } else if (event.getType() == 284) {
            onPlaybackHidden();
        } else if (event.getType() == 293) {
            // Type 293 carries an int position; -1 is treated as no selection and ignored.
            int position = (int) event.getData();
            if (position != -1) {
                // 选中之后  判断当前播的是不是视频
                View realPlayView = findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
                // 是视频 且原版可见 且是当前视频 ；重播
                if (ReaderCache.getInstance().defaultShow && realPlayView instanceof RealVideoPlayer) {
                    if (!((RealVideoPlayer) realPlayView).replayVideo()) {
                        resumeOrReplayVideo();
                    }
                }
            }
        }
    }

    /**
     * Runs when polling ends. It clears canShow so edit, save and polling are allowed again, flags
     * the fragment to refresh the video info and replay, then reloads preview data, or shows the
     * error view when offline.
     */
    private void endVideoPolling() {
        ReaderCache.getInstance().canShow = false;
        // 重新安排播放
        videoFragment.mIsUpdateVideoInfoAndReplay = true;
        //重新获取数据 重新播放
        if (NetworkUtils2.isNetworkAvailable(this)) {
            presenter.loadPreviewData(docId, shareToken);
        } else {
            // 显示缺省页
            showErrorView();
        }
    }

    /**
     * The player manager is paused only if the real player view exists in the layout. The music is
     * paused on TaskExecutor2 in every case.
     */
    private void pauseRealPlayer() {
        View realPlayer = findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        if (realPlayer != null) {
            VideoPlayerManager.getInstance().pause();
        }
        // 暂停配乐
        TaskExecutor2.post(CpPlayActivity::pauseBgmMusic);
    }

    /**
     * A finished video is replayed through the fragment's scheduled task, and a paused one is
     * resumed with playOrPause. Any other state is left alone, and nothing happens without the
     * real player view.
     */
    private void resumeOrReplayVideo() {
        View realPlayer = findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        if (realPlayer != null) {
            if (VideoPlayerManager.getInstance().isPlayFinished()) {
                // 已经播放完成 重播
                if (videoFragment != null) {
                    videoFragment.scheduleReplayVideoTask();
                }

            } else if (VideoPlayerManager.getInstance().isPausing()) {
                // 暂停了  继续播放
                VideoPlayerManager.getInstance().playOrPause();
            }
        }
    }

    /**
     * Keep this list in step with unregisterEventHandlers, so that onDestroy detaches every type
     * registered here.
     */
    private void registerEventHandlers() {
        EventDispatcher.getInstance().addEventHandler(1000, eventHandler);
        EventDispatcher.getInstance().addEventHandler(1001, eventHandler);
        EventDispatcher.getInstance().addEventHandler(1008, eventHandler);
        EventDispatcher.getInstance().addEventHandler(1009, eventHandler);
        EventDispatcher.getInstance().addEventHandler(92, eventHandler);
        EventDispatcher.getInstance().addEventHandler(284, eventHandler);
        EventDispatcher.getInstance().addEventHandler(293, eventHandler);

    }

    private void unregisterEventHandlers() {
        EventDispatcher.getInstance().removeEventHandler(1000, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(1001, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(1008, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(1009, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(92, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(284, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(293, eventHandler);
    }

    /**
     * Entry point. It stops and releases the shared player, finishes any CpPlayActivity found on
     * the stack with no transition, then launches a new one with the three extras that
     * getExtraData reads back.
     */
    public static void start(Context context, String docId, String shareUuid, String fromSource) {
        // Exceptions from stop or release are swallowed so they cannot prevent the launch.
        try {
            // 先停止播放器
            VideoPlayerManager.getInstance().stop();
            VideoPlayerManager.getInstance().release();
        } catch (Exception e) {
        }
        // 关闭已存在的播放页
        Activity activity = ActivityStackManager.getInstance().findActivityByClass(CpPlayActivity.class);
        if (activity != null) {
            activity.finish();
            // 禁止activity转场动画
            activity.overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                    com.baidu.chengpian.uniformcomponent.R.anim.none);
        }

        // The keys must match those read in getExtraData. The shareUuid argument is stored under
        // "shareToken".
        Intent intent = new Intent(context, CpPlayActivity.class);
        intent.putExtra("docId", docId);
        intent.putExtra("shareToken", shareUuid);
        intent.putExtra("from", fromSource);
        // After the start, context is cast to Activity to apply the fade transition, so callers
        // must pass an Activity.
        context.startActivity(intent);
        // overridePendingTransition的两个参数分别是下一个Activity的进入动画资源和当前Activity的退出动画资源
        ((Activity) context).overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.fade_in,
                com.baidu.chengpian.uniformcomponent.R.anim.fade_out);
    }

    /**
     * 页面隐藏时暂停播放。
     */
    public final void onPlaybackHidden() {
        // Pauses, then clears defaultShow. This turns off the replay branch for event 293 and
        // makes DelayedResumeTask skip its reset until onPlaybackShown sets the flag again.
        pausePlayback();
        ReaderCache.getInstance().defaultShow = false;
    }

    /**
     * 页面显示时恢复播放。
     */
    public final void onPlaybackShown() {
        // 恢复播放逻辑
        ReaderCache.getInstance().defaultShow = true;
        // defaultShow is set first, so event 293 replays and DelayedResumeTask work again;
        // playback resumes only if ReaderCache reports the page as visible.
        resumeVideoIfActive();
    }

    /**
     * 可见时继续或重播视频。
     */
    public final void resumeVideoIfActive() {
        // 判断是否是可见 播放
        if (ReaderCache.getInstance().isVisible()) {
            // Triggers both the real player (resume or replay) and the fragment's playVideo.
            // playVideo runs whether or not the real player view exists.
            resumeOrReplayVideo();
            if (videoFragment != null) {
                videoFragment.playVideo();
            }
        }
    }

    /**
     * 延迟检查页面状态，必要时重置轮询标识。
     */
    public final void scheduleResumeCheck() {
        // After 500 ms, DelayedResumeTask clears canShow, but only if defaultShow is set and this
        // activity is then the top valid activity.
        TaskExecutor2.postDelayed(new DelayedResumeTask(this), 500L);
    }

    /**
     * 配乐选择框时消失时调用
     * @param dialogInterface
     */
    public final void saveBgmOnDismiss(DialogInterface dialogInterface) {
        // 可能进行配乐相关的保存
        if (presenter != null && bgmData != null && bgmChanged) {
            // 仅当配乐改变时才需要提交到服务器
            LogUtils2.log("图文成片--发起保存bgm请求-id=" + bgmData.bgmId);
            // Submits the bgmId only when the dialog changed the music. bgmChanged is reset to
            // false each time the dialog opens and is set by WelvoNixListener.
            presenter.loadShareData(docId, bgmData.bgmId);
        }
    }

    @Override
    public boolean isAudioClosed() {
        // No music is selected whenever bgmData is null. setBgmSelected(false), used by the close
        // button, clears it.
        return bgmData == null;
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void hideTopBar() {
        // animateTopBar creates both animators on first use and ends any running one, so this hide
        // never runs alongside a show.
        animateTopBar();
        if (hideTopBarAnimator != null) {
            hideTopBarAnimator.start(); // 启动动画
        }
    }

    /**
     * 显示topALL 带动画
     */
    @Override
    public void showTopBar() {
        animateTopBar();
        if (showTopBarAnimator != null) {
            showTopBarAnimator.start(); // 启动动画
        }
    }
    // -----------------------------------------------------------------------------
    // JalviLixView callback接口
    // -----------------------------------------------------------------------------

    @Override
    public void onlyPreviewPlay(CpImgVideoBean.CpVideoData videoData) {
        // 非日常流程 分享流程
        showShareButton = false;
        // Preview playback from a share leaves showShareButton false, so onConfigurationChanged
        // does not bring the share button back on return to portrait.
        playVideoData(videoData);
    }

    @Override
    public void audoEdit(CpImgVideoBean.EditData editData) {
        // With a loaded video, it plays that video and opens the polling page for the edit task.
        // Otherwise it opens the host polling link built from the task and doc ids and closes this
        // activity.
        if (playerData != null && playerData.videoData != null) {
            // 播放视频
            ownerPlay(playerData.videoData);
            startVideoPolling(editData.taskId);
        } else {
            // 跳转到列表页再进来
            String taskId = editData.taskId;
            String docId = editData.docId;
            String url = "bdchengpian://chengpian/operation?type=5&openType=1&isback=false&forbidGusture=false" +
                    "&is_show_na_loading=false&naviHidden=false&naviClear=4&openurl="
                    + ApiConfig.ApiEndpoints.appcpHost + "naflowerv3/browse/" +
                    "picturestovideopolling?taskId=" + taskId + "&docId=" + docId;

            ProtocolManager.getInstance().getHostProvider().openUrl(this, url);
            overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.fade_in_cp,
                    com.baidu.chengpian.uniformcomponent.R.anim.fade_out_cp);

            // finish also clears canShow through the override below.
            finish();
        }
    }

    @Override
    public void shareToSq(CpImgVideoBean.CpVideoData videoData, String shareTitle) {
        // A null title becomes empty, so the share text never contains "null". Image and play URLs
        // are percent-encoded with Uri.encode because they are embedded as query values.
        if (shareTitle == null) {
            shareTitle = "";
        }
        String imageUrl = "";
        if (!TextUtils.isEmpty(videoData.mFirstImgUrl)) {
            imageUrl = Uri.encode(videoData.mFirstImgUrl);
        }
        String playUrl = "";
        if (!TextUtils.isEmpty(videoData.videoWithBgmUrl)) {
            playUrl = Uri.encode(videoData.videoWithBgmUrl);
        }
        String content = "快来看看我的作品——《" + shareTitle + "》";

        String url = "bdchengpian://chengpian/operation?type=1005&momentType=2&content=" + content +
                "&imageUrl=" + imageUrl + "&playUrl=" + playUrl +
                "&isSuplanscape=" + (videoData.isSupportLanscape ? 1 : 0) +
                "&docId=" + videoData.docId;
        ServiceRegistry.getInstance().getShelfManager().openUrl(this, url);
    }

    /**
     * Editing is skipped on a quick double tap, before data has loaded, and while canShow marks
     * the polling page as open.
     */
    @Override
    public void cpEdit() {
        // 防止快速重复点击
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        if (playerData == null) {
            return;
        }

        if (ReaderCache.getInstance().canShow) {
            return;
        }

        BdStatisticsService.getInstance().sendEvent(
                "10020",
                "act_id", "10020",
                "docId", docId
        );
        // 跳转到图文编辑
        String docId = playerData.docId;
        // Uses playerData.docId, which setJalviLixData has already copied into the docId field.
        String url = "bdchengpian://chengpian/operation?type=5&openType=1&isback=false&forbidGusture=false&naviClear=4&" +
                "openurl=" + ApiConfig.ApiEndpoints.appcpHost + "naflowerv3/browse/picturestovideoeditor?docId=" + docId + "&isSanPage=1";
        ProtocolManager.getInstance().getHostProvider().openUrl(this, url);
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.none);
    }

    /**
     * Same guards as cpEdit, plus videoData must exist. An empty tplId or oriPageNum is passed as
     * an empty string, and the music name is passed only when music is selected.
     */
    @Override
    public void cpSave() {
        // 防止快速重复点击
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (playerData == null || playerData.videoData == null) {
            return;
        }
        if (ReaderCache.getInstance().canShow) {
            return;
        }
        if (presenter != null) {
            String tplId = "";
            if (!TextUtils.isEmpty(playerData.videoData.tplId)) {
                tplId = playerData.videoData.tplId;
            }
            String oriPageNum = "";
            if (!TextUtils.isEmpty(playerData.videoData.oriPageNum)) {
                oriPageNum = playerData.videoData.oriPageNum;
            }
            presenter.showShareBoard(this, tplId, oriPageNum, bgmData != null ? bgmData.bgmName : "");
        }

        BdStatisticsService.getInstance().sendEvent(
                "10021",
                "act_id", "10021",
                "docId", docId
        );
    }

    /**
     * Also reached through event type 1000.
     */
    @Override
    public void reNetTry() {
        // 重新获取数据
        loadPlayerData();
    }

    @Override
    public String getDocId() {
        return docId;
    }

    @Override
    public void ownerPlay(CpImgVideoBean.CpVideoData videoData) {
        // Owner playback turns the share button back on and sets showShareButton, so rotating back
        // to portrait keeps the button visible. The statistics event records the current
        // shareStyle as default or weixin.
        showShareButton = true;
        if (shareButton != null) {
            shareButton.setVisibility(View.VISIBLE);
        }
        playVideoData(videoData);

        BdStatisticsService.getInstance().sendEvent(
                "10037",
                "act_id", "10037",
                "style", "all".equals(shareStyle) ? "default" : "weixin",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "tplId", !TextUtils.isEmpty(videoData.tplId) ? videoData.tplId : "",
                "oriPageNum", !TextUtils.isEmpty(videoData.oriPageNum) ? videoData.oriPageNum : "",
                "bgmName", bgmData != null ? bgmData.bgmName : ""
        );
    }

    public final void onPlayEndBackClick(View view) {
        finish();
    }

    /**
     * When offline, the replay is refused with a toast and the end view stays. Otherwise the top
     * gradient returns, stateListener.onCancel is called, and the end view is cleared and hidden.
     */
    public final void replayPlayEnd(final StateListener stateListener, View replayView) {
        // 重播事件上报
        BdStatisticsService.getInstance().sendEvent(
                "8632",
                "act_id", "8632"
        );
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            WenkuToast.showLong("网络异常，恢复网络后正常播放");
            return;
        }
        showOrHideTopBg(true);
        if (stateListener != null) {
            stateListener.onCancel();
        }

        if (playEndContainer != null) {
            playEndContainer.removeAllViews();
            playEndContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void startVideoPolling(String taskId) {
        // canShow works as a latch. It is set here before the polling page opens, so repeated 1008
        // events or audoEdit calls open that page only once, and finish, endVideoPolling or
        // DelayedResumeTask clears it. Nothing happens without playerData carrying a docId.
        if (playerData != null && playerData.docId != null && !ReaderCache.getInstance().canShow) {
            ReaderCache.getInstance().canShow = true;
            // 打开图文视频查看页  轮询视频状态
            String url = "bdchengpian://chengpian/operation?type=5&openType=4&naviClear=3&naviHidden=false&" +
                    "openurl=" + ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/picturestovideopollingnew?docId=" + playerData.docId + "&taskId=" + taskId;
            ProtocolManager.getInstance().getHostProvider().openUrl(this, url);
            overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                    com.baidu.chengpian.uniformcomponent.R.anim.none);
        }
    }

    @Override
    public void showPlayEndView(int videoDuration, final StateListener stateListener) {
        if (playEndContainer == null) {
            return;
        }
        playEndContainer.setVisibility(View.VISIBLE);
        // The end layout is inflated fresh after clearing the container, so repeated calls do not
        // stack copies.
        playEndContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.layout_cp_video_free, playEndContainer);

        showOrHideTopBg(false);
        // Orientation is read from the application resources. In landscape, onConfigurationChanged
        // hides the top bar with its back button, so this end-view back button is wired to finish
        // the activity.
        if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View cp_pay_end_back = playEndContainer.findViewById(R.id.cp_play_end_iv_back);
            cp_pay_end_back.setVisibility(View.VISIBLE);
            cp_pay_end_back.setOnClickListener(this::onPlayEndBackClick);
        }
        //重播按钮点击事件
        View replayButton = playEndContainer.findViewById(R.id.pb_replay);
        replayButton.setOnClickListener(v -> replayPlayEnd(stateListener, v));
    }

    @Override
    public void setJalviLixData(CpImgVideoBean.JalviLixData jalviLixData) {
        this.playerData = jalviLixData;
        if (presenter != null && playerData != null) {
            // The assignment inside the argument overwrites the docId field with the loaded data's
            // docId before the upload, so later saves and statistics use it.
            presenter.uploadShareImage(this.docId = playerData.docId);
        }
        // When the presenter allows the guide, the WX animation starts after pollIntervalMs; for
        // example, tagCode 3000 delays it by 3000 ms.
        if (presenter != null && presenter.canShowWeixinGuide(retryCount)) {
            // 开始显示微信按钮状态
            uiHandler.sendEmptyMessageDelayed(MSG_START_ANIM, pollIntervalMs);
        }
        // isOwner == 1 marks the creator, who gets the music title and a preview image upload;
        // anyone else gets no music controls.
        if (jalviLixData.isOwner == 1) {
            // 创建者 上传预览图 显示音乐控件
            setBgmTitleVisibility(View.VISIBLE);
            if (presenter != null) {
                presenter.uploadPreviewImage(docId);
            }
        } else {
            setBgmTitleVisibility(View.GONE);
        }
    }

    /**
     * Keeps the Lottie icon in step with the title: it plays while visible and is cancelled
     * otherwise.
     */
    public final void setBgmTitleVisibility(int visibility) {
        bgmTitleView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            bgmPlayIcon.playAnimation();
        } else {
            bgmPlayIcon.cancelAnimation();
        }
    }

    /**
     * Selected shows the close button and the playing icon in place of the select icon. Deselected
     * pauses the music off the UI thread, resets the label to the prompt, clears bgmData and swaps
     * the icons back.
     */
    public final void setBgmSelected(boolean isSelected) {
        if (isSelected) {
            // 音乐选中
            if (bgmCloseButton != null) {
                bgmCloseButton.setVisibility(View.VISIBLE);
            }
            if (bgmPlayIcon != null) {
                bgmPlayIcon.setVisibility(View.VISIBLE);
            }
            if (welvoNixIcon != null) {
                welvoNixIcon.setVisibility(View.GONE);
            }

            if (bgmTitleLayout != null) {
                bgmTitleLayout.setBackgroundResource(R.drawable.shape_cp_audio_left_title_bg);
            }
        } else {
            TaskExecutor2.post(CpPlayActivity::stopBgmMusic);
            if (bgmTextView != null) {
                bgmTextView.setText("选择音乐");
            }

            if (bgmTitleLayout != null) {
                bgmTitleLayout.setBackgroundResource(R.drawable.shape_cp_audio_title_bg);
            }
            if (bgmCloseButton != null) {
                bgmCloseButton.setVisibility(View.GONE);
                // The clearing sits inside the null check, so it depends on bgmCloseButton having
                // been found in initViews.
                bgmData = null; // 音乐关闭 需要重置数据
            }

            if (bgmPlayIcon != null) {
                bgmPlayIcon.setVisibility(View.GONE);
            }
            if (welvoNixIcon != null) {
                welvoNixIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public void playAudio(CpImgVideoBean.BgmData bgmData, boolean isInit) {
        // A null bgm or a bgmId of "0" means no music, the same id the close button submits.
        // Otherwise bgmData is replaced and played only once videoFragment exists, and the title
        // shows only when a name is present.
        if (bgmData == null || "0".equals(bgmData.bgmId)) {
            // bgmId = 0时 设置音乐未选中状态
            setBgmSelected(false);
            return;
        }
        if (videoFragment != null) {
            this.bgmData = bgmData; // 音乐数据改变
            videoFragment.playAudio(bgmData, isInit);
            setBgmSelected(true);
        }
        if (bgmTextView != null && !TextUtils.isEmpty(bgmData.bgmName)) {
            // 设置音乐文本
            bgmTextView.setText(bgmData.bgmName);
            setBgmTitleVisibility(View.VISIBLE);
        } else {
            setBgmTitleVisibility(View.GONE);
        }
    }

    /**
     * 导航栏背景色
     *
     * @param isShow
     */
    @Override
    public void showOrHideTopBg(boolean isShow) {
        // Gradient while playing or after a replay, transparent while the play-end view is up.
        if (isShow) {
            topBarView.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_pic_operate_top_bg);
        } else {
            topBarView.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.color.transparent);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.cp_play_layout;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        docId = intent.getStringExtra("docId");
        shareToken = intent.getStringExtra("shareToken");
        fromSource = intent.getStringExtra("from");

        // A positive tagCode replaces the animation delay; for example, 3000 gives 3000 ms instead
        // of 2000, while zero or a negative value keeps 2000.
        if (WKConfig.getInstance().tagCode > 0) {
            pollIntervalMs = WKConfig.getInstance().tagCode;
        }
        retryCount = WKConfig.getInstance().uiMode;
    }

    @Override
    public void onClick(View v) {
        // Routes the four views wired in initViews: back, share, music title and music close.
        int id = v.getId();
        if (id == R.id.cp_video_iv_back) {
            // 关闭 返回按钮
            finish();
            // 关闭事件上报
            BdStatisticsService.getInstance().sendEvent(
                    "10029",
                    "act_id", "10029",
                    "docId", docId
            );
        } else if (id == R.id.cp_video_iv_share) { // 分享
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }

            if (playerData == null || playerData.videoData == null) {
                return;
            }

            // 分享事件上报
            BdStatisticsService.getInstance().sendEvent(
                    "10038",
                    "act_id", "10038",
                    "style", "all".equals(shareStyle) ? "default" : "weixin",
                    "isVip", WKConfig.getInstance().isCpVip() ? 1 : 0,
                    "tplId", !TextUtils.isEmpty(playerData.videoData.tplId) ? playerData.videoData.tplId : "",
                    "oriPageNum", !TextUtils.isEmpty(playerData.videoData.oriPageNum) ? playerData.videoData.oriPageNum : "",
                    "bgmName", bgmData != null ? bgmData.bgmName : ""
            );
            // In WX style, a visibleCount of 1 shares directly through shareStoryMedia, and any
            // other value opens the share board. Either way the button returns to the default icon
            // and style, the animation is reset and a pending start message is removed.
            if (SHARE_BTN_STYLE_WX.equals(shareStyle)) {
                // 微信按钮 可以拉起分享面板了
                if (1 == WKConfig.getInstance().visibleCount) {
                    // 拉起微信好友
                    if (presenter != null) {
                        presenter.shareStoryMedia(this);
                    }
                    // 微信分享事件上报
                    BdStatisticsService.getInstance().sendEvent(
                            "10040",
                            "act_id", "10040",
                            "title", getResources().getString(R.string.story_media_share_wx),
                            "isVip", WKConfig.getInstance().isCpVip() ? 1 : 0,
                            "tplId", !TextUtils.isEmpty(playerData.videoData.tplId) ? playerData.videoData.tplId : "",
                            "oriPageNum", !TextUtils.isEmpty(playerData.videoData.oriPageNum) ? playerData.videoData.oriPageNum : "",
                            "bgmName", "bgmName", bgmData != null ? bgmData.bgmName : "",
                            "from", "rightButton"

                    );
                } else {
                    if (presenter != null) {
                        // 走平时的拉起逻辑
                        presenter.showShareBoard(this, !TextUtils.isEmpty(playerData.videoData.tplId) ? playerData.videoData.tplId : "",
                                !TextUtils.isEmpty(playerData.videoData.oriPageNum) ? playerData.videoData.oriPageNum : "",
                                bgmData != null ? bgmData.bgmName : "");
                    }
                }
                shareButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.cp_video_share_icon);
                shareStyle = SHARE_BTN_STYLE_DEFAULT;
                uiHandler.sendEmptyMessage(MSG_CANCEL_ANIM);
                uiHandler.removeMessages(MSG_START_ANIM);
            } else if (SHARE_BTN_STYLE_DEFAULT.equals(shareStyle)) {
                // 默认按钮 拉起选择图标
                if (presenter != null) {
                    presenter.showShareBoard(this, !TextUtils.isEmpty(playerData.videoData.tplId) ? playerData.videoData.tplId : "",
                            !TextUtils.isEmpty(playerData.videoData.oriPageNum) ? playerData.videoData.oriPageNum : "",
                            bgmData != null ? bgmData.bgmName : "");
                }
            }
        } else if (id == R.id.ll_bgm_title) { // 音乐选择点击事件
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }

            BdStatisticsService.getInstance().sendEvent(
                    "10016",
                    "act_id", "10016",
                    "type", "1",
                    "docId", docId
            );
            if (playerData == null || playerData.videoData == null) {
                return;
            }


            // The music dialog needs a non-empty bgmList from the loaded video data.
            List<CpImgVideoBean.BgmData> list = playerData.videoData.bgmList;
            if (list == null || list.isEmpty()) {
                return;
            }
            // 选择音乐按钮
            if (bgmData != null) {
                // Marks only the entry whose bgmId matches the current selection as playing, so
                // the dialog opens with it highlighted. With no selection, every entry is cleared;
                // null entries are skipped.
                for (CpImgVideoBean.BgmData bgm : list) {
                    if (bgm == null) {
                        continue;
                    }
                    if (bgm.bgmId.equals(bgmData.bgmId)) {
                        bgm.isPlaying = true;
                    } else {
                        bgm.isPlaying = false;
                    }
                }
            } else {
                for (CpImgVideoBean.BgmData bgm : list) {
                    if (bgm == null) {
                        continue;
                    }
                    bgm.isPlaying = false;
                }
            }
            // WelvoNixListener may set this flag, and saveBgmOnDismiss reads it.
            bgmChanged = false; // 拉起选择框 假定音乐没有改变
            if (welvoNixDialog != null) {
                if (welvoNixDialog.isShowing()) 
                    // 如果已经在显示了
                    welvoNixDialog.dismiss();
            }
            // 创建并显示选择框
            welvoNixDialog = new CpPlayWelvoNixDialog(this, docId, list, welvoNixListener);
            welvoNixDialog.showDialog();
            // The dismiss listener is attached after showDialog. saveBgmOnDismiss then submits
            // only if WelvoNixListener flagged a change.
            welvoNixDialog.setOnDismissListener(this::saveBgmOnDismiss);
        } else if (id == R.id.bgm_close_btn) { // 音乐关闭点击事件
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }

            // 关闭音乐 重置状态
            setBgmSelected(false); // 会置空bgmData

            // 音乐关闭
            if (presenter != null) {
                LogUtils2.log("-图文成片-发起保存bgm请求--id=0");
                // "0" is the no-music id, which playAudio also treats as deselection.
                presenter.loadShareData(docId, "0");
            }

            BdStatisticsService.getInstance().sendEvent(
                    "10016",
                    "act_id", "10016",
                    "type", "2",
                    "docId", docId
            );
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Events are registered and the fragment is created before any view lookup.
        // initVideoFragment also assigns topBarView.
        registerEventHandlers();
        initVideoFragment();

        // 获取播放结束view
        playEndContainer = findViewById(R.id.cp_playend_rel);//播放结束rel
        // 返回按钮
        backButton = findViewById(R.id.cp_video_iv_back);
        shareButton = findViewById(R.id.cp_video_iv_share);
        emptyContainer = findViewById(R.id.view_cp_empty);
        bgmTitleView = findViewById(R.id.bgm_title_rel);
        bgmTitleLayout = findViewById(R.id.ll_bgm_title);

        // 音乐动画控件
        bgmPlayIcon = (LottieAnimationView) findViewById(R.id.bgm_play_icon);
        // A looping animation loaded from assets; setBgmTitleVisibility starts and cancels it.
        bgmPlayIcon.setAnimation("lottie/cp_bgm_playing.json");
        bgmPlayIcon.loop(true);

        // 音乐选择icon
        welvoNixIcon = findViewById(R.id.bgm_select_icon);


        bgmTextView = findViewById(R.id.bgm_text_left);
        bgmCloseButton = findViewById(R.id.bgm_close_btn);


        loadingView = findViewById(R.id.view_full_loading);
        loadingView.setCloseBtnVisibility(View.GONE);// 隐藏关闭
        statusBarView = findViewById(R.id.view_status_bar);
        // 修改状态栏高度
        setStatusBarViewHeight(statusBarView);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        bgmTitleLayout.setOnClickListener(this);
        bgmCloseButton.setOnClickListener(this);

        // 初始化presenter
        presenter = new StoryMediaSharePresenter(this, docId);
        // The presenter is built from docId, which getExtraData filled, before loadPlayerData,
        // because that method calls presenter.loadPreviewData when online.
        loadPlayerData();

        presenter.clearShareInfo();

        StatusBarHelper.setImmersiveMode(getWindow());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the whole top bar. Portrait shows it and restores the share button only
        // while showShareButton is true.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            if (topBarView != null) {
                topBarView.setVisibility(View.GONE);
            }

        } else {
            if (topBarView != null) {
                topBarView.setVisibility(View.VISIBLE);
            }
            if (shareButton != null && showShareButton) {
                shareButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initVideoFragment() {
        // replace puts a new CpVedioFragment into cp_container with this activity as its callback.
        // topBarView is looked up here for animateTopBar, showOrHideTopBg and playVideoData.
        topBarView = findViewById(R.id.rl_top_operate_cp);
        videoFragment = new CpVedioFragment();
        videoFragment.setCallBack(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.cp_container, videoFragment)
                .commit();
    }

    /**
     * Animators are created once, from the bar height at the first call. For example, a 120 px bar
     * hides from translationY 0 to -120 and shows from -120 to 0.
     */
    private void animateTopBar() {
        // 获取顶部栏的高度
        float topBarHeight = topBarView.getHeight();

        // 创建从0到 -topBarHeight的动画（隐藏） 从 -topBarHeight 到 0 的动画（显示）
        if (showTopBarAnimator == null) {
            showTopBarAnimator = ObjectAnimator.ofFloat(topBarView, "translationY", -topBarHeight, 0);
        }
        if (hideTopBarAnimator == null) {
            hideTopBarAnimator = ObjectAnimator.ofFloat(topBarView, "translationY", 0, -topBarHeight);
        }
        // 停止当前动画
        if (showTopBarAnimator != null && showTopBarAnimator.isRunning()) {
            // end jumps a running animator to its final value, so the next start begins from a
            // settled position.
            showTopBarAnimator.end();
        }
        if (hideTopBarAnimator != null && hideTopBarAnimator.isRunning()) {
            hideTopBarAnimator.end();
        }
    }


    private void loadPlayerData() {
        // Returns quietly until initViews has found emptyContainer. Offline shows the error view;
        // online hides emptyContainer and requests preview data.
        if (emptyContainer == null) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            // 显示缺省页
            showErrorView();
        } else {
            emptyContainer.setVisibility(View.GONE);
            // 加载数据
            presenter.loadPreviewData(docId, shareToken);
        }
    }

    public final void playVideoData(CpImgVideoBean.CpVideoData videoData) {
        // 清除缺省页
        if (emptyContainer != null) {
            emptyContainer.removeAllViews();
        }
        // Skipped once the activity is finishing or destroyed. Otherwise the video is tagged with
        // fromSource, handed to the fragment, and its default music starts as an initial play.
        if (!isFinishing() && !isDestroyed()) {
            if (videoFragment != null && videoData != null) {
                videoData.isOnlyNaFrom = fromSource;
                videoFragment.ownerPlay(videoData);
                playAudio(videoData.defaultBgm, true);
            }

            // 此时显示渐变topBar
            if (topBarView != null) {
                // 渐变背景
                topBarView.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_pic_operate_top_bg);
            }
        }
    }

    // --------------------------------------------------------
    // 其他
    @Override
    public void finish() {
        super.finish();
        // Every finish path, including back and close, clears canShow, so a leftover polling flag
        // does not block edit or save on the next launch.
        ReaderCache.getInstance().canShow = false;
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first closes a visible play-end view and finishes. Otherwise the
        // fragment handles back and the activity stays open.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            if (playEndContainer != null && playEndContainer.getVisibility() == View.VISIBLE) {
                playEndContainer.removeAllViews();
                playEndContainer.setVisibility(View.GONE);
                finish();
                return;
            }
            if (videoFragment != null) {
                videoFragment.onBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees every key first, but its result is ignored and its exceptions are
        // swallowed; the default handling always runs afterwards.
        try {
            if (videoFragment != null) {
                videoFragment.onKeyDown(keyCode, event);
            }
        } catch (Exception e) {

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is locked before super.onCreate when IntentUtils2.isNotAndroid8 holds.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On API 28 and above, content may extend into short-edge display cutouts. The
        // keep-screen-on flag stops the display sleeping during playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        // forceShow is set first. The delayed task may then clear canShow, and playback resumes at
        // once only if ReaderCache reports the page as visible.
        ReaderCache.getInstance().forceShow = true;
        scheduleResumeCheck();
        if (ReaderCache.getInstance().isVisible()) {
            resumeOrReplayVideo();
        }
    }

    @Override
    public void onPause() {
        // forceShow is cleared first; the real player and the music are then paused only if
        // ReaderCache no longer reports the page as visible.
        ReaderCache.getInstance().forceShow = false;
        super.onPause();
        if (!ReaderCache.getInstance().isVisible()) {
            pauseRealPlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the event handlers so dispatched events stop reaching this activity.
        unregisterEventHandlers();
        // 停止播放
        View realPlayerView = findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);

        // The shared player is stopped and released only if the real player view was created, and
        // the looping Lottie animation is cancelled.
        if (realPlayerView != null) {
            // 播放过原视频
            VideoPlayerManager.getInstance().stop();
            VideoPlayerManager.getInstance().release();
        }
        // 停止动画 释放上下文引用
        if (bgmPlayIcon != null) {
            bgmPlayIcon.cancelAnimation();
        }

    }

    /**
     * Pauses the fragment's video, the real player and the music, but only while ReaderCache
     * reports the page as visible.
     */
    public final void pausePlayback() {
        // 只有视频页可见时才处理视频
        if (ReaderCache.getInstance().isVisible()) {
            // 暂停图文播放器和视频播放器
            if (videoFragment != null) {
                videoFragment.pauseVideo();
            }
            pauseRealPlayer();
        }
    }


}
