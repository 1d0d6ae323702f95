/*
 * One-shot layout callback that sets the layer view's height to its stored screenHeight, zeroes
 * the default image's offset once it has a height, then unregisters itself.
 */
package com.baidu.cpnewworks.view.pullextend;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CpBotLayerView layerView;

    public GlobalLayoutListener(CpBotLayerView layerView) {
        this.layerView = layerView;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams layoutParams = layerView.getLayoutParams();
        layoutParams.height = (int) layerView.screenHeight;
        layerView.setLayoutParams(layoutParams);
        if (layerView.defaultImage != null && layerView.defaultImage.getHeight() > 0) {
            layerView.defaultImage.setTranslationY(0);
        }
        // Without removal, the setLayoutParams call above would trigger further layouts and rerun
        // this callback each time.
        layerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
