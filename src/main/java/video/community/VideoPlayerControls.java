/*
 * Declares the commands a caller uses to drive the community player: bind a PlayerView to a
 * VideoItem, play, pause, seek, set speed, replay, release, read duration and register listeners.
 */
package video.community;

import android.content.res.Configuration;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.google.android.exoplayer2.ui.PlayerView;

import player2.VideoItem;

public interface VideoPlayerControls {
    /**
     * 绑定player和视频源
     */
    void prepare2(PlayerView view, VideoItem videoEntity);

    /**
     * 在传入的PlayerView中播放
     */
    void playInView(PlayerView playerView, VideoItem videoEntity);

    /**
     * 播放传入的视频
     */
    void playEntity(VideoItem videoItem);

    /**
     * 是否正在播放
     */
    boolean isPlaying();

    /**
     * 暂停视频
     */
    void pause();

    /**
     * 播放和停止切换
     */
    void playOrPause();

    void seek(long position);

    void setSpeed(float speed);

    /**
     * 配置变化（如屏幕方向）
     */
    void onConfigurationChanged(Configuration newConfig);

    /**
     * 释放
     */
    void release();

    void replay();

    /**
     * 获取播放总时长
     *
     * @return 视频总时长
     **/
    long getDuration();

    /**
     * Listeners registered here receive the implementation's playback callbacks.
     */
    void addListener(PlayerWatchListener playerWatchListener);

    /**
     * The default does nothing, so implementers need not handle buffering changes.
     */
    default void onBufferingChanged(boolean isBuffering) {
    }
}
