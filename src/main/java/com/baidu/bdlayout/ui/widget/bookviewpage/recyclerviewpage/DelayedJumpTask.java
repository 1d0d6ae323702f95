/*
 * Posted by the adapter after an expand click, it pushes the adapter's actual page count into the
 * hosting BDBookActivity's reading progress; any exception, including a context that is not a
 * BDBookActivity, is swallowed.
 */
package com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage;

import com.baidu.bdlayout.ui.BDBookActivity;

/**
 * Description: 延时任务，用实际分页数更新阅读进度<br>
 */
public class DelayedJumpTask implements Runnable {
    private final RecyclerViewPageAdapter adapter;

    public DelayedJumpTask(RecyclerViewPageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        try {
            ((BDBookActivity) RecyclerViewPageAdapter.getContext(adapter)).updateProgress(RecyclerViewPageAdapter.getActualCount(adapter));
        } catch (Exception ex) {

        }
    }
}
