/*
 * Follows the VIP-status check that onLoginSuccess starts for request codes 128 and 148, and keeps
 * that code for routing. With no current book, or a book that is neither RMB nor free, the result
 * is cast to Boolean and passed to handleLoginResult as the VIP flag. Otherwise
 * handleRechargeResult decides what happens next.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import book.BookManager;

import common.ResponseCallback;

import services.ServiceLocator;

public class ReaderRecommendFeaturesView$ReaderActionCallback extends ResponseCallback {

    public final ReaderRecommendFeaturesView view;
    public final int requestCode;

    public ReaderRecommendFeaturesView$ReaderActionCallback(ReaderRecommendFeaturesView view, int requestCode) {
        this.view = view;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(int code, Object result) {
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (book == null || (!book.isRMBDoc() && !book.isFreeDoc())) {
            ReaderRecommendFeaturesView.onLoginResult(this.view, this.requestCode, (Boolean) result);
        } else {
            ReaderRecommendFeaturesView.onRechargeResult(this.view, this.requestCode);
        }
    }

    @Override
    public void onError(int code, Object error) {
        // On a failed check, code 148 leaves the reader as it is, while any other code reloads it
        // with no extra argument.
        if (this.requestCode != 148) {
            ServiceLocator.getInstance().getBusinessService().reloadReader(this.view.getContext(), false, false, "");
        }
    }
}
