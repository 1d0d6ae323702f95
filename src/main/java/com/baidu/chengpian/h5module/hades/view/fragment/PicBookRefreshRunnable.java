/*
 * Posted by notifyWebViewRefresh to run the fragment's refreshPage for its own tab.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * 刷新当前页面
 */
public class PicBookRefreshRunnable implements Runnable {

    public final PicBookCreationItemFragment fragment;
    public final String reason;
    
    public PicBookRefreshRunnable(PicBookCreationItemFragment itemFragment, String source) {
        fragment = itemFragment;
        reason = source;
    }

    @Override
    public void run() {
        // Tab id and anchor are read when this runs, not when it is posted. Either may be null if
        // missing from the arguments.
        fragment.refreshPage(PicBookCreationItemFragment.getTabId(fragment), false, false,
                PicBookCreationItemFragment.getAnchor(fragment), reason);
    }
}
