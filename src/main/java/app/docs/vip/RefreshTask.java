/*
 * A Runnable that loads a fetched batch of items into the presenter's collected list, converted
 * with convertDocItemsForList, then notifies the view with the refresh flag given at construction.
 */
package app.docs.vip;

import java.util.List;

import datalib.callback.DocDataHelper;

public class RefreshTask implements Runnable {
    private final DocListPresenter presenter;
    private final List items;
    private final boolean refresh;

    public RefreshTask(DocListPresenter presenter, List items, boolean refresh) {
        this.presenter = presenter;
        this.items = items;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        DocListPresenter.setRequesting(presenter, false);
        DocListPresenter.setCanLoadMore(presenter, false);
        // Unlike DocBrowseRefreshTask, the list is cleared before the size check, so an empty
        // batch gives the view an empty list rather than the old entries.
        DocListPresenter.getCollectedList(presenter).clear();
        if (items.size() > 0) {
            DocDataHelper dataHelper = DocListPresenter.getCallback(presenter).getDataHelper();
            DocListPresenter.getCollectedList(presenter).addAll(dataHelper.convertDocItemsForList(items));
        }
        DocListPresenter.getCallback(presenter).onFetchDataSuccess(refresh, DocListPresenter.getCollectedList(presenter));
    }
}
