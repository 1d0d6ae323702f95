/*
 * Passes taps on the guide popup's root view to the listener given to showWithGuide. The listener
 * is read at each click, and without one the tap is ignored.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.View;

/**
 * 引导点击事件
 */
public class RootClickListener implements View.OnClickListener {

    public final ReaderEditGuidePopupWindow popupWindow;

    /**
     * constructor
     *
     * @param reference 外部类引用
     */
    public RootClickListener(ReaderEditGuidePopupWindow reference) {
        popupWindow = reference;
    }

    @Override
    public void onClick(View v) {
        if (ReaderEditGuidePopupWindow.getClickListener(popupWindow) != null) {
            ReaderEditGuidePopupWindow.getClickListener(popupWindow).onGuideClick();
        }
    }
}
