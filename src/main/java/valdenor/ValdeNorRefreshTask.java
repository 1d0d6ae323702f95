/*
 * Packages a fragment and a force-refresh flag as a Runnable. When it runs, it calls the static
 * ValdeNorListFragment.handleLoadMoreResultOf with both values, so they can be posted for later
 * execution together.
 */
package valdenor;

import com.baidu.cp.tab.creative.fragment.ValdeNorListFragment;

/**
 * 创意工坊列表任务
 * 
 * 职责：将 Runnable.run()
 * 转发到 ValdeNorListFragment.handleLoadMoreResultOf 方法
 */
public final class ValdeNorRefreshTask implements Runnable {
    public final ValdeNorListFragment fragment;
    /**
     * Fixed at construction, so running with the other value needs a new task.
     */
    public final boolean forceRefresh;

    public ValdeNorRefreshTask(ValdeNorListFragment fragment, boolean forceRefresh) {
        this.fragment = fragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        ValdeNorListFragment.handleLoadMoreResultOf(fragment, forceRefresh);
    }
}
