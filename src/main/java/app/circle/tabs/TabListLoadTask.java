/*
 * Runnable that scrolls a tab-list fragment's recycler to the position captured at construction,
 * so the scroll can be posted and run later.
 */
package app.circle.tabs;

import com.baidu.cpmilletcircle.fragment.MelviRelTabListFragment;

public final class TabListLoadTask implements Runnable {

    public final MelviRelTabListFragment fragment;
    public final int position;

    public TabListLoadTask(MelviRelTabListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        fragment.scrollRecyclerToPosition(position);
    }
}
