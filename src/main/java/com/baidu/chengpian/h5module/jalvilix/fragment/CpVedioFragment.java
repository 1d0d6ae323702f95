/*
 * Plays one video item through the shared VideoPlayerManager and keeps a separate background-music
 * player, a mobile-data confirmation overlay, a retry error view and analytics events in step with
 * it. Data enters through ownerPlay or commonPlay, which build playInfo and videoInfo and post a
 * PlayTask; play() then shows the error view, shows the no-Wi-Fi overlay, or registers
 * playWatchListener and hands videoInfo to videoContainer. PlayerCallback updates the shared
 * timing fields (playStartTime, pauseTime, progressStarted, videoDuration), which uploadPlayTime
 * turns into a watched-seconds event. Replays run through scheduleReplayVideoTask, ReplayTask,
 * addReplayOrPayView and replayVideo. Editing, saving, retry and top-bar actions only take effect
 * once callBack has been set.
 */
package com.baidu.chengpian.h5module.jalvilix.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.base.video.view.DefaultPlayWatchListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.jalvilix.audio.CpMediaPlayManager;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;
import com.baidu.chengpian.h5module.jalvilix.bean.CpPlayBean;
import com.baidu.chengpian.h5module.jalvilix.player.RealVideoPlayer;
import com.baidu.chengpian.h5module.jalvilix.player.VideoPlayerContainer;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.image.ImageLoader2;
import app.jalvilix.callback.JalviLixView;
import app.statusbar.StatusBarHelper;
import audio.playback.AudioPlayerController;
import app.util5.TaskExecutor2;
import player2.VideoItem;
import player2.VideoPlayerManager;
import reader.prefs.ReaderCache;
import stats2.ProtocolManager;
import app.tab2.StateListener;

/**
 * Implements JalviLixView mostly by forwarding to callBack, and also acts as the target of its own
 * nested Runnable and listener classes, which hold a reference back to this fragment and read or
 * write its public fields directly.
 */
public class CpVedioFragment extends BaseFragment implements JalviLixView, View.OnClickListener {
    /**
     * Cleared at the start of each play() call past the URL check, and set true when the user
     * accepts mobile-data playback; it is reported as isAuto 1 or 0 in the first-progress event
     * and logged on errors.
     */
    public boolean autoPlay;
    public ViewGroup pptTopLayout;

    public RelativeLayout loadingLayout;

    public RealVideoPlayer realPlayer;

    /**
     * Once true, play() no longer shows the no-Wi-Fi overlay; nothing in this class sets it back
     * to false.
     */
    public boolean sAllow4gPlayTag = false;

    public VideoPlayerContainer videoContainer;

    public AudioPlayerController audioHelper;

    /**
     * Built by ownerPlay or commonPlay; play() returns without doing anything while this is null.
     */
    public VideoItem videoInfo;
    /**
     * Created once and reused, so that scheduleReplayVideoTask can cancel an earlier pending post
     * of the same object before posting it again.
     */
    public Runnable replayTask;
    public JalviLixView callBack;
    /**
     * -1 means no timing session is open; uploadPlayTime resets it to -1, and every caller checks
     * for -1 before uploading.
     */
    public long playStartTime = -1L;
    /**
     * 0 means no pause is pending; any other value is the wall-clock time of the last pause,
     * subtracted from the session by onVideoEnd or uploadPlayTime.
     */
    public long pauseTime = -1L;
    /**
     * Total length reported by the first progress callback after each reset of progressStarted,
     * sent as duration in the watched-time event.
     */
    public long videoDuration = 0L;
    /**
     * Reset on source change and on play-state change, set on the next progress callback;
     * onVideoEnd uses it to tell a fresh start from a resume.
     */
    public boolean progressStarted = false;
    /**
     * Set on the first progress callback and never cleared here, so the startup-latency event is
     * sent at most once per fragment instance.
     */
    public boolean progressReported;


    /**
     * 播放回调
     */
    public PlayerWatchListener playWatchListener = new PlayerCallback(this);
    /**
     * 播放完重播次数
     */
    public int playCount = 1;

    /**
     * Copied into videoInfo when ownerPlay or commonPlay builds it, so it must be set through
     * setIsHideProgressBar before those calls; it is also applied to realPlayer each time that
     * view is looked up.
     */
    public boolean hideProgressBar;

    /**
     * Only stored by setCommonPlayPage; the analytics events read playInfo.mCommonPlayPage
     * instead.
     */
    public boolean commonPlayPage;

    public CpVedioFragment() {

    }

    /**
     * Registered with VideoPlayerManager in play() and replayVideo(); each override logs and then
     * updates the fragment's timing fields or the background-music player.
     */
    public static class PlayerCallback extends DefaultPlayWatchListener {
        private final CpVedioFragment videoFragment;

        public PlayerCallback(CpVedioFragment fragment) {
            this.videoFragment = fragment;
        }

        @Override
        public void onStart2() {
            LogUtils2.d("CpVedioFragment", "-播放器回调--onRenderedFirstFrame");
            super.onStart2();
        }

        @Override
        public void onSourceChanged(VideoItem oldPlayer, VideoItem newPlayer) {
            LogUtils2.d("CpVedioFragment", "--播放器回调---onComplete");
            super.onSourceChanged(oldPlayer, newPlayer);
            // Clearing the flag makes the next progress callback record the new duration and
            // resend the start event, and makes the next onVideoEnd begin a fresh timing session.
            videoFragment.progressStarted = false;

        }

        @Override
        public void onPause2() {
            // Only logs; the superclass method is not called here.
            LogUtils2.d("CpVedioFragment", "shouldPay");
            LogUtils2.log("---播放器回调：shouldPay-----");
        }

        @Override
        public void onPlayStateChanged(int playState) {
            LogUtils2.d("CpVedioFragment", "--播放器回调---onPrepare");
            // A play-state change closes any open timing session by uploading it, and clears
            // progressStarted so the next progress callback is treated as a new start.
            super.onPlayStateChanged(playState);
            videoFragment.progressStarted = false;
            if (videoFragment.playStartTime != -1)
                videoFragment.uploadPlayTime();
        }


        @Override
        public boolean isPlaying2() {

            // Pauses the background music and schedules a replay 10 ms later, then always returns
            // true.
            LogUtils2.d("CpVedioFragment", "--播放器回调---onIdle");
            CpMediaPlayManager.getInstance().pause();
            videoFragment.scheduleReplayVideoTask();
            return true;
        }


        @Override
        public void onSeek(VideoItem player, long position) {
            super.onSeek(player, position);
            LogUtils2.d("CpVedioFragment", "播放器回调--onSeekTo");

        }

        @Override
        public void onError(int errorNo) {
            LogUtils2.d("CpVedioFragment", "-播放器回调--onError");
            super.onError(errorNo);
            CpMediaPlayManager.getInstance().pause();
            LogUtils2.d("CpVedioFragment", "视频成功播失败 failure：0  errorNo：" + errorNo + "  isAuto: " + videoFragment.autoPlay);
            // Stays null when no item has been built, so the failure report then carries no item
            // payload.
            String videoData = null;
            if (videoFragment.videoInfo != null) {
                videoData = JSON.toJSONString(videoFragment.videoInfo);
            }
            AnalyticsReporter.getInstance().reportAct(
                    "8691",
                    "视频播放失败",
                    0, String.valueOf(errorNo), null, videoData);
        }

        @Override
        public void onProgressUpdate(VideoItem player, float currentPosition, long wholeTime, float currentPercent, int bufferedPercent) {
            super.onProgressUpdate(player, currentPosition, wholeTime, currentPercent, bufferedPercent);
            LogUtils2.d("CpVedioFragment", "onProgress   currentPosition：" + currentPosition + " wholeTime：" + wholeTime
                    + " currentPercent：" + currentPercent + " bufferPercent：" + bufferedPercent);

            // Sent once per instance: the seconds from mVideoStartTime (set in play) to this first
            // callback, e.g. a start at 1000 ms and a callback at 3500 ms gives 2.5.
            if (!videoFragment.progressReported) {
                long mVideoEndTime = System.currentTimeMillis();
                videoFragment.progressReported = true;
                float totalTime = ((mVideoEndTime - videoFragment.mVideoStartTime) / 1000f);  //从开始播放到首次进度回调的耗时（秒）
                LogUtils2.log("---------播放视频耗时：" + totalTime);
                BdStatisticsService.getInstance().sendEvent("8619", "act_id", "8619"
                        , "totleTime", totalTime, "type", videoFragment.playInfo.mCommonPlayPage ? "onlyPlayer" : "");
            }

            // First progress after a reset: records the whole length and sends the start event
            // tagged with autoPlay and the page type.
            if (!videoFragment.progressStarted) {
                videoFragment.progressStarted = true;
                videoFragment.videoDuration = wholeTime;

                BdStatisticsService.getInstance().sendEvent("8634", "act_id", "8634"
                        , "isAuto", videoFragment.autoPlay ? 1 : 0, "type", videoFragment.playInfo.mCommonPlayPage ? "onlyPlayer" : "");
            }
        }

        @Override
        public void onVideoStart(VideoItem player) {
            super.onVideoStart(player);
            LogUtils2.d("CpVedioFragment", "onPause");
            LogUtils2.log("---播放器回调：onPause-----");
            // Records when playback stopped so the paused span can later be removed from the
            // watched time, and pauses the background music to match.
            videoFragment.pauseTime = System.currentTimeMillis();
            CpMediaPlayManager.getInstance().pause();
        }

        @Override
        public void onVideoEnd(VideoItem player) {
            super.onVideoEnd(player);
            LogUtils2.log("---播放器回调：onStart-----");
            // A fresh session starts timing now; a resume moves the start forward by the paused
            // span, e.g. start 10000, pause 20000, resume 25000 gives start 15000, so the 5 s
            // pause is not counted.
            if (!videoFragment.progressStarted) {
                videoFragment.playStartTime = System.currentTimeMillis();
            } else {
                if (videoFragment.pauseTime != 0) {
                    videoFragment.playStartTime += (System.currentTimeMillis() - videoFragment.pauseTime);
                }
            }
            // Clears the pending pause so that uploadPlayTime does not subtract it a second time.
            videoFragment.pauseTime = 0;

            // With no callBack, isAudioClosed returns false, so the music resumes.
            if (!videoFragment.isAudioClosed()) {
                CpMediaPlayManager.getInstance().resume();
            }
        }
    }

    /**
     * One-shot flag read by PlayTask: when set, the next posted PlayTask clears it and replays
     * instead of calling play().
     */
    public boolean mIsUpdateVideoInfoAndReplay;

    private void onRetryClick(View v) {
        reNetTry();
    }

    /**
     * Returns true without touching the player when context or root view is missing. Otherwise it
     * stops a running player, pausing the music first, and posts replayVideo 10 ms later; it
     * always returns true.
     */
    public boolean addReplayOrPayView(String from) {
        if (mContext == null || mContainer == null)
            return true;

        if (!VideoPlayerManager.getInstance().isStopped()) {
            CpMediaPlayManager.getInstance().pause();
            VideoPlayerManager.getInstance().pause();
            VideoPlayerManager.getInstance().stop();

        }
        TaskExecutor2.postDelayed(this::replayVideo, 10);
        return true;
    }

    /**
     * Posted by scheduleReplayVideoTask; it runs addReplayOrPayView, which stops the current
     * playback and starts a replay.
     */
    public static class ReplayTask implements Runnable {
        private final CpVedioFragment videoFragment;

        public ReplayTask(CpVedioFragment fragment) {
            this.videoFragment = fragment;
        }

        @Override
        public void run() {
            videoFragment.addReplayOrPayView("sp");
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_cp_vedio_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Views are looked up here, so fields such as videoContainer, realPlayer and audioHelper
        // stay null until this runs, and methods called earlier skip the parts that need them.
        loadingLayout = mContainer.findViewById(R.id.loadingLayout);
        pptTopLayout = mContainer.findViewById(R.id.ppt_video_top_rel);
        videoContainer = mContainer.findViewById(R.id.vpc_video_container_ppt);
        realPlayer = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        if (realPlayer != null && hideProgressBar) {
            realPlayer.setProgressBarHide();
        }
        StatusBarHelper.exitFullScreen(mContext);
        // Created here, so ownerPlay or commonPlay called before initViews do not bind the
        // playback service.
        audioHelper = new AudioPlayerController(mContext);
        lazyInit();
    }


    @Override
    public void onVisiable() {
        super.onVisiable();
        // Only plays and reports once the fragment has loaded; before that, onLazyInitView starts
        // playback.
        if (getIsLoad()) {
            visiablePlay();
            if (playInfo != null)
                BdStatisticsService.getInstance().sendEvent("10015", "act_id", "10015"
                        , "docId", playInfo.mNaWkId, "from", playInfo.isOnlyNaFrom);
        }
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // Passes along a callBack that setCallBack may have stored before videoContainer existed.
        if (videoContainer != null)
            videoContainer.setCallBack(callBack);
        visiablePlay();
    }

    public void visiablePlay() {
        // Posts a new PlayTask on each call, so two quick calls lead to two play attempts.
        TaskExecutor2.post(new PlayTask(this));
    }

    public static class PlayTask implements Runnable {
        private final CpVedioFragment videoFragment;

        public PlayTask(CpVedioFragment fragment) {
            this.videoFragment = fragment;
        }

        @Override
        public void run() {
            if (videoFragment.mIsUpdateVideoInfoAndReplay) {
                videoFragment.mIsUpdateVideoInfoAndReplay = false;
                videoFragment.addReplayOrPayView("sp");
            } else {
                videoFragment.play();
            }
        }
    }

    public long mVideoStartTime;

    @Override
    public void ownerPlay(CpImgVideoBean.CpVideoData vd) {
        // The title and duration copied into videoInfo below come from this new playInfo, which
        // only has the fields set in these lines.
        playInfo = new CpPlayBean.CplayInfo();
        playInfo.mIsCanPlay = 1;
        playInfo.mNaWkId = vd.docId;
        playInfo.mPlayUrl = vd.videoUrl;
        playInfo.isOnlyNaFrom = vd.isOnlyNaFrom;
        playInfo.mPptFirstImgUrl = vd.mFirstImgUrl;
        videoInfo = new VideoItem();
        videoInfo.setFirstImgUrl(playInfo.mPptFirstImgUrl);
        videoInfo.setPlayUrl(playInfo.mPlayUrl);
        videoInfo.setDocId(playInfo.mNaWkId);
        videoInfo.setTitle(playInfo.mNaTitle);
        videoInfo.setDuration(playInfo.mDuration);
        // Plays from the start without looping; what happens at the end is driven by the
        // PlayerCallback methods.
        videoInfo.setStartPosition(0);
        videoInfo.setLooping(false);
        videoInfo.setHideProgressBar(hideProgressBar);
        visiablePlay();
        if (audioHelper != null)
            audioHelper.bindPlaybackService();
        if(playInfo != null){
            BdStatisticsService.getInstance().sendEvent("10015", "act_id", "10015"
                    , "docId", playInfo.mNaWkId, "from", playInfo.isOnlyNaFrom);
        }
    }

    @Override
    public void audoEdit(CpImgVideoBean.EditData editData) {
    }


    /**
     * 视频自己编辑
     */
    @Override
    public void cpEdit() {
        // Forwards the action to callBack and then pauses playback whether or not a callBack
        // exists.
        if (callBack != null) {
            callBack.cpEdit();
        }
        VideoPlayerManager.getInstance().pause();
    }

    @Override
    public void cpSave() {
        if (callBack != null) {
            callBack.cpSave();
        }
        VideoPlayerManager.getInstance().pause();
    }

    @Override
    public CpImgVideoBean.JalviLixData getJalviLixData() {
        if (callBack != null) {
            return callBack.getJalviLixData();
        }
        return null;
    }

    @Override
    public void setJalviLixData(CpImgVideoBean.JalviLixData data) {

    }

    @Override
    public void onlyPreviewPlay(CpImgVideoBean.CpVideoData vd) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void reNetTry() {
        if (callBack != null) {
            callBack.reNetTry();
        }
    }

    /**
     * Starts or stops the background track. When not closed and the player view exists, seeks to 1
     * and starts it. Without that view it needs a network, and if mobile data is not yet allowed
     * it accepts it and plays. If mobile data is already allowed, nothing further happens.
     */
    public void playAudio(CpImgVideoBean.BgmData bgmData, boolean isClosed) {
        if (audioHelper != null) {
            audioHelper.playBgm(bgmData, isClosed);
        }

        if (!isClosed) {
            RealVideoPlayer mFragment = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
            if (mFragment != null) {
                VideoPlayerManager.getInstance().seekTo(1);
                VideoPlayerManager.getInstance().start();
                return;
            }

            boolean isNetConnect = NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext());
            if (!isNetConnect) {
                WenkuToast.showLong("网络异常，恢复网络后正常播放");
                return;
            }

            if (!sAllow4gPlayTag) {
                autoPlay = true;
                if (pptTopLayout != null) {
                    pptTopLayout.setVisibility(View.GONE);
                }
                sAllow4gPlayTag = true;
                play();
                WenkuToast.showLong("当前为非Wi-fi环境，请注意流量消耗");
                BdStatisticsService.getInstance().sendEvent("8635", "act_id", "8635", "is_wifi", false, "is_play"
                        , true, "status", "1");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when context or container is missing. In landscape it rotates back to
        // portrait through realPlayer when present, else through the container. In portrait it
        // closes any open timing session before the base handling.
        if (mContext != null && videoContainer != null) {
            int screenOrientation = mContext.getResources().getConfiguration().orientation;
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (realPlayer != null) {
                    realPlayer.changePor();
                } else {
                    videoContainer.changeToPor();
                }

            } else {
                //在onBackPressed中完成播放数据打点
                if (playStartTime != -1)
                    uploadPlayTime();
            }
            return super.onBackPressed();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * 数据打点
     */
    private void uploadPlayTime() {
        // E.g. start 10000 and end 40000 with pauseTime 0 gives 30 s; a pending pause from 35000
        // subtracts 5000 ms, giving 25 s. The long division drops the fraction.
        long playEndTime = System.currentTimeMillis();
        long playTime = playEndTime - playStartTime;
        //减去过程中的暂停时长
        //pauseTime为0表示没有暂停事件
        long pauseDuration = pauseTime == 0 ? 0 : playEndTime - pauseTime;
        playTime -= pauseDuration;
        playTime /= 1000;
        LogUtils2.d("CpVedioFragment", "uploadPlayTime -speed: " + VideoPlayerManager.getInstance().getSpeed() + "-dTime: " + playTime);
        // Resetting both fields lets later callers see that no session is open and skip a second
        // upload.
        playStartTime = -1L;
        pauseTime = 0L;
        /**
         * 播放时间
         * 文档id
         * 视频时长
         * 播放时间
         */
        if (playInfo != null)
            BdStatisticsService.getInstance().sendEvent("10028", "act_id", "10028"
                    , "docId", playInfo.mNaWkId, "duration", videoDuration, "ori_duration", playInfo.mDuration
                    , "time", playTime, "type", playInfo.mCommonPlayPage ? "onlyPlayer" : "");

    }


    /**
     * Handed to callBack by showPlayEndView in place of the listener passed in; cancelling the
     * play-end view makes the player visible again and plays the item anew.
     */
    public static class PlayEndCallback implements StateListener {

        private final CpVedioFragment videoFragment;

        public static class PlayEndTask implements Runnable {
            private final PlayEndCallback playEndCallback;

            public PlayEndTask(PlayEndCallback playEndCallback) {
                this.playEndCallback = playEndCallback;
            }

            @Override
            public void run() {
                playEndCallback.videoFragment.play();
            }
        }

        public PlayEndCallback(CpVedioFragment fragment) {
            this.videoFragment = fragment;
        }

        @Override
        public void onCancel() {
            StateListener.super.onCancel();
            // Does nothing unless realPlayer and its controller both exist; then it shows the
            // player, posts a play, re-enters immersive mode, clears the player's pending handler
            // callbacks and sends the event.
            if (videoFragment.realPlayer == null || videoFragment.realPlayer.mPlayerController == null)
                return;
            if (videoFragment.realPlayer != null) {
                videoFragment.realPlayer.setVisibility(View.VISIBLE);
            }

            TaskExecutor2.post(new PlayEndTask(this));
            StatusBarHelper.setImmersiveMode(videoFragment.mContext.getWindow());
            videoFragment.realPlayer.removeHandlerCallBack();
            BdStatisticsService.getInstance().sendEvent("8632", "act_id", "8632", "status", "1");
        }
    }

    public void pauseVideo() {
        // While ReaderCache reports visible, nothing is paused, the background music included.
        if (ReaderCache.getInstance().isVisible()) {
            return;
        }

        if (realPlayer != null) {
            // The manager is paused only when the player view is still found in the container; the
            // realPlayer field itself is paused in any case.
            RealVideoPlayer mFragment = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
            if (mFragment != null) {
                VideoPlayerManager.getInstance().pause();
            }

            if (realPlayer.mPlayerController != null) {
                realPlayer.mPlayerController.pause();
            }

            realPlayer.removeHandlerCallBack();
            realPlayer.pause();
        }

        CpMediaPlayManager.getInstance().pause();
    }


    @Override
    public void onResume() {
        super.onResume();
        playVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing to pause before the root view exists.
        if (mContainer == null) {
            return;
        }
        pauseVideo();
    }

    @Override
    public void onHidden() {
        super.onHidden();
        if (mContainer != null) {
            // This local variable hides the field of the same name; the lookup goes through the
            // container.
            RealVideoPlayer realPlayer = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
            if (realPlayer != null) {
                VideoPlayerManager.getInstance().pause();
                realPlayer.removeHandlerCallBack();
            }
        }
    }

    public void playVideo() {
        // Acts only when loaded, visible and attached. playOrPause is called whenever the manager
        // is not stopped, so its effect depends on the controller's current state.
        if(getIsLoad() && mIsVisiable && isAdded()) {
            boolean status = VideoPlayerManager.getInstance().isStopped();
            if (!status) {
                if (realPlayer != null && realPlayer.mPlayerController != null) {
                    realPlayer.mPlayerController.playOrPause();
                }
            }
            if(playInfo != null){
                BdStatisticsService.getInstance().sendEvent("10015", "act_id", "10015"
                        , "docId", playInfo.mNaWkId, "from", playInfo.isOnlyNaFrom);
            }
        }
    }

    /**
     * May run before or after the views exist. The value is stored and passed to whichever of
     * videoContainer and the player view already exist; onLazyInitView and play() pass it on to
     * later ones.
     */
    public void setCallBack(JalviLixView callBack) {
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
        if (player != null && hideProgressBar) {
            player.setProgressBarHide();
        }
    }

    public void setCommonPlayPage(boolean commonPlayPage) {
        this.commonPlayPage = commonPlayPage;
    }


    public void onKeyDown(int keyCode, KeyEvent event) {
        if (mContainer == null)
            return;

        // Updates the realPlayer field from the container before passing the key event on.
        RealVideoPlayer mFragment = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        realPlayer = mFragment;
        if (mFragment != null) {
            mFragment.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the controller first, then closes any open timing session, resets the
        // volume state and releases the audio helper with the host activity.
        if (realPlayer != null && realPlayer.mPlayerController != null) {
            realPlayer.mPlayerController.stop();
            realPlayer.mPlayerController.release();
        }
        if (playStartTime != -1)
            uploadPlayTime();
        resetVoice();
        if (audioHelper != null)
            audioHelper.release(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Click handler of the no-Wi-Fi overlay. It hides the overlay before calling play() so play's
     * visible-overlay check does not return early, and sets sAllow4gPlayTag so the overlay is not
     * shown again.
     */
    private void allowPlayOn4g(View view) {
        boolean isConnect = NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext());
        if (isConnect) {
            autoPlay = true;
            if (pptTopLayout != null) {
                pptTopLayout.setVisibility(View.GONE);
            }
            sAllow4gPlayTag = true;
            play();

            WenkuToast.showLong("当前为非Wi-fi环境，请注意流量消耗");
            BdStatisticsService.getInstance().sendEvent("8635", "act_id", "8635", "is_wifi", false, "is_play"
                    , true, "status", "1");
        } else {
            WenkuToast.showLong("网络异常，恢复网络后正常播放");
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
    public void showLoadingView() {
    }


    @Override
    public void showOrHideTopBg(boolean show) {
        if (callBack != null) {
            callBack.showOrHideTopBg(show);
        }
    }

    @Override
    public void showPlayEndView(int status, StateListener cancelCallback) {
        if (callBack != null) {
            // The listener argument is not forwarded; a new PlayEndCallback bound to this fragment
            // is passed instead.
            callBack.showPlayEndView(status, new PlayEndCallback(this));
        }
    }

    @Override
    public boolean isAudioClosed() {
        // False when no callBack is set, which lets the music resume in onVideoEnd and
        // replayVideo.
        return callBack != null && callBack.isAudioClosed();
    }

    public boolean isIconPause() {
        if (mContainer == null) {
            return false;
        }
        View pause = mContainer.findViewById(R.id.iv_play_or_pause);
        // Reads the selected state of the play/pause icon; false when the root view or the icon is
        // missing.
        return pause != null && pause.isSelected();
    }

    public void resetVoice() {

        if (mContainer == null) {
            return;
        }
        // Refreshes the realPlayer field from the container and reapplies the callBack and
        // progress-bar settings before resetting the volume.
        realPlayer = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        if (callBack != null && realPlayer != null) {
            realPlayer.setCallBack(callBack);
        }
        if (realPlayer != null && hideProgressBar) {
            realPlayer.setProgressBarHide();
        }
        if (realPlayer != null) {
            realPlayer.resetVoice();
        }
    }

    public void scheduleReplayVideoTask() {
        if (replayTask == null) {
            replayTask = new ReplayTask(this);
        }
        // Removing before posting keeps at most one replay of this task pending, even when the
        // idle callback fires repeatedly.
        TaskExecutor2.removeCallbacks(replayTask);
        TaskExecutor2.postDelayed(replayTask, 10);
    }

    /**
     * Three outcomes: an error view with retry when the URL is empty, the no-Wi-Fi overlay when on
     * mobile data without consent, or handing videoInfo to the container.
     */
    public void play() {
        LogUtils2.log("--视频播放111111----------play-mVideoInfo:" + videoInfo);
        if (videoInfo == null || mContext == null)
            return;


        // The retry click calls reNetTry, which only reaches callBack; without a callBack the
        // error view stays.
        if (TextUtils.isEmpty(videoInfo.getPlayUrl())) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.removeAllViews();
            View loadingErrorView = LayoutInflater.from(mContext).inflate(com.baidu.chengpian.uniformcomponent.R.layout.view_pbvideo_error,
                    loadingLayout, false);
            StatusBarHelper.setImmersiveMode(mContext.getWindow());
            showTopBar();
            showOrHideTopBg(false);
            loadingErrorView.setOnClickListener(this::onRetryClick);

            loadingLayout.addView(loadingErrorView);
            return;
        }

        loadingLayout.setVisibility(View.GONE);
        loadingLayout.removeAllViews();

        autoPlay = false;
        boolean isWifiConnect = NetworkUtils2.isWifiConnected(ProtocolManager.getInstance().getHostProvider().getAppContext());

        //非wifi的情况
        if (!isWifiConnect && !sAllow4gPlayTag) {
            LogUtils2.log("--视频播放ppt111-------------3-----4g----");

            pptTopLayout.removeAllViews();
            LayoutInflater.from(mContext).inflate(R.layout.layout_cp_video_no_wifi, pptTopLayout);
            pptTopLayout.setVisibility(View.VISIBLE);
            pptTopLayout.findViewById(R.id.pb_replay).setOnClickListener(this::allowPlayOn4g);
            ImageView playImgIv = pptTopLayout.findViewById(R.id.pb_first_img);
            if (!TextUtils.isEmpty(playInfo.mPptFirstImgUrl)) {
                ImageLoader2.getInstance().loadRoundedWithTransform(mContext, playInfo.mPptFirstImgUrl,
                        mContext.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.color.black),
                        playImgIv, 3);
            }
        } else {

            //非wifi提示正在显示时不播放
            if (pptTopLayout != null && pptTopLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            // Start point for the one-time startup-latency event sent on the first progress
            // callback.
            mVideoStartTime = System.currentTimeMillis();
            LogUtils2.log("--视频播放ppt111-------------3----wifi-----开始计时mVideoTotalTime：" + mVideoStartTime);

            // Registered before the container starts playing so this item's callbacks reach this
            // fragment.
            VideoPlayerManager.getInstance().setWatchListener(playWatchListener);
            videoContainer.play(videoInfo);
            // The player view may only exist after the container has started playing, so it is
            // looked up here when the field is still null.
            if (realPlayer == null) {
                realPlayer = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
            }
            if (callBack != null && realPlayer != null) {
                realPlayer.setCallBack(callBack);
            }
            if (realPlayer != null && hideProgressBar) {
                realPlayer.setProgressBarHide();
            }
        }
    }

    public void setIsHideProgressBar(boolean hideProgressBar) {
        this.hideProgressBar = hideProgressBar;
    }

    public final void replayVideo() {
        // Any exception during the replay is caught and dropped, so events and playCount are
        // skipped when an earlier step throws, for example while videoInfo or the container is
        // null.
        try {
            VideoPlayerManager.getInstance().setWatchListener(playWatchListener);
            videoContainer.replay(videoInfo);
            // Moves the background music back to its start so it lines up with the restarted
            // video.
            if (callBack != null && !callBack.isAudioClosed()) {
                CpMediaPlayManager.getInstance().seekTo(0);
            }
            if (realPlayer == null) {
                realPlayer = mContainer.findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
            }
            if (callBack != null && realPlayer != null) {
                realPlayer.setCallBack(callBack);
            }
            if (realPlayer != null && hideProgressBar) {
                realPlayer.setProgressBarHide();
            }
            BdStatisticsService.getInstance().sendEvent("10022", "act_id", "10022", "docId", videoInfo.getDocId());
            // playCount starts at 1, so the first replay reports 2.
            playCount++;
            BdStatisticsService.getInstance().sendEvent("10032", "act_id", "10032", "playCount", playCount
                    , "docId", videoInfo.getDocId());
        } catch (Exception e) {
        }
    }

    public CpPlayBean.CplayInfo playInfo;

    /**
     * Builds a standalone item with a fixed doc id and sets mCommonPlayPage, so every event this
     * fragment sends afterwards carries the onlyPlayer type; it then posts playback like
     * ownerPlay.
     */
    public void commonPlay(String isOnlyNaFrom, String mPlayUrl, boolean isSuplanscape) {
        playInfo = new CpPlayBean.CplayInfo();
        playInfo.mIsCanPlay = 1;
        playInfo.mNaWkId = "fa5a83c4bb4cf7ec4afed06c";
        playInfo.mPlayUrl = mPlayUrl;
        playInfo.mCommonPlayPage = true;
        playInfo.isSuplanscape = isSuplanscape;
        playInfo.isOnlyNaFrom = isOnlyNaFrom;
        videoInfo = new VideoItem();
        videoInfo.setPlayUrl(playInfo.mPlayUrl);
        videoInfo.setDocId(playInfo.mNaWkId);
        videoInfo.setCommonPlayPage(playInfo.mCommonPlayPage);
        videoInfo.setSuplanscape(playInfo.isSuplanscape);
        videoInfo.setHideProgressBar(hideProgressBar);
        videoInfo.onlyNaFrom = isOnlyNaFrom;
        videoInfo.setStartPosition(0);
        videoInfo.setLooping(false);
        visiablePlay();
        if (audioHelper != null)
            audioHelper.bindPlaybackService();

        if (playInfo != null) {
            BdStatisticsService.getInstance().sendEvent("10015", "act_id", "10015"
                    , "docId", playInfo.mNaWkId, "from", playInfo.isOnlyNaFrom, "type", playInfo.mCommonPlayPage ? "onlyPlayer" : "");
        }
    }
}
