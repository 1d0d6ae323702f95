/*
 * Loads one page of a custom folder's contents. The response items pass through the view's
 * DocDataHelper into the presenter's folder list, which goes to the view along with the folder
 * name as title. The refresh flag decides whether the list is emptied first. Failures and unusable
 * responses clear the in-flight flag and notify the view without touching paging state.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformbusinesscomponent.model.CustomFolderDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

import datalib.callback.DocDataHelper;

public class CustomFolderLoadListener implements IBasicDataLoadListener {
    private final DocListPresenter presenter;
    final private boolean isRefresh;
    public CustomFolderLoadListener(DocListPresenter presenter, boolean isRefresh) {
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

        CustomFolderDataEntity entity = (CustomFolderDataEntity) result;
        if (entity != null && entity.mData != null && entity.mData.mList != null) {
            // here the offset counts pages, not items
            DocListPresenter.setPageOffset(presenter, DocListPresenter.getPageOffset(presenter) + 1);
            // Because the offset counts pages, it is multiplied by the page size to get the number
            // of loaded items. With page size 10 and total 25, pages 1 and 2 keep load-more on and
            // page 3 turns it off. A total of 10 or fewer turns it off after the first page.
            DocListPresenter.setCanLoadMore(presenter, entity.mData.mTotal > DocListPresenter.getPageOffset(presenter) * DocListPresenter.getPageSize(presenter) && entity.mData.mTotal > DocListPresenter.getPageSize(presenter));
            if (isRefresh) {
                DocListPresenter.getFolderList(presenter).clear();
            }
            DocDataHelper dataHelper = DocListPresenter.getCallback(presenter).getDataHelper();
            DocListPresenter.getFolderList(presenter).addAll(dataHelper.convertFolderItems(entity.mData.mList));
            DocListPresenter.getCallback(presenter).onFetchDataSuccess(isRefresh, DocListPresenter.getFolderList(presenter));
            // The title is set from mFolderName on every usable response, with no empty check,
            // unlike the bundle pack title.
            DocListPresenter.getCallback(presenter).setTitle(entity.mData.mFolderName);
        } else {
            DocListPresenter.getCallback(presenter).onFetchDataSuccess(isRefresh, DocListPresenter.getFolderList(presenter));
        }
    }
}
