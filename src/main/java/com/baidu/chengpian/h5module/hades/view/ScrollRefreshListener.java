/*
 * On each scroll change, hands only the new vertical offset scrollY to the nested scroll layout's
 * refresh header; horizontal and old offsets are ignored.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.View;

// 滚动时把纵向位置同步给刷新头
public class ScrollRefreshListener implements View.OnScrollChangeListener {
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        fragment.nestedScrollLayout.setRefreshing(scrollY);
    }

    public final FindDocH5Fragment fragment;

    public ScrollRefreshListener(FindDocH5Fragment fragment) {
        this.fragment = fragment;
    }
}
