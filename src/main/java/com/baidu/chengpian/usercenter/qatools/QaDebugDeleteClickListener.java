/*
 * Click listener that stores a debug tool activity and a string key at construction. On a click it
 * passes both, plus the clicked view, to the activity's static delete handler.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.view.View;

public final class QaDebugDeleteClickListener implements View.OnClickListener {
    public final QaDebugToolActivity activity;
    public final String key;

    public QaDebugDeleteClickListener(QaDebugToolActivity qaDebugToolActivity, String str) {
        this.activity = qaDebugToolActivity;
        this.key = str;
    }

    @Override
    public final void onClick(View view) {
        QaDebugToolActivity.onDeleteClick(this.activity, this.key, view);
    }
}
