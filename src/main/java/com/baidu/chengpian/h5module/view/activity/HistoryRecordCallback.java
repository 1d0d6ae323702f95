/*
 * On a successful check, hands TaskExecutor2 a SaveHistoryTask that wraps this callback, so the
 * wrapped history bean gets saved.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.h5module.model.bean.SearchHistoryBean;

import app.base.AiCheckBase;
import app.util5.TaskExecutor2;

public class HistoryRecordCallback extends AiCheckBase {
    public final SearchHistoryBean bean;
    public final OnlineH5Activity activity;

    public HistoryRecordCallback(OnlineH5Activity activity, SearchHistoryBean history) {
        this.activity = activity;
        this.bean = history;
    }

    @Override
    public void onSuccess(int displayWallStatus, Object telephone) {
        TaskExecutor2.execute(new SaveHistoryTask(this));
    }

    /**
     * On error the history is not saved.
     */
    @Override
    public void onError(int displayWallStatus, Object telephone) {
    }
}
