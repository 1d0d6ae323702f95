/*
 * Bridges the playback controller's end callback to the proxy: it marks the proxy STOPPED, then
 * forwards to the proxy's endedListener when one is set.
 */
package com.baidu.searchbox.afx.proxy;

import com.baidu.searchbox.afx.callback.OnVideoEndedListener;

public class EndedListener implements OnVideoEndedListener {

  private final VideoPlayerProxy proxy;

  public EndedListener(VideoPlayerProxy proxy) {
    this.proxy = proxy;
  }

  @Override
  public void a() {
    proxy.state = PlayerProxy.PlayerState.STOPPED;
    if (proxy.endedListener != null) {
      proxy.endedListener.a();
    }
  }

}
