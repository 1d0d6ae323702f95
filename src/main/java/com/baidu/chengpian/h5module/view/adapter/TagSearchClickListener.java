/*
 * Passes the clicked view's String tag to the listener's tag-click callback; a tag that is not a
 * String makes the cast throw.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.View;

/**
 * 标签点击监听器
 */
public class TagSearchClickListener implements View.OnClickListener {

    private final OnlineSearchAdapter adapter;

    public TagSearchClickListener(final OnlineSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onTagClick((String) v.getTag());
    }
}
