/*
 * Runs from a task queue and, when the captured activity is a WKDocEditActivity, marks it as
 * auto-saving before a page jump and then starts its multi-document auto-save; a null or different
 * activity is left untouched.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;

import com.baidu.datalib.docedit.WKDocEditActivity;

/**
 * 回到上一个编辑器界面，自动临时保存文档
 */
class AutoSaveRunnable implements Runnable {
    private final HistoryItemClickListener outer;
    private final Activity activity;

    AutoSaveRunnable(HistoryItemClickListener outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity != null && activity instanceof WKDocEditActivity) {
            WKDocEditActivity editActivity = (WKDocEditActivity) activity;
            editActivity.isAutoSaveAndJumpPage = true;
            editActivity.multiDocEditAutoSave();
        }
    }
}
