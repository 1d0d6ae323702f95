/*
 * Opens the document editor with the new-document source tags once the preceding action succeeds;
 * on error nothing happens and the folder page stays as it is.
 */
package com.baidu.datalib.detail;

import com.baidu.datalib.docedit.WKDocEditActivity;

import stats2.ResultCallback;

public class NewDocCallback extends ResultCallback {

    public final WkDataLibFolderDetailActivity activity;

    public NewDocCallback(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int actionCode, Object actionData) {
        WKDocEditActivity.start(activity, "", "newDoc", "data_lib_new_doc");
    }

    @Override
    public void onError(int actionCode, Object actionData) {
    }
}
