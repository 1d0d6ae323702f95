/*
 * When the preceding action succeeds, asks the activity to collect its first document; errors are
 * ignored and leave the page unchanged.
 */
package com.baidu.datalib.detail;

import stats2.ResultCallback;

public class ReloadCallback extends ResultCallback {

    public final WkDataLibFolderDetailActivity activity;

    public ReloadCallback(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int actionCode, Object actionData) {
    }

    @Override
    public void onSuccess(int actionCode, Object actionData) {
        WkDataLibFolderDetailActivity.invokeCollectFirstDoc(activity);
    }
}
