/*
 * Running this task passes the captured adapter and item to OnlineSearchAdapter.addItem. The pair
 * is fixed at construction, so the task can be created now and run later.
 */
package com.baidu.chengpian.h5module.view.adapter;

import com.baidu.chengpian.h5module.model.bean.SearchItem;

public class ItemRemoveRunnable implements Runnable {

    private final OnlineSearchAdapter adapter;
    private final SearchItem item;

    public ItemRemoveRunnable(final OnlineSearchAdapter adapter, final SearchItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void run() {
        OnlineSearchAdapter.addItem(adapter, item);
    }
}
