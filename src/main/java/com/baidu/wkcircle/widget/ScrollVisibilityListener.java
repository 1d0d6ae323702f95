/*
 * After each scroll, shows each edge shadow only while more content lies past that edge, and
 * removes it with GONE otherwise.
 */
package com.baidu.wkcircle.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    private final FuncButtonView host;

    ScrollVisibilityListener(FuncButtonView host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // A direction of -1 checks whether the row can still scroll toward the start, and 1 toward
        // the end.
        boolean canScrollLeft = recyclerView.canScrollHorizontally(-1);
        boolean canScrollRight = recyclerView.canScrollHorizontally(1);

        host.shadowLeft.setVisibility(canScrollLeft ? View.VISIBLE : View.GONE);
        host.shadowRight.setVisibility(canScrollRight ? View.VISIBLE : View.GONE);
    }
}
