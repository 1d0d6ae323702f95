/*
 * Watches the player's info callbacks and fires the proxy's startedListener for one info code,
 * ignoring every other code.
 */
package com.baidu.searchbox.afx.proxy;

import com.baidu.searchbox.afx.decode.VideoPlayer;

public class VideoInfoListener implements VideoPlayer.OnInfoListener {

  private final VideoPlayerProxy proxy;

  public VideoInfoListener(VideoPlayerProxy proxy) {
    this.proxy = proxy;
  }

  @Override
  public boolean onInfo(VideoPlayer mp, int what, int extra) {
    // info code 3 notifies the started listener
    if (what == 3) {
      if (proxy.startedListener != null) {
        proxy.startedListener.a();
      }
    }
    // Returns true for every code, including the ignored ones.
    return true;
  }

}
