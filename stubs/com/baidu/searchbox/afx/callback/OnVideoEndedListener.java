// Stands in for the end callback of the maker's alpha-video player (afx), which no registry serves.
package com.baidu.searchbox.afx.callback;

public interface OnVideoEndedListener {
    void a();
}
