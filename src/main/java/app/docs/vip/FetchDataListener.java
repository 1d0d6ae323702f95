/*
 * Handles a page of collected documents: both outcomes first clear the requesting flag; success
 * advances the page offset, sets the load-more flag, fills the collected list and reports it.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

/**
 * 数据获取监听器
 */
public class FetchDataListener implements IBasicDataLoadListener {
    public final DocListPresenter presenter;
    public final boolean isRefresh;

    public FetchDataListener(DocListPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailed(int failureCode, Object failureModel) {
        DocListPresenter.setRequesting(presenter, false);
        datalib.callback.DocListCallback callback = DocListPresenter.getCallback(presenter);
        callback.onFetchDataFailure(isRefresh);
    }

    @Override
    public void onSuccess(Object sucessModel) {
        DocListPresenter.setRequesting(presenter, false);

        CollectDataEntity datas = (CollectDataEntity) sucessModel;
        if (datas != null && datas.mData != null && datas.mData.mList != null) {
            // The offset grows by page size, not by items received: size 20 gives 20, 40, 60.
            DocListPresenter.setPageOffset(presenter, DocListPresenter.getPageOffset(presenter) + DocListPresenter.getPageSize(presenter));

            // With total 45 and size 20, offsets 20 and 40 allow more and 60 does not; any total
            // of 20 or less never does.
            DocListPresenter.setCanLoadMore(presenter, datas.mData.mTotal > DocListPresenter.getPageOffset(presenter) &&
                    datas.mData.mTotal > DocListPresenter.getPageSize(presenter));

            // Refresh clears first, so the page replaces the list instead of extending it.
            if (isRefresh) {
                DocListPresenter.getCollectedList(presenter).clear();
            }

            DocListPresenter.getCollectedList(presenter).addAll(datas.mData.mList);
            datalib.callback.DocListCallback callback = DocListPresenter.getCallback(presenter);
            callback.onFetchDataSuccess(isRefresh, DocListPresenter.getCollectedList(presenter));
        } else {
            // Missing data still reports success with the list unchanged, even on refresh.
            datalib.callback.DocListCallback callback = DocListPresenter.getCallback(presenter);
            callback.onFetchDataSuccess(isRefresh, DocListPresenter.getCollectedList(presenter));
        }
    }
}
