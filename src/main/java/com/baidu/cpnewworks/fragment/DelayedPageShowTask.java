package com.baidu.cpnewworks.fragment;

/**
 * Posted by MyWorksBaseTabFragment.statisticsPageShowIsVisible: reports the page show a second
 * later, while the fragment is still on screen.
 */
public class DelayedPageShowTask implements Runnable {

    public final MyWorksBaseTabFragment fragment;

    public DelayedPageShowTask(MyWorksBaseTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isVisible()) {
            fragment.statisticsPageShow();
        }
    }
}
