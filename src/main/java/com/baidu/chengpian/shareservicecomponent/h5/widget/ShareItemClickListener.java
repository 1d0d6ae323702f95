/*
 * Forwards a click on a CommonShareListView item to its adapter's listener, with the share id and
 * title captured at binding.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.view.View;

class ShareItemClickListener implements View.OnClickListener {
    private final CommonShareListView.ShareListAdapter adapter;

    private final int type;

    private final String text;

    public ShareItemClickListener(CommonShareListView.ShareListAdapter adapter, int type, String text) {
        this.adapter = adapter;
        this.type = type;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, and a null listener makes the click do nothing.
        if (adapter.listener != null ) {
            adapter.listener.onItemClick(type, text);
        }
    }
}
