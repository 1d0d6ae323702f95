/*
 * Handles the collect-list load. On success it copies a non-empty list from the CollectDataEntity
 * into the presenter's collectList. On failure or a wrong response type, it leaves that list as it
 * was. The task runs in every case.
 */
package com.baidu.datalib.search.presenter;

import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

import callback.Task;

class CollectLoadListener implements IBasicDataLoadListener {

    private final Task task;

    private final WKSearchPresenter presenter;

    public CollectLoadListener(WKSearchPresenter presenter, Task task) {
        this.presenter = presenter;
        this.task = task;
    }


    @Override
    public void onFailed(int code, Object rsp) {
        task.call();
    }

    @Override
    public void onSuccess(Object rsp) {
        try {
            CollectDataEntity entity = (CollectDataEntity) rsp;
            // An empty or missing list keeps the previous collectList rather than clearing it.
            if (entity.mData != null && entity.mData.mList != null && entity.mData.mList.size() > 0) {
                presenter.collectList = entity.mData.mList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            task.call();
        }
    }

}
