/*
 * Sends the clicked view's tag, cast to String, to the listener as a selected keyword, so each
 * bound view must carry a String tag.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.View;

public class TagRemoveClickListener implements View.OnClickListener {

    private final OnlineSearchAdapter adapter;

    public TagRemoveClickListener(final OnlineSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onKeywordSelected((String) v.getTag());
    }
}
