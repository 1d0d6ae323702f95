package com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.listener;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayoutHost;

/**
 * Called when a refresh layout starts refreshing.
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayoutHost refreshLayout);
}
