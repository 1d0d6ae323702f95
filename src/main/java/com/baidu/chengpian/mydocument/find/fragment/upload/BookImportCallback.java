/*
 * Receives the result of a conversion request started from a list row. On success it sets the
 * row's book status fields to 1 and 12, then hands an ImportRunnable to the background runner,
 * which registers and opens the local file and finally redraws the same row on the main thread.
 */
package com.baidu.chengpian.mydocument.find.fragment.upload;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import ReaderServices.MainThreadHandler;

public class BookImportCallback implements IBasicDataLoadListener {
    public final MyUploadFragment fragment;
    public final WenkuBookItem item;
    public final int position;

    public BookImportCallback(MyUploadFragment fragment, WenkuBookItem item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    public void handleFailure(int errno, String errmsg) {
    }

    public void handleSuccess(BasicErrorModel result) {
        item.mBook.mPriStatus = 1;
        item.mBook.mSubstatus = 12;
        MainThreadHandler.runInBackground(new ImportRunnable(this));
    }

    @Override
    public void onFailed(int errno, Object errmsg) {
        // errmsg must be a String or null; any other type makes this cast throw
        // ClassCastException.
        handleFailure(errno, (String) errmsg);
    }

    @Override
    public void onSuccess(Object result) {
        handleSuccess((BasicErrorModel) result);
    }
}
