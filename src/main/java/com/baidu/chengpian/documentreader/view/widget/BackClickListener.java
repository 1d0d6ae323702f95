/*
 * Closes the header's hosting screen when the back icon is tapped, by finishing the context if it
 * is an Activity; any other context is ignored.
 */
package com.baidu.chengpian.documentreader.view.widget;

import android.app.Activity;
import android.view.View;

/**
 * 返回按钮点击动作
 */
public class BackClickListener implements View.OnClickListener {
    public final DocumentReaderHeaderView headerView;

    public BackClickListener(DocumentReaderHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        if (headerView.getContext() instanceof Activity) {
            ((Activity) headerView.getContext()).finish();
        }
    }
}
