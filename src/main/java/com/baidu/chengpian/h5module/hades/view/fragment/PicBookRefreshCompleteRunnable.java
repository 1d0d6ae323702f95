/*
 * Posted by completeRefreshLater with an 800 ms delay to close the tab's refresh spinner.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * 结束下拉刷新状态
 */
public class PicBookRefreshCompleteRunnable implements Runnable {

    public final PicBookCreationItemFragment fragment;

    public PicBookRefreshCompleteRunnable(PicBookCreationItemFragment itemFragment) {
        fragment = itemFragment;
    }

    @Override
    public void run() {
        // The null check covers tabs built without the refresh wrapper, whose pullToRefreshView
        // stays null.
        if (PicBookCreationItemFragment.getPullToRefreshView(fragment) != null) {
            PicBookCreationItemFragment.getPullToRefreshView(fragment).onRefreshComplete();
        }
    }
}
