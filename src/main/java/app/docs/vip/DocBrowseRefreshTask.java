/*
 * A Runnable that pushes already-fetched browse-history items into the presenter's view-history
 * list and notifies the view. It clears the in-flight and load-more flags first.
 */
package app.docs.vip;

import java.util.List;

import datalib.callback.DocDataHelper;

public class DocBrowseRefreshTask implements Runnable {
    private final DocListPresenter presenter;
    private final List items;
    private final boolean refresh;

    public DocBrowseRefreshTask(DocListPresenter presenter, List items, boolean refresh) {
        this.presenter = presenter;
        this.items = items;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        DocListPresenter.setRequesting(presenter, false);
        DocListPresenter.setCanLoadMore(presenter, false);
        // An empty item list keeps the previous history entries instead of clearing them, and the
        // view is still notified with that old list. A null list throws here.
        if (items.size() > 0) {
            DocListPresenter.getViewHistoryList(presenter).clear();
            DocDataHelper dataHelper = DocListPresenter.getCallback(presenter).getDataHelper();
            DocListPresenter.getViewHistoryList(presenter).addAll(dataHelper.convertDocItems(items));
        }
        DocListPresenter.getCallback(presenter).onFetchDataSuccess(refresh, DocListPresenter.getViewHistoryList(presenter));
    }
}
