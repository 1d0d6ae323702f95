package com.baidu.chengpian.mydocument.find.fragment.recent;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;

/**
 * 下拉刷新
 */
public class RefreshListener implements OnRefreshListener {
    public transient /* synthetic */ FieldHolder $fh;

    public final AudioFragment fragment;

    public RefreshListener(AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The ID string names AudioFragment$1, not this class, and must match whatever the
        // interceptor expects.
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment$2", "onRefresh", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // This listener is only registered after recyclerView is set, so recyclerView is not
        // null-checked here.
        if (AudioFragment.getPresenter(fragment) != null) {
            //禁止下拉刷新 和 加载更多 操作
            AudioFragment.getRecyclerView(fragment).setRefreshEnabled(false);
            // Both gestures are locked until the presenter's reply re-enables them.
            AudioFragment.getRecyclerView(fragment).setLoadMoreEnabled(false);
            AudioFragment.getPresenter(fragment).onRefresh();
        }
    }
}
