/*
 * Applies each frame of the height animation started by releaseHeaderView to the header's layout
 * params, keeping the height between the header's minimum and maximum.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

public class CommonH5HeaderView$AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final CommonH5HeaderView headerView;

    public CommonH5HeaderView$AnimatorUpdateListener(CommonH5HeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int currentHeight = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
        if (params != null && headerView.getContext() != null) {
            // At either bound the height is pinned, and the divider line shows only at the
            // collapsed minimum. For example, with min 150, a frame value of 140 sets 150 and
            // shows the line.
            if (currentHeight >= headerView.headerMaxHeight) {
                params.height = headerView.headerMaxHeight;
                headerView.setLayoutParams(params);
                headerView.headerLine.setVisibility(View.INVISIBLE);
            } else if (currentHeight <= headerView.headerMinHeight) {
                params.height = headerView.headerMinHeight;
                headerView.setLayoutParams(params);
                headerView.headerLine.setVisibility(View.VISIBLE);
            } else if (currentHeight != headerView.fullHeight) {
                params.height = currentHeight;
                headerView.setLayoutParams(params);
                headerView.headerLine.setVisibility(View.INVISIBLE);
            }
        }
    }
}
