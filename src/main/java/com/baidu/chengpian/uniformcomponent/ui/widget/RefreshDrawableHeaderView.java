/*
 * Pull-to-refresh header for IRecyclerView that implements RefreshTrigger by inflating a layout
 * holding a WKDrawableLoadingView and mapping refresh callbacks onto it. onStart records the
 * header height, and onMove scales the loading view by how far the user has pulled relative to
 * that height. onRelease starts the loading animation, and onComplete and onReset stop it. onMove
 * depends on onStart having run first, because headerHeight stays 0 until then.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.aspsine.irecyclerview.RefreshTrigger;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.WKDrawableLoadingView;

public class RefreshDrawableHeaderView extends RelativeLayout implements RefreshTrigger {

    public WKDrawableLoadingView loadingView;
    public int headerHeight;
    public boolean isRefreshing = false;

    public RefreshDrawableHeaderView(Context context) {
        super(context);
        init(context);
    }

    public RefreshDrawableHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshDrawableHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_drawable_header_view, this);
        // findViewById returns null if the inflated layout lacks this id, and the later
        // loadingView calls would then throw.
        loadingView = (WKDrawableLoadingView) findViewById(R.id.irecyclerview_header_loading);
    }


    public final void stopLoadingView() {
        loadingView.stopLoading();
    }

    @Override
    public void onComplete() {
        stopLoadingView();
    }

    @Override
    public void onMove(boolean isComplete, boolean automatic, int moved) {
        // Once the refresh is complete, further movement no longer rescales the view.
        if (!isComplete) {
            // For example, with headerHeight 200 a pull of 50 gives a scale of 0.25, and any pull
            // past 200 is capped at 1.
            if (moved <= headerHeight) {
                // Multiplying by 1.f forces float division, so partial pulls are not rounded down
                // to 0.
                loadingView.setScale(moved / (headerHeight * 1.f));
            } else {
                loadingView.setScale(1.f);
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRelease() {
        startCircle();
    }

    @Override
    public void onReset() {
        stopLoadingView();
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        this.headerHeight = headerHeight;
    }

    public void startCircle() {
        loadingView.start();
    }

}
