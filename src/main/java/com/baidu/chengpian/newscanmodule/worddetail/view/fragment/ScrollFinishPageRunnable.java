/*
 * Main-thread task that DocListScrollListener posts when the list settles after the swipe that set
 * footerExpanded. By the time it runs, the activity may be gone or finishing, so it checks that
 * first and calls finishPage only when the host is a WordDetailActivity.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import android.app.Activity;

import com.baidu.chengpian.newscanmodule.worddetail.view.activity.WordDetailActivity;

public class ScrollFinishPageRunnable implements Runnable {

    private final DocListScrollListener listener;

    public ScrollFinishPageRunnable(DocListScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Activity activity = this.listener.fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof WordDetailActivity) {
            ((WordDetailActivity) activity).finishPage();
        }
    }
}
