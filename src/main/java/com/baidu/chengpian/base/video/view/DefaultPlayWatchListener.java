/*
 * Implements each shown PlayerWatchListener callback as an empty body, so a subclass overrides
 * only the events it cares about. isPlaying2 is the only method with a result.
 */
package com.baidu.chengpian.base.video.view;

import com.baidu.chengpian.base.video.PlayerWatchListener;

import player2.VideoItem;

public class DefaultPlayWatchListener implements PlayerWatchListener {

  @Override public void onStart2() {
  }

  @Override
  public void onSourceChanged(VideoItem oldVideo, VideoItem video2Play) {

  }

  @Override public void onPause2() {

  }

  @Override
  public void onPlayStateChanged(int playerState) {

  }

  @Override public void onError(int errorType) {

  }

  @Override public void onVideoStart(VideoItem curVi) {

  }

  @Override public void onVideoEnd(VideoItem curVi) {

  }

  @Override public void onVideoPrepared(VideoItem curVi) {

  }

  @Override public void onProgressUpdate(VideoItem curVi, float take,
      long allTakes, float j, int bufferPercent) {

  }

  /**
   * Always reports not playing; a subclass that tracks playback has to override this to report
   * true.
   */
  @Override public boolean isPlaying2() {
    return false;
  }

  @Override public void onSeek(VideoItem curVi, long position) {

  }

}
