/*
 * Handles playback errors for the proxy by marking it STOPPED, then passing the report to the
 * proxy's errorListener.
 */
package com.baidu.searchbox.afx.proxy;

import com.baidu.searchbox.afx.callback.OnVideoErrorListener;

import report.PlaybackReport;

public class ErrorListener implements OnVideoErrorListener {

  private final VideoPlayerProxy proxy;

  public ErrorListener(VideoPlayerProxy proxy) {
    this.proxy = proxy;
  }

  @Override
  public boolean onError(PlaybackReport report) {
    proxy.state = PlayerProxy.PlayerState.STOPPED;
    // Returns false when no errorListener is set; otherwise it returns that listener's result.
    return (proxy.errorListener != null && proxy.errorListener.onError(report));
  }

}
