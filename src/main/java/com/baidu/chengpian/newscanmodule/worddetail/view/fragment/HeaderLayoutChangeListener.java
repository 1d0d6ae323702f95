/*
 * Copies the head info layout's height into the fragment's headerHeight after each layout change.
 * initViews registers it and getDocList removes it, so headerHeight keeps the last height measured
 * before the list expands, and getDocList uses that height as the slide start offset.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import android.view.View;

public class HeaderLayoutChangeListener implements View.OnLayoutChangeListener {

    private final WordDetailFragment fragment;

    public HeaderLayoutChangeListener(WordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        WordDetailFragment.setHeaderHeight(this.fragment,WordDetailFragment.getHeadInfoLayout(this.fragment).getHeight());
    }
}
