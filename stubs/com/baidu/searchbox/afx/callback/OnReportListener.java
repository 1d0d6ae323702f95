// Stands in for the report callback of the maker's alpha-video player (afx), which no registry serves.
package com.baidu.searchbox.afx.callback;

import report.PlaybackReport;
import report.ProgressReport;

public interface OnReportListener {
    void onReport(PlaybackReport report);

    void onEvent(ProgressReport report);
}
