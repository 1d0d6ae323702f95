package com.baidu.cpnewworks.fragment;

/**
 * Posted by MyPostFragment.reportStatOrDelay: reports the tab statistics after the delay.
 */
public class CarouselScroller implements Runnable {

    public final MyPostFragment fragment;

    public CarouselScroller(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reportTabStat();
    }
}
