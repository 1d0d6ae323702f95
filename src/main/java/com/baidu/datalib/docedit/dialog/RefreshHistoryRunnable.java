/*
 * Queued task that reloads the history records into the listener's page. It also closes the page
 * when no records remain.
 */
package com.baidu.datalib.docedit.dialog;

/**
 * 刷新历史文档列表
 */
class RefreshHistoryRunnable implements Runnable {
    private final HistoryItemClickListener outer;

    RefreshHistoryRunnable(HistoryItemClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        WKDocEditHistoryActivity.refreshHistoryListOf(outer.activity);
    }
}
