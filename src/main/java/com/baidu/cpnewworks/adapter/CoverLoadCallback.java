package com.baidu.cpnewworks.adapter;

import com.baidu.cpnewworks.entity.WorksListEntity;

import stats2.ResultCallback;

// 封面图片加载结果回调
public class CoverLoadCallback extends ResultCallback {
    /**
     * Holder and entity are fixed when the load starts. Results only change this holder's loading
     * overlay.
     */
    private final MyDocumentListAdapter adapter;
    private final MyDocumentListAdapter.DocumentViewHolder holder;
    private final WorksListEntity.ListEntity entity;

    public CoverLoadCallback(MyDocumentListAdapter adapter,
                             MyDocumentListAdapter.DocumentViewHolder holder,
                             WorksListEntity.ListEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onSuccess(int success, Object extra) {
        if (holder == null) {
            return;
        }
        MyDocumentListAdapter.dispatchCoverLoading(adapter, MyDocumentListAdapter.DocumentViewHolder.getCoverLoading(holder), false);
    }

    @Override
    public void onError(int errorCode, Object errorData) {
        if (holder == null) {
            return;
        }
        // 错误时：
        // - 若实体状态为 1，则显示封面区域的错误视图；
        // - 其余情况关闭loading即可。
        if (null != entity && entity.status == 1) {
            // Status 1 has no status mask, so a failed cover shows the error view. Statuses 0 and
            // 2 already show their mask, so loading is just closed.
            MyDocumentListAdapter.dispatchCoverError(adapter, MyDocumentListAdapter.DocumentViewHolder.getCoverLoading(holder));
        } else {
            MyDocumentListAdapter.dispatchCoverLoading(adapter, MyDocumentListAdapter.DocumentViewHolder.getCoverLoading(holder), false);
        }
    }
}
