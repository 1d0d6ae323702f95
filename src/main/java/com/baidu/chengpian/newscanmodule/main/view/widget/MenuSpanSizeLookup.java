/*
 * Sets column spans for the feature dialog's four-column grid: items whose view type is 1 fill a
 * whole row of 4 spans, and every other item takes one span.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import androidx.recyclerview.widget.GridLayoutManager;

public class MenuSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final TakePhotoFeaturesView featuresView;

    public MenuSpanSizeLookup(TakePhotoFeaturesView featuresView) {
        this.featuresView = featuresView;
    }

    @Override
    public int getSpanSize(int position) {
        final int type = TakePhotoFeaturesView.getAdapter(featuresView).getItemViewType(position);
        return type == 1 ? 4 : 1;
    }
}
