/*
 * Opens a tapped teaching document in the reader. It first calls the adapter's outer click
 * listener if one was given, then builds a WenkuBook from the row's docId and sets reader extras.
 * If the reader service cannot open the book, it shows a short toast instead.
 */
package com.baidu.wkcircle.index.adapter;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexTeachingEntity;

import component.toolkit.utils.toast.WenkuToast;

import account.AccountManager;

import services.ServiceLocator;

public class TeachingDocClickListener implements View.OnClickListener {
    private final IndexTeachingItemListAdapter adapter;
    private final IndexTeachingEntity.DocListBean docBean;

    public TeachingDocClickListener(IndexTeachingItemListAdapter adapter, IndexTeachingEntity.DocListBean docBean) {
        this.adapter = adapter;
        this.docBean = docBean;
    }

    @Override
    public void onClick(View v) {
        // The outer listener gets the same view and runs before the reader opens. With no
        // listener, the step is skipped.
        if (null != IndexTeachingItemListAdapter.getItemClickListener(adapter)) {
            IndexTeachingItemListAdapter.getItemClickListener(adapter).onClick(v);
        }
        // Only the id, priority type and from-type are set on the book. The extras below go to the
        // reader service itself.
        WenkuBook book = new WenkuBook();
        book.mWkId = docBean.docId;
        book.mPriorityType = "1";
        // These extras are set before openBook is called, and the pay doc id repeats the book's
        // own id.
        ServiceLocator.getInstance().getReaderService().setExtra("from_type", "index_other");
        ServiceLocator.getInstance().getReaderService().setExtra("bd_book_pay_doc_id", book.mWkId);
        ServiceLocator.getInstance().getReaderService().setExtra("vipPageSource", "shouyewjj");
        book.mFromType = 17;
        // A false return means the book was not opened, and the toast uses the application context
        // from AccountManager rather than the adapter's context.
        if (!ServiceLocator.getInstance().getReaderService().openBook(IndexTeachingItemListAdapter.getContext(adapter), book, true)) {
            WenkuToast.showShort(AccountManager.getInstance().getAppModule().getAppContext(), R.string.current_book_not_exist);
        }
    }
}
