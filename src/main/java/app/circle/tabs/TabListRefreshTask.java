/*
 * Runnable that later switches pull-to-refresh on or off for a tab-list fragment's recycler, using
 * the flag captured at construction.
 */
package app.circle.tabs;

import com.baidu.cpmilletcircle.fragment.MelviRelTabListFragment;

public final class TabListRefreshTask implements Runnable {

    public final MelviRelTabListFragment fragment;

    public final boolean enabled;

    public TabListRefreshTask(MelviRelTabListFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // The null check makes the task do nothing when the fragment has no recycler at run time.
        if (fragment.recyclerView != null) fragment.recyclerView.setRefreshEnabled(this.enabled);
    }
}
