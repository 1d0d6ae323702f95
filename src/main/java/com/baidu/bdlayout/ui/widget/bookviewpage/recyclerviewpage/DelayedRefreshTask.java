/*
 * Posted by the adapter after an expand click, it scrolls the reader to adapter position
 * showCount, offset by a third of the screen height. With the header at position 0, showCount 2
 * lands on the second content page. Nothing happens until the scroll manager is ready and has a
 * page scroller.
 */
package com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage;

import controller.ReaderController;

/**
 * Description: 延时任务<br>
 */
public class DelayedRefreshTask implements Runnable {
    private final RecyclerViewPageAdapter adapter;

    public DelayedRefreshTask(RecyclerViewPageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (ReaderController.getInstance().getScrollManager().isReady() && ReaderController.getInstance().getScrollManager()
                .readerView.getPageScroller() != null) {
            //滚动到当前展示分页数对应的位置
            ReaderController.getInstance().getScrollManager().readerView.getPageScroller()
                    .scrollToPositionWithOffset(RecyclerViewPageAdapter.showCount,
                            RecyclerViewPageAdapter.getPageHeight(adapter) / 3);
        }
    }
}
