/*
 * On success, clears the activity's data helper and then reloads the data, so the reload starts
 * from the reset state; errors are ignored.
 */
package com.baidu.datalib.detail;

import stats2.ResultCallback;

/**
 * 数据重新加载回调
 * 成功后刷新数据
 */
public class DataReloadCallback extends ResultCallback {
    public final BusEventHandler handler;
    
    /**
     * 构造数据重新加载回调
     */
    public DataReloadCallback(BusEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(int type, Object object) {
        // The reset must precede the reload so the reload does not build on the helper's old
        // state.
        handler.activity.getDataHelper().reset();
        WkDataLibFolderDetailActivity.invokeReloadData(handler.activity);
    }

    @Override
    public void onError(int type, Object object) {
    }
}
