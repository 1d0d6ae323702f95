/*
 * Receives the result of the convert request that onItemRightBtnClick makes for books with a
 * server id. On success it sets the same status values as the path without a server id and hands
 * local conversion to ImportTask on a background thread. Failures are ignored and the row is left
 * unchanged.
 */
package com.baidu.chengpian.mydocument.online.view;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import ReaderServices.MainThreadHandler;

public class ImportDataCallback implements IBasicDataLoadListener {

    final CommonDocFragment fragment;
    final WenkuBookItem item;
    final int position;

    public ImportDataCallback(CommonDocFragment fragment, WenkuBookItem item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    public void onFailed(int ret, String msg) {
    }

    public void onSuccess(BasicErrorModel result) {
        item.mBook.mPriStatus = 1;
        item.mBook.mSubstatus = 12;
        MainThreadHandler.runInBackground(new ImportTask(ImportDataCallback.this));
    }

    /**
     * The generic callbacks cast the result and forward it to the typed overloads above.
     */
    @Override
    public void onSuccess(Object result) {
        onSuccess((BasicErrorModel) result);
    }

    @Override
    public void onFailed(int errorNo, Object result) {
        onFailed(errorNo, (String) result);
    }
}
