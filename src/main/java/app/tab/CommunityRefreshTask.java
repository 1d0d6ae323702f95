/*
 * A Runnable that, when run, calls the fragment's static scrollToIndexFor with the position fixed
 * at construction.
 */
package app.tab;

import com.baidu.cp.tab.redesigned.MainTabCommunityListFragment;

/**
 * Passes the given position back to the community list fragment.
 */
public final class CommunityRefreshTask implements Runnable {

    private final MainTabCommunityListFragment fragment;
    private final int position;

    public CommunityRefreshTask(MainTabCommunityListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        MainTabCommunityListFragment.scrollToIndexFor(fragment, position);
    }
}
