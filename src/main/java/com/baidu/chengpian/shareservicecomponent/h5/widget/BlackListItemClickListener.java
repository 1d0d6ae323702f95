/*
 * Forwards a click on one row item of CommonShareBlackListView to its adapter's listener, passing
 * the share id now at the stored position and the title captured at bind time.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.view.View;

class BlackListItemClickListener implements View.OnClickListener {

    private final CommonShareBlackListView.BlackListShareAdapter adapter;

    private final int position;

    private final String text;

    public BlackListItemClickListener(CommonShareBlackListView.BlackListShareAdapter adapter, int position, String text) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // The position is checked again because the adapter's list may have been replaced by a
        // shorter one since binding, and the id is read from the current list.
        if (adapter.listener != null && position < adapter.data.size()) {
            adapter.listener.onItemClick(adapter.data.get(position), text);
        }
    }
}
