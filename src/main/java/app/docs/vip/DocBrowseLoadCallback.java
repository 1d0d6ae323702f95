/*
 * Receives the browse-history result and replaces the presenter's view-history list with the
 * converted documents in one go, turning load-more off. Any result that is not a
 * DocBrowseResponse.Data, including null, is routed through onError so the view gets a failure.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.datalib.list.entity.DocBrowseResponse;

import java.util.List;

import stats2.ResultCallback;

public class DocBrowseLoadCallback extends ResultCallback {
    private final DocListPresenter presenter;
    private final boolean isRefresh;
    public DocBrowseLoadCallback(DocListPresenter presenter, boolean isRefresh) {
        super();
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(int statusCode, Object errMsg) {
        DocListPresenter.setRequesting(presenter, false);
        DocListPresenter.getCallback(presenter).onFetchDataFailure(isRefresh);
    }

    @Override
    public void onSuccess(int statusCode, Object result) {
        DocListPresenter.setRequesting(presenter, false);

        if (result instanceof DocBrowseResponse.Data) {
            DocBrowseResponse.Data data = (DocBrowseResponse.Data)result;
            // A null list is ignored: the in-flight flag is already cleared, but the view gets
            // neither success nor failure.
            if (data.list != null) {
                // The list is cleared whatever isRefresh is, so this path always replaces rather
                // than appends.
                DocListPresenter.getViewHistoryList(presenter).clear();
                DocListPresenter.setCanLoadMore(presenter, false);
                List<CollectDataEntity.DataEntity.ListEntity> newFiles = DocListPresenter.getCallback(presenter).getDataHelper().convertDocItems(data.list);
                DocListPresenter.getViewHistoryList(presenter).addAll(newFiles);
                DocListPresenter.getCallback(presenter).onFetchDataSuccess(isRefresh, DocListPresenter.getViewHistoryList(presenter));
            }
        } else {
            // The received status code is passed on with an empty message.
            onError(statusCode, "");
        }
    }
}
