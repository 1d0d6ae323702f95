/*
 * Runnable that calls the static WkDataLibFolderListFragment.requestQuickLoginCheck with the
 * fragment and position fixed at construction, so the check can be posted and run later.
 */
package datalib.widget;

import com.baidu.datalib.list.view.WkDataLibFolderListFragment;

/**
 * 文件夹 Fragment 按位置延迟执行的任务。
 */
public final class FolderFragmentRunnable implements Runnable {
    public final WkDataLibFolderListFragment fragment;
    public final int position;

    public FolderFragmentRunnable(WkDataLibFolderListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        // The position was captured when the runnable was created and is not recomputed when it
        // runs.
        WkDataLibFolderListFragment.requestQuickLoginCheck(fragment, position);
    }
}
