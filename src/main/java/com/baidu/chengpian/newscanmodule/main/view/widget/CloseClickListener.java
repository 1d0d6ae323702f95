/*
 * Click handler that dismisses the feature dialog it was built with, used for the dialog's close
 * button.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.view.View;

/**
 * 关闭点击
 */
public class CloseClickListener implements View.OnClickListener {

    private final TakePhotoFeaturesView featuresView;

    public CloseClickListener(TakePhotoFeaturesView featuresView) {
        this.featuresView = featuresView;
    }

    @Override
    public void onClick(View v) {
        featuresView.dismiss();
    }

}
