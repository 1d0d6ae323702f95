package com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.listener;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayoutHost;

/**
 * Called when a refresh layout starts loading more.
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayoutHost refreshLayout);
}
