/*
 * Wraps the fragment's load-more state update as a Runnable, capturing the force-refresh flag at
 * construction so the call can run later on whatever executes it.
 */
package listeners;

import com.baidu.cp.user.fragment.CommunityUserDetailListFragment;

/**
 * 更新 CommunityUserDetailListFragment 的 loadMore 状态的任务。
 */
public final class UserDetailRefreshTask implements Runnable {
    private final CommunityUserDetailListFragment fragment;
    private final boolean forceRefresh;

    public UserDetailRefreshTask(CommunityUserDetailListFragment fragment, boolean forceRefresh) {
        this.fragment = fragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        fragment.updateLoadMoreState(forceRefresh);
    }
}
