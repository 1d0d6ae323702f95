/*
 * Click handler that hides the given ReaderAdsLayout if it is visible, then, when a listener
 * exists, calls onClose followed by onDismiss(false); with a null listener the click only hides
 * the layout.
 */
package com.baidu.chengpian.adscomponent.reader.view;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    private final ReaderAdsLayout.ReaderAdsListener listener;
    private final ReaderAdsLayout layout;

    public CloseClickListener(ReaderAdsLayout layout, ReaderAdsLayout.ReaderAdsListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
        }

        if (listener != null) {
            listener.onClose();
            listener.onDismiss(false);
        }
    }
}
