/*
 * Callback whose success path removes the renewal view from the online H5 root and nulls the
 * activity's field. Its error path is empty.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import app.base.AiCheckBase;

public class RemoveOnlineViewCallback extends AiCheckBase {
    private final CommonHadesH5Activity activity;
    public RemoveOnlineViewCallback(CommonHadesH5Activity activity){
        this.activity = activity;
    }

    @Override
    public void onError(int code, Object errObj) {
    }

    @Override
    public void onSuccess(int code, Object data) {
        activity.onlineH5Root.removeView(activity.renewalView);
        // Nulling after removeView keeps the activity from holding a view that is no longer
        // attached.
        activity.renewalView = null;
    }
}
