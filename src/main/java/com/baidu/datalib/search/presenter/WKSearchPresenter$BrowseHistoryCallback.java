/*
 * Receives the browse-history result, stores the list from a DocBrowseResponse.Data payload into
 * the presenter's browseDocs, and calls the task on both success and error so the presenter's wait
 * can finish.
 */
package com.baidu.datalib.search.presenter;

import com.baidu.datalib.list.entity.DocBrowseResponse;

import stats2.ResultCallback;
import callback.Task;

class BrowseHistoryCallback extends ResultCallback {

    private final Task task;

    private final WKSearchPresenter presenter;

    public BrowseHistoryCallback(WKSearchPresenter presenter, Task task) {
        this.presenter = presenter;
        this.task = task;
    }

    @Override
    public void onError(int code, Object errOb) {
        task.call();
    }

    @Override
    public void onSuccess(int code, Object object) {
        // Any other payload type leaves browseDocs unchanged but still signals completion.
        if (object instanceof DocBrowseResponse.Data) {
            DocBrowseResponse.Data data = (DocBrowseResponse.Data) object;
            presenter.browseDocs = data.list;
        }
        task.call();
    }

}
