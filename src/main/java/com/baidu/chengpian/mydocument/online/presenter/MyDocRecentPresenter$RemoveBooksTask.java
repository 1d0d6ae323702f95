/*
 * Deletes, through the doc manager, the books behind the items that the presenter's batch delete
 * posted. Items whose book is null are skipped, so a mixed list never fails on them.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import java.util.List;

import services.ServiceLocator;

public class MyDocRecentPresenter$RemoveBooksTask implements Runnable {
    public final MyDocRecentPresenter presenter;
    public final List checkedItems;

    public MyDocRecentPresenter$RemoveBooksTask(MyDocRecentPresenter presenter, List checkedItems) {
        this.presenter = presenter;
        this.checkedItems = checkedItems;
    }

    @Override
    public void run() {
        for (WenkuBookItem item : (List<WenkuBookItem>) checkedItems) {
            if (item.mBook == null) {
                continue;
            }
            ServiceLocator.getInstance().getDocManager().deleteBook(item.mBook);
        }
    }
}
