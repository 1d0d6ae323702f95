/*
 * Runnable that calls the static WkDataLibListFragment.callHandleLoginDelayed with the fragment
 * and position stored at construction, for execution after it is posted.
 */
package datalib.widget;

import com.baidu.datalib.list.view.WkDataLibListFragment;

/**
 * 文档列表 Fragment 按位置延迟执行的任务。
 */
public final class ListIndexRunnable implements Runnable {
    public final WkDataLibListFragment fragment;
    public final int position;

    public ListIndexRunnable(WkDataLibListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        // The position is fixed when the runnable is created.
        WkDataLibListFragment.callHandleLoginDelayed(fragment, position);
    }
}
