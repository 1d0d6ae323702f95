/*
 * Runnable that calls the static WKSearchPresenter.fetchSearchResults with the presenter and
 * listener captured at construction. This lets that call be queued as a task instead of made
 * inline.
 */
package app.search.task;

import com.baidu.datalib.search.presenter.IFetchSearchResultListener;
import com.baidu.datalib.search.presenter.WKSearchPresenter;

public final class SearchResultTask implements Runnable {
    public final WKSearchPresenter presenter;
    public final IFetchSearchResultListener listener;

    public SearchResultTask(WKSearchPresenter presenter, IFetchSearchResultListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public final void run() {
        WKSearchPresenter.fetchSearchResults(presenter, listener);
    }
}
