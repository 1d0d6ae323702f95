/*
 * One-shot layout listener that copies the height recorded by CpBotLayerView.restListSize into the
 * view's layout params on the next global layout. It then resets the image offset and unregisters
 * itself.
 */
package com.baidu.cp.user.widget.pullextend;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    private final CpBotLayerView view;

    public GlobalLayoutListener(CpBotLayerView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // 将控件高度设为记录的视图高度
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Truncates the float height. getLayoutParams must be non-null, so the view needs a parent
        // by this point.
        layoutParams.height = (int) view.viewHeight;

        view.setLayoutParams(layoutParams);

        if (view.defaultImageView != null && view.defaultImageView.getHeight() > 0) {
            view.defaultImageView.setTranslationY(0f);
        }
        // 只执行一次
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
