/*
 * Click listener that stores a debug tool activity and a string key at construction. On a click it
 * passes both, plus the clicked view, to the activity's static update handler.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.view.View;

public final class QaDebugUpdateClickListener implements View.OnClickListener {
    public final QaDebugToolActivity activity;
    public final String key;

    public QaDebugUpdateClickListener(QaDebugToolActivity qaDebugToolActivity, String str) {
        this.activity = qaDebugToolActivity;
        this.key = str;
    }

    @Override
    public final void onClick(View view) {
        QaDebugToolActivity.onUpdateClick(this.activity, this.key, view);
    }
}
