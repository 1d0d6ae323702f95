/*
 * Receives the JSON response of the hot-word search request that IndexHotListView posts, and keeps
 * a reference to that view.
 */
package com.baidu.wkcircle.index.view;

import callback.JsonCallback;

/**
 * 热词搜索请求的回调
 */
public class HotListQueryCallback extends JsonCallback {
    private final IndexHotListView owner;

    public HotListQueryCallback(IndexHotListView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int action, String data) {

    }
}
