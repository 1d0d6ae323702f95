/*
 * Receives the signed-in browse list fetched by BrowseLoadTask. It stores the raw entries in the
 * presenter's docItems for later type filtering and sends converted rows to the view as a full
 * replacement.
 */
package app.folder2;

import com.baidu.datalib.list.entity.DocBrowseResponse;

import stats2.ResultCallback;

public class BrowseLoadCallback extends ResultCallback {
    public final BrowseLoadTask outer;

    public BrowseLoadCallback(BrowseLoadTask outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int i, Object result) {
        // Labels are cleared because this result always replaces the list. Leftover labels in
        // loadedDates would suppress the date headers.
        if (outer.presenter.loadedDates != null) {
            outer.presenter.loadedDates.clear();
        }
        DocBrowseResponse.Data data = (DocBrowseResponse.Data) result;
        if (data != null) {
            outer.presenter.docItems = data.list;
            outer.presenter.view.fetchedData(true, outer.presenter.toDocItems(data.list));
        }
    }

    @Override
    public void onError(int i, Object data) {
        outer.presenter.view.onLoadFail(outer.presenter.pageOffset == 0);
    }
}
