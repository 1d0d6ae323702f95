/*
 * Turns the recycler's load-more gesture into a request for the next page. onLoadMore reads the
 * fragment's recycler and presenter through static accessors, locks both gestures, shows the
 * footer's loading state and calls loadMoreData. Fragment methods such as setHasMoreDate and
 * stopRefresh turn the gestures back on.
 */
package com.baidu.chengpian.mydocument.find.fragment.collec;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.magirain.method.MagiRain;

public class LoadMoreHandler implements OnLoadMoreListener {

    /**
     * Fragment whose recycler view and presenter are read each time load-more fires.
     */
    public final MyCollectCourseFragment fragment;

    public LoadMoreHandler(MyCollectCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // When MagiRain.interceptMethod returns true, MagiRain's handling replaces the local body
        // below.
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment$1",
                "onLoadMore", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            if (MyCollectCourseFragment.getRecyclerView(fragment) == null) {
                return;
            }

            View loadMoreFooterView = MyCollectCourseFragment.getRecyclerView(fragment).getLoadMoreFooterView();
            // Only the ListFooterView footer installed by the fragment's refreshBody can show a
            // loading state.
            if (loadMoreFooterView != null && loadMoreFooterView instanceof ListFooterView &&
                    MyCollectCourseFragment.getPresenter(fragment) != null) {
                // Disabling both gestures before the request stops a pull-to-refresh or a repeated
                // load-more from starting while this page is loading.
                MyCollectCourseFragment.getRecyclerView(fragment).setRefreshEnabled(false);
                MyCollectCourseFragment.getRecyclerView(fragment).setLoadMoreEnabled(false);
                ((ListFooterView) loadMoreFooterView).showLoading();
                MyCollectCourseFragment.getPresenter(fragment).loadMoreData();
            }
        }
    }
}
