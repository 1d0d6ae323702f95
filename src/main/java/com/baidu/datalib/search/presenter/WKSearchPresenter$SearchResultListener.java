/*
 * Adapts the page-level IFetchResultListener callbacks to an IFetchSearchResultListener. After
 * either outcome it forwards the presenter's resultItems list itself, with false as the first
 * argument.
 */
package com.baidu.datalib.search.presenter;

import com.baidu.datalib.search.entity.WKSearchResultEntity;
import com.baidu.datalib.search.presenter.WKSearchPresenter.IFetchResultListener;

class SearchResultListener implements IFetchResultListener {

    private final IFetchSearchResultListener listener;

    private final WKSearchPresenter presenter;

    public SearchResultListener(WKSearchPresenter presenter, IFetchSearchResultListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onSuccess(boolean refresh, int tab, WKSearchResultEntity entity) {
        listener.onFetchResult(false, presenter.resultItems);
    }

    @Override
    public void onFailure(boolean refresh, int tab) {
        // A failed refresh empties the list so results from an earlier query are not shown, while
        // a failed load-more keeps the pages already loaded.
        if (refresh) {
            presenter.resultItems.clear();
        }
        listener.onFetchResult(false, presenter.resultItems);
    }

}
