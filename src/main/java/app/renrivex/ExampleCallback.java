/*
 * Receives the example-list response and passes it to the presenter's current view. A non-empty
 * list is handed over as is; a null response, a null or empty list, or a request failure all hand
 * over null instead.
 */
package app.renrivex;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.newscanmodule.bean.RenriVexExampleData;

public class ExampleCallback extends FormatResponseCallback<RenriVexExampleData> {
    private final RenriVexPresenter presenter;

    public ExampleCallback(RenriVexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataReceived(RenriVexExampleData data) {
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            // The view is looked up again on each use and skipped when null, so a response
            // arriving after clearView updates nothing.
            if (presenter.getViewOf(presenter) != null) {
                presenter.getViewOf(presenter).setEmptyViewExampleData(null);
            }
            return;
        }
        if (presenter.getViewOf(presenter) != null) {
            presenter.getViewOf(presenter).setEmptyViewExampleData(data.getList());
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        if (presenter.getViewOf(presenter) != null) {
            presenter.getViewOf(presenter).setEmptyViewExampleData(null);
        }
    }
}
