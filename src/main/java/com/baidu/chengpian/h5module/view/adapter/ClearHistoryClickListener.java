/*
 * Forwards a tap on the clear-history control to the owning search adapter's listener, which must
 * be set before any tap happens.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.View;

/**
 * 清空历史监听
 */
public class ClearHistoryClickListener implements View.OnClickListener {
    private final OnlineSearchAdapter adapter;

    public ClearHistoryClickListener(OnlineSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onClearHistory();
    }
}
