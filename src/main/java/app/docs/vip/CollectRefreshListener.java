/*
 * Loads a page of collected documents into the presenter's document list. It advances the offset
 * by the page size and decides load-more from the reported total. A failure clears the in-flight
 * flag and reports failure. A success with missing data reports the list unchanged.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

public class CollectRefreshListener implements IBasicDataLoadListener {
    private final DocListPresenter presenter;
    private final boolean isRefresh;

    public CollectRefreshListener(DocListPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailed(int eventType, Object msg) {
        DocListPresenter.setRequesting(presenter, false);
        DocListPresenter.getCallback(presenter).onFetchDataFailure(isRefresh);
    }

    @Override
    public void onSuccess(Object result) {
        DocListPresenter.setRequesting(presenter, false);

        CollectDataEntity entity = (CollectDataEntity) result;
        if (entity != null && entity.mData != null && entity.mData.mList != null) {
            // Offset and load-more change only for a usable response, and before the list is
            // touched. For example, total 30 with page size 10 keeps load-more on at offsets 10
            // and 20 and turns it off at 30.
            DocListPresenter.setPageOffset(presenter, DocListPresenter.getPageOffset(presenter) + DocListPresenter.getPageSize(presenter));
            DocListPresenter
                    .setCanLoadMore(presenter, entity.mData.mTotal > DocListPresenter.getPageOffset(presenter) && entity.mData.mTotal > DocListPresenter.getPageSize(presenter));
            // Unlike CollectPageListener, the offset is not reset on refresh here; only the list
            // is emptied.
            if (isRefresh) {
                DocListPresenter.getDocumentList(presenter).clear();
            }
            DocListPresenter.getDocumentList(presenter).addAll(entity.mData.mList);
            DocListPresenter.getCallback(presenter).onFetchDataSuccess(isRefresh, DocListPresenter.getDocumentList(presenter));
        } else {
            DocListPresenter.getCallback(presenter).onFetchDataSuccess(isRefresh, DocListPresenter.getDocumentList(presenter));
        }
    }
}
