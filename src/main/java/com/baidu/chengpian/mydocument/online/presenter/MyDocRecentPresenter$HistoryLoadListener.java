/*
 * Handles a finished view-history load. The result replaces the presenter's books even when no
 * view is attached. The view is then refilled and shows the empty view for a null or empty list.
 * Finally hasMore is cleared and the refresh is stopped.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import com.baidu.chengpian.uniformcomponent.listener.ViewHistoryListener;

import java.util.List;

public class MyDocRecentPresenter$HistoryLoadListener implements ViewHistoryListener {
    public final MyDocRecentPresenter presenter;

    public MyDocRecentPresenter$HistoryLoadListener(MyDocRecentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        presenter.books = (List) result;
        if (presenter.view == null) {
            return;
        }

        presenter.view.refreshAdapterData(presenter.books);

        if ((presenter.books != null && presenter.books.size() > 0)) {
            presenter.view.showEmptyView(false);
        } else {
            presenter.view.showEmptyView(true);
        }
        presenter.hasMore = false;
        presenter.view.setHasMoreDate(presenter.hasMore);
        presenter.view.stopRefresh(-1, false);
    }
}
