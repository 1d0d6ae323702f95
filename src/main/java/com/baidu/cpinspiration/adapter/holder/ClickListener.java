/*
 * Forwards each click to the static InspirationBaseViewHolder.handleClick, passing the holder and
 * anchor view captured at construction together with the view that was actually clicked.
 */
package com.baidu.cpinspiration.adapter.holder;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    private final InspirationBaseViewHolder holder;
    private final View anchorView;

    public ClickListener(InspirationBaseViewHolder holder, View anchorView) {
        this.holder = holder;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        InspirationBaseViewHolder.handleClick(holder, anchorView, view);
    }
}
