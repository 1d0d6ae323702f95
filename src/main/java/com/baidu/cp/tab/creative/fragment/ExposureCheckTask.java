/*
 * Runnable that asks the fragment's presenter to recompute items from the exposure helper, but
 * only if the list is idle when it runs.
 */
package com.baidu.cp.tab.creative.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class ExposureCheckTask implements Runnable {
    final ValdeNorListFragment fragment;

    public ExposureCheckTask(ValdeNorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.presenter.onScrollChanged(fragment.exposureHelper);
        }
    }
}
