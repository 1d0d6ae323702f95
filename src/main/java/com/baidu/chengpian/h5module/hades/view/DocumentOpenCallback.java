/*
 * Handles the result of opening a document. On success it sets the loading cover to mode 0 and,
 * for a String path, opens the file with FileOpener. On error it makes the same cover call and
 * shows a toast.
 */
package com.baidu.chengpian.h5module.hades.view;

import component.toolkit.utils.toast.WenkuToast;

import audio.select.FileOpener;
import stats2.ResultCallback;

public class DocumentOpenCallback extends ResultCallback {
    private final HadesBaseFragment fragment;

    public DocumentOpenCallback(HadesBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int successCode, Object path) {
        fragment.setLoadingCover(0, "");

        if (path instanceof String) {
            String filePath = (String) path;
            FileOpener.openFile(fragment.getPageContext(), filePath);
        }
    }

    @Override
    public void onError(int errorCode, Object msg) {
        super.onError(errorCode, msg);
        fragment.setLoadingCover(0, "");
        WenkuToast.show("糟糕，无法打开文件");
    }
}
