/*
 * Fragment that plays a single video, starts playback only on Wi-Fi or after the user allows
 * cellular playback, and reports play statistics. setDataAndPlay builds videoInfo from the
 * incoming bean, and playback is requested when onLazyInitView runs or when onVisiable finds the
 * fragment loaded; both post replay, which calls play. play shows an error view when there is no
 * play URL and a no-Wi-Fi prompt in topContainer when cellular playback is not allowed; otherwise
 * it registers playWatchListener and hands videoInfo to videoContainer. PlaybackWatchListener
 * writes the timing fields that uploadPlayTime turns into a play-duration event. Most PlayCallback
 * methods forward to the host's callBack, and the lifecycle methods pause, resume and release the
 * shared VideoPlayerManager and the player controller.
 */
package com.baidu.chengpian.h5module.vedio.view.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.vedio.bean.PbPlayBean;
import com.baidu.chengpian.h5module.vedio.player.RealVideoPlayer;
import com.baidu.chengpian.h5module.vedio.player.VideoPlayerContainer;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.image.ImageLoader2;

import app.tab2.StateListener;

import app.util5.TaskExecutor2;

import app.statusbar.StatusBarHelper;

import player2.VideoItem;
import player2.VideoPlayerManager;

import callback.PlayCallback;

import stats2.ProtocolManager;

public class PicBookVedioFragment extends BaseFragment implements View.OnClickListener, PlayCallback {
    public VideoPlayerContainer videoContainer;
    public RealVideoPlayer player;
    public VideoItem videoInfo;
    public PbPlayBean.PbPlayInfo playInfo;
    public boolean isAutoPlay;
    /**
     * Set by the host, possibly before the layout exists, so initViews, onLazyInitView, play and
     * resetVoice apply it again to the views.
     */
    public PlayCallback callBack;
    public ViewGroup topContainer;
    public RelativeLayout loadingLayout;
    /**
     * Cleared on source change and play-state change and set by the next progress update, so the
     * progress logic runs once after each reset; onVideoEnd uses it to choose between starting the
     * clock and shifting it.
     */
    public boolean isPaused = false;

    /**
     * -1 means no interval is being timed; onDestroy and onPlayStateChanged upload only when the
     * value is not -1, and uploadPlayTime sets it back to -1.
     */
    public long playStartTime = -1;
    /**
     * Millisecond timestamp written by onVideoStart; uploadPlayTime and onVideoEnd reset it to 0,
     * which means no pause is pending.
     */
    public long pauseTime = -1;
    /**
     * Total duration from the first progress update after a reset, sent with events 8621 and 8623.
     */
    public long wholeDuration = 0;
    /**
     * Stamped when play() hands the video to the container; the first progress update reports the
     * seconds elapsed since this time.
     */
    public long mVideoStartTime;
    /**
     * Set by the first progress update and not cleared in these files, so event 8619 fires once
     * per fragment instance.
     */
    public boolean progressReported;


    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_pic_book_vedio_layout;
    }

    private static void showDataErrorToast(View v) {
        WenkuToast.show("数据异常，请重试");
    }


    @Override
    public void initViews() {
        super.initViews();
        loadingLayout = mContainer.findViewById(R.id.loadingLayout);
        topContainer = mContainer.findViewById(R.id.ppt_video_top_rel);
        videoContainer = mContainer.findViewById(R.id.vpc_video_container_ppt);
        player = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        // The callback may have been stored before the views existed, so it is attached to the
        // player now.
        if (callBack != null && player != null) {
            player.setCallBack(callBack);
        }
        StatusBarHelper.exitFullScreen(mContext);
        lazyInit();

    }


    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        if (videoContainer != null) {
            videoContainer.setCallBack(callBack);
        }
        // Playback is posted through visiablePlay rather than started here directly.
        visiablePlay();
    }

    @Override
    public void onHidden() {
        super.onHidden();
        if (mContainer != null) {
            RealVideoPlayer player = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
            if (player != null) {
                VideoPlayerManager.getInstance().pause();
                player.removeHandlerCallBack();
            }

        }
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
        BdStatisticsService.getInstance().sendEvent("8626", "act_id", "8626", "status", "1");
        if (getIsLoad()) {
            visiablePlay();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same listener instance that play() registered before the controller is
        // stopped and released.
        VideoPlayerManager.getInstance().removeWatchListener(playWatchListener);

        if (player != null
                && player.mPlayerController != null) {
            player.mPlayerController.stop();
            player.mPlayerController.release();
        }

        // Reports an interval that is still being timed before teardown.
        if (playStartTime != -1) {
            uploadPlayTime();
        }
        resetVoice();
    }

    public void visiablePlay() {
        // Defers playback to TaskExecutor2; replay does nothing besides calling play.
        TaskExecutor2.post(this::replay);
    }

    /**
     * Reports the selected state of the play/pause icon; returns false when the container or the
     * icon is missing.
     */
    public boolean isIconPause() {
        if (mContainer == null) {
            return false;
        }
        View playIcon = mContainer.findViewById(R.id.iv_play_or_pause);
        if (playIcon != null) {
            return playIcon.isSelected();
        }
        return false;
    }


    public void onKeyDown(int keyCode, KeyEvent event) {
        if (mContainer == null) {
            return;
        }
        if (player == null) {
            // Key events can arrive before the player is cached, so the field is filled from the
            // layout on demand.
            player = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        }
        if (player != null) {
            player.onKeyDown(keyCode, event);
        }
    }


    /**
     * 重新播放
     */
    private void replay() {
        play();
    }

    /**
     * Pushes the callback to whichever views already exist; if the layout is not built yet,
     * initViews and onLazyInitView apply the stored value later.
     */
    public void setCallBack(PlayCallback callBack) {
        this.callBack = callBack;
        if (videoContainer != null) {
            videoContainer.setCallBack(callBack);
        }
        if (mContainer == null) {
            return;
        }
        RealVideoPlayer player = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        if (player != null) {
            player.setCallBack(callBack);
        }
    }

    public void resetVoice() {
        if (mContainer == null) {
            return;
        }
        RealVideoPlayer player = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        // The cached field is replaced by a fresh lookup, so resetVoice acts on the view currently
        // in the layout, or is skipped when none is found.
        this.player = player;
        if (callBack != null && player != null) {
            player.setCallBack(callBack);
        }
        if (this.player != null) {
            this.player.resetVoice();
        }
    }

    /**
     * 允许在4g网络播放
     */
    private void allowPlayOn4g(View v) {
        // Any working network is enough to proceed; with no network only a toast is shown and the
        // flag stays unchanged.
        if (NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {

            isAutoPlay = true;
            // The prompt is hidden and the flag is set before play() because play returns early
            // while topContainer is visible and passes the Wi-Fi check only when the flag is true.
            if (topContainer != null) {
                topContainer.setVisibility(View.GONE);
            }
            sAllow4gPlayTag = true;
            showTopBar();
            play();
            WenkuToast.showLong("当前为非Wi-fi环境，请注意流量消耗");
            BdStatisticsService.getInstance().sendEvent("8635", "act_id", "8635",
                    "is_wifi", false,
                    "is_play", true,
                    "status", "1");
        } else {
            WenkuToast.showLong("网络异常，恢复网络后正常播放");
        }

    }


    /**
     * Every path returns true. When the manager reports playing, it hides the share and change
     * views, shows the top bar and end view type 1, and logs event 8621; a null videoInfo reports
     * a video_duration of 0.
     */
    public boolean addReplayOrPayView(String isLandscape) {
        if (mContext == null || mContainer == null) {
            return true;
        }
        if (!VideoPlayerManager.getInstance().isPlaying()) {
            return true;
        }
        if (player == null) {
            player = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        }
        if (callBack != null && player != null) {
            player.setCallBack(callBack);
        }
        setShareVisiable(false);
        setChangeViewVisiable(false);
        showTopBar();
        showPlayEndView(1, null);
        BdStatisticsService.getInstance().sendEvent("8621", "act_id", "8621", "isLandscape", isLandscape,
                "video_duration", videoInfo != null ? videoInfo.getDuration() : 0, "duration", wholeDuration);
        return true;
    }

    /**
     * A single listener instance, so the add in play() and the remove in onDestroy refer to the
     * same object.
     */
    public PlayerWatchListener playWatchListener = new PlaybackWatchListener(this);
    public View.OnClickListener clickListener = new NoOpClickListener(this);
    /**
     * 是否在4g网络播放视频
     */
    public boolean sAllow4gPlayTag = false;

    @Override
    public void onPause() {
        super.onPause();
        if (mContainer == null) {
            return;
        }
        // The cached player is required. The fresh lookup only decides whether the shared manager
        // is paused, while the controller pause and the callback removal use the cached field.
        if (player != null) {
            RealVideoPlayer player = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
            if (player != null) {
                VideoPlayerManager.getInstance().pause();
            }
            if (this.player.mPlayerController != null) {
                this.player.mPlayerController.pause();
            }
            this.player.removeHandlerCallBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the fragment is loaded, visible and attached.
        if (!getIsLoad() || !mIsVisiable || !isAdded()) {
            return;
        }
        if (!VideoPlayerManager.getInstance().isPlaying()) {
            if (player != null && player.mPlayerController != null) {
                // playOrPause toggles, so it is called only while the manager reports not playing,
                // which makes it a resume.
                player.mPlayerController.playOrPause();
            }
        }
    }

    /**
     * 记录播放时间
     */
    public final void uploadPlayTime() {

        //上报播放时间时 获取播放速度
        long endTime = System.currentTimeMillis();
        // Paused span is the time since pauseTime, or 0 when pauseTime is 0.
        long pauseTime2 = 0;
        if (pauseTime == 0L) {
            pauseTime = 0;
        } else {
            pauseTime2 = endTime - this.pauseTime;
        }
        // For example, with playStartTime 10000, pauseTime 20000 and end 25500, the paused span is
        // 5500 and the time is (25500 - 10000 - 5500) / 1000 = 10 seconds; integer division
        // truncates the result.
        long dTime = endTime - playStartTime - pauseTime2;
        dTime = dTime / 1000;
        LogUtils2.d("PicBookVedioFragment--","uploadPlayTime " +
                "-" + "speed: " + VideoPlayerManager.getInstance().getSpeed()  +
                "-" + "dTime: " + dTime
        );
        // Timing is reset before the playInfo check, so when playInfo is missing the event is
        // dropped but the interval still ends.
        playStartTime = -1;
        pauseTime = 0;

        if (playInfo == null) {
            return;
        }

        BdStatisticsService.getInstance().sendEvent("8623", "act_id", "8623", "docId", playInfo.mNaWkId,
                "duration", wholeDuration,
                "ori_duration", playInfo.mDuration,
                "time", dTime
        );
    }

    @Override
    public void onClick(View v) {
        // Shows a toast only for clicks on the top container; any other view is ignored.
        if (v.getId() == R.id.ppt_video_top_rel) {
            WenkuToast.show("点击异常界面");
        }

    }

    @Override
    public void hideTopBar() {
        if (callBack != null) {
            callBack.hideTopBar();
        }
    }

    @Override
    public void showTopBar() {
        if (callBack != null) {
            callBack.showTopBar();
        }
    }

    @Override
    public void setChangeViewVisiable(boolean isExit) {
        if (player != null) {
            player.setChangeViewVisiable(isExit);
        }
    }

    @Override
    public void setShareVisiable(boolean isExit) {
        if (player != null) {
            player.setShareVisiable(isExit);
        }
    }

    @Override
    public void showPlayEndView(int type, StateListener listener) {
        if (callBack != null) {
            // The listener argument is ignored, and a PlayEndCallback is passed instead so that
            // cancelling the end view replays on this fragment.
            callBack.showPlayEndView(type, new PlayEndCallback(this));
        }
    }

    @Override
    public void showOrHideTopBg(boolean isShow) {
        if (callBack != null) {
            callBack.showOrHideTopBg(isShow);
        }
    }

    /**
     * Stores playInfo but builds videoInfo only while it is still null, so later calls keep the
     * first video; nothing plays here, and playback comes from play().
     */
    public void setDataAndPlay(PbPlayBean.PbPlayInfo pbInfo) {
        playInfo = pbInfo;
        if (playInfo != null && videoInfo == null) {
            videoInfo = new VideoItem();
            videoInfo.setCoverUrl(playInfo.mPptFirstImgUrl);
            videoInfo.setPlayUrl(playInfo.mPlayUrl);
            videoInfo.setDocId(playInfo.mNaWkId);
            videoInfo.setTitle(playInfo.mNaTitle);
            videoInfo.setDuration(playInfo.mDuration);
            videoInfo.setPlayPosition(0);
            videoInfo.setNeedPay(false);

        }
    }

    // Activity held by the base fragment, for the play end callback
    BaseFragmentActivity getHostActivity() {
        return mContext;
    }


    public void play() {
        LogUtils2.print("--视频播放111111----------play-mVideoInfo:"+videoInfo);
        if (mContext == null) {
            return;
        }
        /*************************check params*********************************/
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getPlayUrl())) {
            // Without a play URL, the contents of loadingLayout are replaced by an error view
            // whose tap only shows a toast, and the share and change views are hidden.
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.removeAllViews();
            View rootVopError = LayoutInflater.from(mContext)
                    .inflate(com.baidu.chengpian.uniformcomponent.R.layout.view_pbvideo_error, loadingLayout, false);
            StatusBarHelper.setImmersiveMode(mContext.getWindow());
            showTopBar();
            setShareVisiable(false);
            setChangeViewVisiable(false);
            showOrHideTopBg(false);

            rootVopError.setOnClickListener(PicBookVedioFragment::showDataErrorToast);
            loadingLayout.addView(rootVopError);
            return;
        }

        isAutoPlay = false;
        //1、wifi直接播  2、4G网络使用客户点击4G允许播放
        if (NetworkUtils2.isWifiConnected(ProtocolManager.getInstance().getHostProvider().getAppContext()) || sAllow4gPlayTag) {
            // While the no-Wi-Fi prompt is showing, playback waits for the user to tap allow.
            if (topContainer != null && topContainer.getVisibility() == View.VISIBLE) {
                return;
            }
            mVideoStartTime = System.currentTimeMillis();
            LogUtils2.print("--视频播放ppt111-------------3----wifi-----开始计时mVideoTotalTime："+mVideoStartTime);
            // Registered on each successful play call; the same instance is removed in onDestroy.
            VideoPlayerManager.getInstance().addWatchListener(playWatchListener);
            videoContainer.play(videoInfo);

            if (player == null) {
                player = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
            }
            if (callBack != null && player != null) {
                player.setCallBack(callBack);
            }
        } else {
            LogUtils2.print("--视频播放ppt111-------------3-----4g----");
            // On cellular without permission, the prompt layout replaces the contents of
            // topContainer, its replay button calls allowPlayOn4g, and the cover is loaded only
            // when playInfo has a first-image URL.
            topContainer.removeAllViews();
            LayoutInflater.from(mContext).inflate(R.layout.layout_pb_video_no_wifi, topContainer);
            topContainer.setVisibility(View.VISIBLE);
            View replayIv = topContainer.findViewById(R.id.pb_replay);
            replayIv.setOnClickListener(this::allowPlayOn4g);

            ImageView pbIm = topContainer.findViewById(R.id.pb_first_img);
            if (!TextUtils.isEmpty(playInfo.mPptFirstImgUrl)) {
                ImageLoader2.getInstance().loadUrlWithPlaceholder(mContext, playInfo.mPptFirstImgUrl, -1, pbIm);
            }
        }
    }

}
