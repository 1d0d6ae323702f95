/*
 * Passed to the cache manager's fetchData after a login tagged 295. On success it runs
 * checkLoginAndRename again so the rename menu appears; errors are ignored.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import stats2.ResultCallback;

public class LoginRetryCallback extends ResultCallback {
    public final PictureScanImageEditActivity activity;

    public LoginRetryCallback(PictureScanImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, Object o) {

    }

    @Override
    public void onSuccess(int i, Object o) {
        PictureScanImageEditActivity.checkLoginAndRenameFor(activity);
    }
}
