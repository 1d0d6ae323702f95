package com.baidu.chengpian.mydocument.find.fragment.recent;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;

/**
 * Runs when the list scrolls to the footer, and asks the presenter for the next page.
 */
public class LoadMoreListener implements OnLoadMoreListener {
    public transient /* synthetic */ FieldHolder $fh;
    public final AudioFragment fragment;

    public LoadMoreListener(AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment$1", "onLoadMore", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        if (AudioFragment.getRecyclerView(fragment) == null) {
            return;
        }
        View view = AudioFragment.getRecyclerView(fragment).getLoadMoreFooterView();
        // Works only with the ListFooterView set by refreshBody. If there is no presenter, nothing
        // happens and the footer is left as it is.
        if (view != null && view instanceof ListFooterView) {
            if (AudioFragment.getPresenter(fragment) != null) {
                //禁止下拉刷新 和 加载更多 操作
                AudioFragment.getRecyclerView(fragment).setRefreshEnabled(false);
                // Both gestures are locked so another load or a refresh can't start while this
                // request runs.
                AudioFragment.getRecyclerView(fragment).setLoadMoreEnabled(false);
                ((ListFooterView) view).showLoading();
                AudioFragment.getPresenter(fragment).loadMoreData();
            }
        }
    }
}
