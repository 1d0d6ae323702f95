/*
 * Reacts to the list's load-more gesture by asking the fragment's presenter for the next page.
 * Before the request it turns off both pull-to-refresh and load-more and shows the footer spinner,
 * so a second request cannot start. The fragment re-enables them when the presenter later calls
 * setHasMoreDate.
 */
package com.baidu.chengpian.mydocument.find.fragment.upload;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

public class LoadMoreListener implements OnLoadMoreListener {

    public final MyUploadFragment fragment;

    public LoadMoreListener(MyUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        Logger.d("MyUploadFragment", "onLoadMore...。。。");
        if (MyUploadFragment.recyclerViewOf(fragment) == null) {
            return;
        }
        View view = MyUploadFragment.recyclerViewOf(fragment).getLoadMoreFooterView();
        // Nothing happens unless the footer is a ListFooterView and a presenter is set.
        if (view != null
                && view instanceof ListFooterView
                && MyUploadFragment.presenterOf(fragment) != null) {
            MyUploadFragment.recyclerViewOf(fragment).setRefreshEnabled(false);
            MyUploadFragment.recyclerViewOf(fragment).setLoadMoreEnabled(false);
            ((ListFooterView) view).showLoading();
            MyUploadFragment.presenterOf(fragment).loadMoreData();
        }
    }
}
