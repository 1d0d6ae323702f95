/*
 * Relays the outcome of loading a book's data to an OnWenkuItemListener as an item action carrying
 * the fixed code 20010, the book's mWkId and the Activity held since construction.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import android.app.Activity;

import com.baidu.chengpian.base.listener.OnWenkuItemListener;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

class BookLoadListener implements IBasicDataLoadListener<BasicErrorModel, String> {

    private final OnWenkuItemListener listener;
    private final WenkuBook book;
    private final Activity activity;

    BookLoadListener(OnWenkuItemListener listener, WenkuBook book, Activity activity) {
        this.listener = listener;
        this.book = book;
        this.activity = activity;
    }

    @Override
    public void onFailed(int statusCode, String msg) {
        // Failure forwards the raw statusCode and drops msg; a null listener makes both callbacks
        // do nothing.
        if (listener != null)
            listener.onItemAction(statusCode, 20010, book.mWkId, activity);
    }

    @Override
    public void onSuccess(BasicErrorModel data) {
        // Success forwards the status code read from the returned model.
        if (listener != null)
            listener.onItemAction(data.mStatus.mCode, 20010, book.mWkId, activity);
    }
}
