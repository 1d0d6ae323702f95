/*
 * Handles one page of the download list requested by DocListPresenter.loadDownload. It stores
 * entries in the same collectItems cache as the collect list, replacing it at offset 0 and
 * appending after that. It records whether more pages remain and then filters or delivers the
 * page. pageOffset rises by 20 even when the body was empty.
 */
package app.folder2;

import android.text.TextUtils;

import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

public class DownloadLoadListener implements IBasicDataLoadListener {
    public final DocListPresenter presenter;
    public final boolean loadMore;

    public DownloadLoadListener(DocListPresenter presenter, boolean loadMore) {
        this.presenter = presenter;
        this.loadMore = loadMore;
    }

    @Override
    public void onFailed(int code, Object failMsg) {
        presenter.view.onLoadFail(presenter.pageOffset == 0);
    }

    @Override
    public void onSuccess(Object result) {
        if (!loadMore) {
            if (presenter.loadedDates != null) {
                presenter.loadedDates.clear();
            }
        }
        CollectDataEntity response = (CollectDataEntity) result;
        // With no body, more pages are assumed. Otherwise paging continues only while the offset
        // is below the total and the total is at least 20: offset 20 with total 30 continues, and
        // total 12 stops.
        presenter.loadShareStatus = (response == null || response.mData == null)
            || (presenter.pageOffset < response.mData.mTotal
            && response.mData.mTotal >= 20);
        if (response != null && response.mData != null && response.mData.mList != null) {
            if (presenter.pageOffset == 0) {
                presenter.collectItems = response.mData.mList;
            } else {
                presenter.collectItems.addAll(response.mData.mList);
            }
            // A fresh filtered load never gets here in the normal flow, because loadDownload
            // filters the cache instead of requesting. So only appended pages are filtered against
            // docTypes.
            if (loadMore && !TextUtils.isEmpty(presenter.docTypes) && !presenter.docTypes.equals("0")) {
                presenter.filterCollectItems(loadMore, response.mData.mList);
            } else {
                presenter.view.fetchedData(!loadMore, presenter.toCollectItems(response.mData.mList));
            }
            // Runs only when the page carried a list.
            presenter.onEmptyLoad();
        }
        presenter.pageOffset += 20;
    }
}
