/*
 * Relays playback reports and progress events from the controller to the proxy's reportListener,
 * stamping each with the proxy's source id first.
 */
package com.baidu.searchbox.afx.proxy;

import com.baidu.searchbox.afx.callback.OnReportListener;

import report.PlaybackReport;
import report.ProgressReport;

public class ReportListener implements OnReportListener {

  private final VideoPlayerProxy proxy;

  public ReportListener(VideoPlayerProxy proxy) {
    this.proxy = proxy;
  }

  @Override
  public void onReport(PlaybackReport report) {
    // Unlike onEvent, this drops null reports, and it forwards nothing when no reportListener is
    // set.
    if (proxy.reportListener != null && report != null) {
      report.sourceId = proxy.getSourceId();
      if (proxy.player != null) {
        report.playbackInfo = proxy.player.getPlaybackInfo();
      }
      proxy.reportListener.onReport(report);
    }
  }

  @Override
  public void onEvent(ProgressReport report) {
    // A null event is still forwarded; only the source-id stamp is skipped.
    if (proxy.reportListener != null) {
      if (report != null) {
        report.sourceId = proxy.getSourceId();
      }
      proxy.reportListener.onEvent(report);
    }
  }

}
