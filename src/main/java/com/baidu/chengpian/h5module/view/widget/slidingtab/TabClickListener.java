/*
 * Click handler bound to one tab position. It ignores clicks on the already selected tab and
 * clicks within 500 ms of the last accepted one, then selects the tab and notifies its listener.
 */
package com.baidu.chengpian.h5module.view.widget.slidingtab;

import android.view.View;

/**
 *
 * 描述: 控件点击事件
 */
public class TabClickListener implements View.OnClickListener {

    public final int position;
    public final BaseHorizontalSlidingTab tab;

    public TabClickListener(BaseHorizontalSlidingTab tab, int position) {
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        //当前tab，不处理
        if (position == BaseHorizontalSlidingTab.currentIndexOf(tab)) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        //防止快速重复点击
        if (currentTime - BaseHorizontalSlidingTab.lastClickTimeOf(tab) <= 500) {
            return;
        }
        // The time is recorded only for accepted clicks, and it is shared by all of the tab's
        // listeners, so a click on any other tab inside the window is also dropped.
        BaseHorizontalSlidingTab.setLastClickTime(tab, currentTime);
        tab.setCurrentItem(position);
        if (BaseHorizontalSlidingTab.itemSelectListenerOf(tab) != null) {
            BaseHorizontalSlidingTab.itemSelectListenerOf(tab).itemClick(position);
        }
    }
}
