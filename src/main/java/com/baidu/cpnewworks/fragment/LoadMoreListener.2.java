package com.baidu.cpnewworks.fragment;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;

/**
 * 加载更多监听器
 */
public class LoadMoreListener implements OnLoadMoreListener {
    private final MyRoleListFragment fragment;

    public LoadMoreListener(MyRoleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.footerView.toSetVisibility(View.VISIBLE);
        fragment.footerView.onStart();
        fragment.loadRoleList(false);
    }
}
