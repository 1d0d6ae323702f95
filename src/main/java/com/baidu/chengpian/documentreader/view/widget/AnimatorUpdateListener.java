/*
 * Applies each frame of the header's height animation to the header view's layout height. It
 * clamps the value to the header's min and max heights and toggles the activity's header stroke.
 * It acts only when the view has layout params and its context is a DocumentReaderActivity.
 */
package com.baidu.chengpian.documentreader.view.widget;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.baidu.chengpian.documentreader.view.activity.DocumentReaderActivity;

/**
 * ValueAnimator监听器
 */
public class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DocumentReaderHeaderView headerView;

    public AnimatorUpdateListener(DocumentReaderHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();

        if(layoutParams != null && headerView.getContext() != null
                && headerView.getContext() instanceof DocumentReaderActivity) {
            DocumentReaderActivity activity = (DocumentReaderActivity) headerView.getContext();

            // Values at or past either bound snap to that bound; only the fully collapsed height
            // turns the stroke on, and every other height turns it off.
            if (value >= DocumentReaderHeaderView.getMaxHeight(headerView)) {
                layoutParams.height = DocumentReaderHeaderView.getMaxHeight(headerView);
                activity.showHeadStroke(false);
            } else if (value  <= DocumentReaderHeaderView.getMinHeight(headerView)) {
                layoutParams.height = DocumentReaderHeaderView.getMinHeight(headerView);
                activity.showHeadStroke(true);
            } else {
                // A value equal to the height recorded at the last measure needs no new layout, so
                // the frame is skipped.
                if(value == DocumentReaderHeaderView.getViewHeight(headerView)) {
                    return;
                }
                layoutParams.height = value;
                activity.showHeadStroke(false);
            }

            headerView.setLayoutParams(layoutParams);
        }


    }
}
