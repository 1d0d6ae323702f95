/*
 * Passes batch work-status updates from WorkListStatusPollingManager to the fragment's
 * batchUpdateItems, forwarding only the data payload. The fragment creates one of these as its
 * mBatchStatusChangeListener field.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.cpnewworks.manager.WorkListStatusPollingManager;

/**
 * 批量状态改变监听器
 */
public class BatchStatusChangeListener implements WorkListStatusPollingManager.OnBatchWorkStatusChangeListener {

    public final MyWorksBaseTabFragment fragment;

    public BatchStatusChangeListener(MyWorksBaseTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged(String showDocId, WorksListEntity.DataBean data) {
        // The showDocId argument is not used, so the whole DataBean goes to the subclass as one
        // batch.
        fragment.batchUpdateItems(data);

    }

    @Override
    public void onError(String showDocId, int errno, String errMsg) {

    }

}
