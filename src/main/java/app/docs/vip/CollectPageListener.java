/*
 * Loads a page of collected documents into the presenter's local-upload list and reports it to the
 * view. On a refresh it resets the offset, empties the list and asks the presenter to gather local
 * uploads before the server page is appended. The offset counts items, so each usable page adds
 * the page size. A refresh that ends with an empty list, whether it succeeded or failed, triggers
 * the presenter's upload statistic report.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

public class CollectPageListener implements IBasicDataLoadListener {
    private final DocListPresenter presenter;
    private final boolean isRefresh;

    public CollectPageListener(DocListPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailed(int eventType, Object msg) {
        DocListPresenter.setRequesting(presenter, false);
        DocListPresenter.getCallback(presenter).onFetchDataFailure(isRefresh);
        // The report fires only on a failed refresh while the list is already empty.
        if (isRefresh && DocListPresenter.getLocalUploadList(presenter).size() == 0) {
            DocListPresenter.callReportUploadStat(presenter);
        }
    }

    @Override
    public void onSuccess(Object result) {
        DocListPresenter.setRequesting(presenter, false);

        // The reset and local collection run before the null check, so a refresh with an unusable
        // response still clears the list.
        if (isRefresh) {
            DocListPresenter.setPageOffset(presenter, 0);
            DocListPresenter.getLocalUploadList(presenter).clear();
            DocListPresenter.callCollectLocalUploads(presenter);
        }

        CollectDataEntity entity = (CollectDataEntity) result;
        if (entity != null && entity.mData != null && entity.mData.mList != null) {
            // Load-more stays on only while the total exceeds both the new offset and one page.
            // With page size 20 and total 45, offsets 20 and 40 keep it on and 60 turns it off; a
            // total of 20 turns it off at once.
            DocListPresenter.setPageOffset(presenter, DocListPresenter.getPageOffset(presenter) + DocListPresenter.getPageSize(presenter));
            DocListPresenter
                    .setCanLoadMore(presenter, entity.mData.mTotal > DocListPresenter.getPageOffset(presenter) && entity.mData.mTotal > DocListPresenter.getPageSize(presenter));
            DocListPresenter.getLocalUploadList(presenter).addAll(entity.mData.mList);
            DocListPresenter.getCallback(presenter).onFetchDataSuccess(isRefresh, DocListPresenter.getLocalUploadList(presenter));

            // This is checked after the server items are appended, so it fires only when the list
            // is still empty after the append.
            if (isRefresh && DocListPresenter.getLocalUploadList(presenter).size() == 0) {
                DocListPresenter.callReportUploadStat(presenter);
            }
        } else {
            DocListPresenter.getCallback(presenter).onFetchDataSuccess(isRefresh, DocListPresenter.getLocalUploadList(presenter));
        }
    }
}
