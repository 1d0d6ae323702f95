// Stands in for the error callback of the maker's alpha-video player (afx), which no registry serves.
package com.baidu.searchbox.afx.callback;

import report.PlaybackReport;

public interface OnVideoErrorListener {
    boolean onError(PlaybackReport report);
}
