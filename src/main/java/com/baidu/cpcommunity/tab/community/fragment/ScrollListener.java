/*
 * Passes each list scroll, with its dx and dy deltas, to the tab listener together with the
 * fragment; nothing happens when there is no tab listener.
 */
package com.baidu.cpcommunity.tab.community.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollListener extends RecyclerView.OnScrollListener {
    private final CommunityListFragment fragment;

    public ScrollListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (CommunityListFragment.getTabListenerOf(fragment) != null) {
            CommunityListFragment.getTabListenerOf(fragment).onListScrolled(fragment, recyclerView, dx, dy);
        }
    }
}
