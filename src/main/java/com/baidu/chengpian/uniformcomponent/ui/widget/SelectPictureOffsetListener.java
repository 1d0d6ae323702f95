package com.baidu.chengpian.uniformcomponent.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Forwards every AppBarLayout offset change to SelectPictureView.onAppBarOffsetChanged. verticalOffset
 * is 0 when fully expanded and grows more negative as the bar collapses.
 */
public final class SelectPictureOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final SelectPictureView selectPictureView;

    public SelectPictureOffsetListener(SelectPictureView selectPictureView) {
        this.selectPictureView = selectPictureView;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.selectPictureView.onAppBarOffsetChanged(appBarLayout, verticalOffset);
    }
}
