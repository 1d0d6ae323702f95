/*
 * Forwards a click to the owning adapter's listener as an action click, and does nothing while
 * that listener is null.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    private final OnlineSearchAdapter adapter;

    public ActionClickListener(final OnlineSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onActionClick();
        }
    }
}
