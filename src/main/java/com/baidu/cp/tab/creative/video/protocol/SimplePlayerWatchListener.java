/*
 * Empty implementation of PlayerWatchListener: every event callback does nothing and isPlaying2
 * reports false, so a subclass overrides only the events it needs.
 */
package com.baidu.cp.tab.creative.video.protocol;

import com.baidu.chengpian.base.video.PlayerWatchListener;

import player2.VideoItem;

public class SimplePlayerWatchListener implements PlayerWatchListener {
  
  public SimplePlayerWatchListener() {
    
  }

  @Override
  public void onStart2() {
    
  }
  
  @Override
  public void onSourceChanged(VideoItem oldItem, VideoItem newItem) {
    
  }

  @Override
  public void onPause2() {
    
  }

  @Override
  public void onPlayStateChanged(int playState) {
    
  }

  @Override
  public void onError(int error) {
    
  }

  @Override
  public void onVideoStart(VideoItem videoItem) {
    
  }

  @Override
  public void onVideoEnd(VideoItem videoItem) {
    
  }

  @Override
  public void onVideoPrepared(VideoItem videoItem) {

  }

  @Override
  public void onProgressUpdate(VideoItem videoItem, float ratio, long position, float bufferRatio, int watchedTime) {
    
  }

  @Override
  public boolean isPlaying2() {
    // This is a fixed answer that checks no player, so anything querying this listener sees
    // playback as stopped unless a subclass overrides it.
    return false;
  }

  @Override
  public void onSeek(VideoItem videoItem, long seekTime) {
    
  }
}
