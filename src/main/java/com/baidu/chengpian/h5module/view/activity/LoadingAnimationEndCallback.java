/*
 * Ends the retry-while-offline sequence started by the activity's onClick: when the short loading
 * animation finishes it clears and hides the loading layout and shows the empty view again, and it
 * does nothing if either view is null.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

public class LoadingAnimationEndCallback implements H5LoadingView.AnimationEndCallBack {
    private final PayDialogDocEditH5Activity activity;

    public LoadingAnimationEndCallback(PayDialogDocEditH5Activity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd() {
        if (PayDialogDocEditH5Activity.getLoadingLayout(activity) == null
                || PayDialogDocEditH5Activity.getEmptyView(activity) == null) {
            return;
        }
        PayDialogDocEditH5Activity.getLoadingLayout(activity).removeAllViews();
        PayDialogDocEditH5Activity.getLoadingLayout(activity).setVisibility(View.GONE);
        PayDialogDocEditH5Activity.getEmptyView(activity).setVisibility(View.VISIBLE);
    }
}
