/*
 * Follows the VIP-status check that onLoginSuccess starts for request code 264. With no current
 * book, or a book that is not an RMB document, the edit flow is retried through jumpToEdit. For an
 * RMB book the reader is reloaded instead. A failed check does nothing.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import book.BookManager;

import common.ResponseCallback;

import services.ServiceLocator;

public class ReaderRecommendFeaturesView$PurchaseCallback extends ResponseCallback {

    public final ReaderRecommendFeaturesView view;

    public ReaderRecommendFeaturesView$PurchaseCallback(ReaderRecommendFeaturesView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(int i, Object obj) {
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (book == null || !book.isRMBDoc()) {
            ReaderRecommendFeaturesView.onEditClicked(this.view);
        } else {
            ServiceLocator.getInstance().getBusinessService().reloadReader(this.view.getContext(), false, false, "");
        }
    }

    @Override
    public void onError(int i, Object obj) {
    }
}
