/*
 * Result callback that, on any successful load, closes the tab fragment's search state by calling
 * openSearchOf with false; errors are ignored and leave that state unchanged.
 */
package com.baidu.datalib.tab.view;

import stats2.ResultCallback;

/**
 * <p>请求回调：成功时关闭 {@link WkDataLibTabFragment} 的搜索状态，失败时不做处理。
 */
public class DataLoadCallback extends ResultCallback {

    private final WkDataLibTabFragment fragment;

    public DataLoadCallback(WkDataLibTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int page, Object data) {
        WkDataLibTabFragment.openSearchOf(fragment, false);
    }

    @Override
    public void onError(int statusCode, Object error) {
    }
}
