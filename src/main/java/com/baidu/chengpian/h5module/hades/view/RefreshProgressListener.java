/*
 * Passes the pull widget's progress value straight to the nested scroll layout, letting the
 * refresh header follow how far the user has pulled.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.h5module.hades.view.widget.PullToRefreshNestedView;

// 下拉进度同步给刷新头
public class RefreshProgressListener implements PullToRefreshNestedView.OnScrollChangedListener {
    @Override
    public void changed(float progress) {
        fragment.nestedScrollLayout.setRefreshing(progress);
    }

    public final FindDocH5Fragment fragment;

    public RefreshProgressListener(FindDocH5Fragment fragment) {
        this.fragment = fragment;
    }
}
