/*
 * Receives pull-to-refresh start and end for a book activity, and supplies the refresh offset,
 * hint, text and state.
 */
package com.baidu.bdlayout.api.ui.listener;

import com.baidu.bdlayout.ui.BDBookActivity;

import ui.UiListener;

public interface OnUIPullToRefreshViewListener extends UiListener {
    void onRefreshStart(BDBookActivity activity);
    void onRefreshEnd(BDBookActivity activity);
    int  getRefreshOffset();
    String getRefreshHint();
    String getRefreshText();
    int  getRefreshState();
}
