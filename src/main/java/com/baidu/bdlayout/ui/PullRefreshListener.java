/*
 * Handles pull-to-refresh on the book pager by handing each gesture to the controller's refresh
 * callback and then ending the refresh animation. Pulling down also schedules DelayedFinishTask,
 * so the activity finishes shortly after; pulling up leaves the activity open. Both directions do
 * nothing when no refresh callback is registered.
 */
package com.baidu.bdlayout.ui;

import controller.ReaderController;

import com.baidu.bdlayout.ui.widget.bookviewpage.BookViewPage;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;

public class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<BookViewPage> {
    public final BDBookActivity activity;

    public PullRefreshListener(BDBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BookViewPage> view) {
        if (ReaderController.getInstance().getUiCallbacks() == null
                || ReaderController.getInstance().getUiCallbacks().refreshCallback == null) {
            return;
        }

        ReaderController.getInstance().getUiCallbacks().refreshCallback.onPullDownStart(this.activity);

        if (this.activity.refreshPager != null) {
            this.activity.refreshPager.completeRefresh();
            // Finishing is posted on the pager 200 ms later rather than done at once; if the
            // refresh pager is null, neither the reset nor the finish happens.
            this.activity.refreshPager.postDelayed(new DelayedFinishTask(this), 200L);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BookViewPage> view) {
        if (ReaderController.getInstance().getUiCallbacks() == null
                || ReaderController.getInstance().getUiCallbacks().refreshCallback == null) {
            return;
        }

        ReaderController.getInstance().getUiCallbacks().refreshCallback.onPullUpStart(this.activity);

        if (this.activity.refreshPager != null) {
            this.activity.refreshPager.completeRefresh();
        }
    }
}
