/*
 * Takes one page of collected documents for the presenter, converts its entries to book items and
 * appends them to the presenter's shared books list. It then drives the view's stop-refresh,
 * more-data, adapter and empty states. It reads and writes the presenter's offset, hasMore and
 * books fields directly. The offset grows by the page size only after a page leaves the list
 * non-empty, so the next loadMoreData call asks for the following page.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import java.util.ArrayList;

import services.ServiceLocator;

public class CollectDataListener implements IBasicDataLoadListener<CollectDataEntity, String> {

    private final MyDocCollectPresenter presenter;

    public CollectDataListener(MyDocCollectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int errno, String msg) {
        presenter.view.stopRefresh(errno, false);
    }

    @Override
    public void onSuccess(CollectDataEntity collectDataEntity) {
        if (collectDataEntity != null
                && collectDataEntity.mData != null
                && collectDataEntity.mData.mList != null) {

            // The page size of 20 matches loadMoreData. For example, offset 20 with mTotal 35
            // gives 40 >= 35, so no further page is offered.
            if (presenter.offset + 20 >= collectDataEntity.mData.mTotal) {
                presenter.hasMore = false;
            } else {
                presenter.hasMore = true;
            }

            presenter.view.setHasMoreDate(presenter.hasMore);


            // 获取book的list
            ArrayList<WenkuBookItem> books =
                    ServiceLocator.getInstance().getMyDocService().convertToBookItems(collectDataEntity.mData.mList);
            presenter.books.addAll(books);

            // An errno of -1 marks a normal stop; failures pass the real errno through onFailed.
            presenter.view.stopRefresh(-1, false);
            presenter.view.refreshAdapterData(presenter.books);

            // An empty result leaves offset at 0 and shows the empty view instead of advancing.
            if (presenter.books.size() > 0) {
                presenter.offset += 20;
                presenter.view.showEmptyView(false);
            } else {
                presenter.view.showEmptyView(true);
            }
        } else {
            // A missing body, data or list is handled as a failure with errno -1. Paging then
            // ends, and whatever books were already loaded are still shown.
            onFailed(-1, "数据解析失败");
            presenter.hasMore = false;
            presenter.view.setHasMoreDate(presenter.hasMore);
            presenter.view.refreshAdapterData(presenter.books);

            if (presenter.books.size() > 0) {
                presenter.view.showEmptyView(false);
            } else {
                presenter.view.showEmptyView(true);
            }
        }
    }
}
