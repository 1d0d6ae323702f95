/*
 * Reacts to the pull-to-refresh gesture by locking both refresh and load-more, then asking the
 * presenter to reload. The recycler view is read without a null check because refreshBody
 * registers this listener only on that view, after it has been assigned.
 */
package com.baidu.chengpian.mydocument.find.fragment.upload;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

public class RefreshListener implements OnRefreshListener {

    public final MyUploadFragment fragment;


    public RefreshListener(MyUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Logger.d("MyUploadFragment", "onRefresh.....");
        if (MyUploadFragment.presenterOf(fragment) != null) {
            MyUploadFragment.recyclerViewOf(fragment).setRefreshEnabled(false);
            MyUploadFragment.recyclerViewOf(fragment).setLoadMoreEnabled(false);
            MyUploadFragment.presenterOf(fragment).onRefresh();
        }
    }
}
