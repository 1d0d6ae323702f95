/*
 * Expands the activity's folded pages once history progress is known. It runs only while
 * ReaderState.isSynced is false, and only when WKConfig allows history expansion.
 */
package com.baidu.bdlayout.ui;

import com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage.RecyclerViewPageAdapter;
import com.baidu.chengpian.base.config.WKConfig;

import component.toolkit.utils.LogUtils;

import state.ReaderState;

public class HistoryExpandTask implements Runnable {
    public final BDBookActivity activity;
    public HistoryExpandTask(BDBookActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public void run() {
        // The bookmark must exist and be past screen 2, so for example mScreenNum 3 qualifies. The
        // expansion itself happens only when the adapter's defaultFoldCountCopy is 0, but the log
        // line runs either way.
        if (!ReaderState.isSynced && BDBookActivity.getBookmark(this.activity) != null && BDBookActivity.getBookmark(this.activity).mScreenNum > 2 && WKConfig.getInstance().isHistoryExpandEnabled()) {
            if (RecyclerViewPageAdapter.defaultFoldCountCopy == 0) {
                this.activity.expandFoldedPages("history_expend");
            }
            LogUtils.d("--------------mActualCount---2----流式有历史进度 defaultFoldCountCopy： " + RecyclerViewPageAdapter.defaultFoldCountCopy + " mCloudSyncBookMark.mScreenNum:" + BDBookActivity.getBookmark(this.activity).mScreenNum);
        }
    }
}
