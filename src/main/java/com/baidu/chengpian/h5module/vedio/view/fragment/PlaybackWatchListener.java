/*
 * Player watch listener that drives the fragment's statistics and play-time bookkeeping by writing
 * directly into the host fragment's public fields. onVideoStart stamps pauseTime, and onVideoEnd
 * either starts the play clock or moves playStartTime forward by the paused span.
 * onPlayStateChanged then clears isPaused and uploads the timed interval. Progress updates send
 * one-time events, and isPlaying2 delegates to the host's end-view logic.
 */
package com.baidu.chengpian.h5module.vedio.view.fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.video.view.DefaultPlayWatchListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import player2.VideoItem;

/**
 * 播放器状态的回调 (现在主要是埋点统计相关使用)
 */
class PlaybackWatchListener extends DefaultPlayWatchListener {
    private final PicBookVedioFragment host;

    public PlaybackWatchListener(PicBookVedioFragment host) {
        this.host = host;
    }

    @Override
    public void onStart2() {
        super.onStart2();
    }

    @Override
    public boolean isPlaying2() {
        // Always returns true because addReplayOrPayView has no other result; the end view appears
        // only when the manager reports playing.
        return this.host.addReplayOrPayView("sp");
    }

    @Override
    public void onProgressUpdate(VideoItem videoItem, float currentPosition,
                                 long wholeTime, float currentPercent, int bufferPercent) {
        super.onProgressUpdate(videoItem, currentPosition,
                wholeTime, currentPercent, bufferPercent);
        LogUtils2.d("PicBookVedioFragment--",
                "onProgress " +
                        "  currentPosition：" + currentPosition +
                        " wholeTime：" + wholeTime +
                        " currentPercent：" + currentPercent +
                        " bufferPercent：" + bufferPercent
        );

        // Sent once per fragment, with the seconds elapsed between play() and the first progress
        // update.
        if (!this.host.progressReported){
            BdStatisticsService.getInstance().sendEvent("8619", "act_id", "8619", "totleTime", calculateTime(System.currentTimeMillis()));
            this.host.progressReported = true;
        }

        // Runs once after each reset of isPaused: it records the total duration and logs event
        // 8634 with the auto-play flag.
        if (!host.isPaused) {
            host.isPaused = true;
            host.wholeDuration = wholeTime;
            BdStatisticsService.getInstance().sendEvent("8634", "act_id", "8634", "isAuto", host.isAutoPlay ? 1 : 0);
        }
    }

    private float calculateTime(long currentTimeMillis) {

        // For example, a start of 1000 ms and a current time of 3500 ms gives 2.5 seconds.
        float f = (currentTimeMillis - this.host.mVideoStartTime) / 1000.0f;

        LogUtils2.print("---------播放视频耗时："+f);
        return f;
    }

    @Override
    public void onSeek(VideoItem currentVideo, long seekPosition) {
        super.onSeek(currentVideo, seekPosition);
        LogUtils2.d("PicBookVedioFragment--", "onSeekTo");
    }

    @Override
    public void onError(int errorCode) {
        LogUtils2.d("PicBookVedioFragment--", "onError");
        super.onError(errorCode);
        LogUtils2.d("PicBookVedioFragment--", "视频成功播失败 failure：" + 0 + "  errorNo：" + errorCode + "  isAuto: " + host.isAutoPlay);
        String errorItem = null;
        // The error event carries videoInfo serialized as JSON, or null when there is no video.
        if (this.host.videoInfo != null) {
            errorItem = JSON.toJSONString(this.host.videoInfo);
        }
        AnalyticsReporter.getInstance().reportAct("8691", "视频播放失败", 0L, String.valueOf(errorCode), null, errorItem);
    }

    @Override
    public void onSourceChanged(VideoItem last, VideoItem cur) {
        LogUtils2.d("PicBookVedioFragment--", "onComplete");
        super.onSourceChanged(last, cur);
        host.isPaused = false;
    }

    @Override
    public void onVideoStart(VideoItem videoItem) {
        super.onVideoStart(videoItem);
        LogUtils2.d("PicBookVedioFragment--", "onPause");
        this.host.pauseTime = System.currentTimeMillis();
    }

    @Override
    public void onVideoEnd(VideoItem videoItem) {
        super.onVideoEnd(videoItem);
        // For example, with playStartTime 1000, pauseTime 5000 and a current time of 8000,
        // playStartTime becomes 4000, which excludes the 3000 ms gap; a pauseTime of 0 leaves the
        // start unchanged.
        if (!this.host.isPaused) {
            this.host.playStartTime = System.currentTimeMillis();
        } else if (this.host.pauseTime != 0) {
            this.host.playStartTime += (System.currentTimeMillis() - this.host.pauseTime);
        }
        this.host.pauseTime = 0;
    }

    @Override
    public void onPlayStateChanged(int state) {
        super.onPlayStateChanged(state);
        this.host.isPaused = false;
        // Uploads only while an interval is being timed.
        if (this.host.playStartTime != -1) {
            this.host.uploadPlayTime();
        }
    }

    @Override
    public void onPause2() {
        // Only logs; the base implementation is not called.
        LogUtils2.d("PicBookVedioFragment--", "shouldPay");
    }
}
