/*
 * Finishes a file-open request. Both outcomes make the same setLoadingCover call on the activity,
 * and an error also shows a toast saying the file can't be opened.
 */
package com.baidu.chengpian.h5module.hades.view;

import component.toolkit.utils.toast.WenkuToast;
import stats2.ResultCallback;

public class FileOpenCallback extends ResultCallback {
    public final HadesBaseActivity activity;

    public FileOpenCallback(final HadesBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The superclass onError runs first, before the cover is updated and the toast shown.
     */
    @Override
    public void onError(final int n, final Object o) {
        super.onError(n, o);
        this.activity.setLoadingCover(0, "");
        WenkuToast.show("糟糕，无法打开文件");
    }

    @Override
    public void onSuccess(final int n, final Object o) {
        this.activity.setLoadingCover(0, "");
        final boolean isString = o instanceof String;
    }
}
