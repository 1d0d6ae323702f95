/*
 * Watches layout passes of the fragment's sticky scroll view. When its height becomes a new
 * non-zero value, it records that height, sizes the tab container to the height less the shrink
 * bar height, and schedules a ContentHeightListener to work out the scroll range once the content
 * is laid out.
 */
package com.baidu.cp.tab.creative.fragment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Package-private so ContentHeightListener can reach the same fragment through this listener.
     */
    final ValdeNorFragment fragment;

    public ContentLayoutListener(ValdeNorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.getStickyScrollView() != null) {
            int stickyHeight = fragment.getStickyScrollView().getHeight();
            // A zero height means the view is not measured yet, and an unchanged height needs no
            // work, so both cases leave lastHeight and the container alone.
            if (stickyHeight != 0) {
                if (fragment.getLastHeight() != stickyHeight) {
                    fragment.setLastHeight(stickyHeight);
                    // A sticky height of 2000 and a shrink height of 173 give a container 1827
                    // tall.
                    int containerHeight = stickyHeight - fragment.getShrinkHeight();
                    if (fragment.getContainer2() != null) {
                        ViewGroup.LayoutParams viewGroupLayoutParams =
                                fragment.getContainer2().getLayoutParams();
                        viewGroupLayoutParams.height = containerHeight;
                        fragment.getContainer2().setLayoutParams(viewGroupLayoutParams);
                    }
                    if (fragment.getContentLayout() != null) {
                        fragment.getContentLayout().getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ContentHeightListener(this));
                    }
                }
            }
        }
    }
}
