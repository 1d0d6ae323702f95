/*
 * Dismiss listener that ShareCallback hands to the share popup. It keeps that callback but does
 * nothing when the popup is dismissed.
 */
package com.baidu.chengpian.bdreader.menu;

import android.widget.PopupWindow;

import com.baidu.magirain.method.MagiRain;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    /**
     * Set once in the constructor and never read in this class.
     */
    public final ShareCallback callback;

    public PopupDismissListener(ShareCallback callback) {
        super();
        this.callback = callback;
    }

    // Nothing to do when the share popup closes.
    @Override
    public void onDismiss() {
        if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/ScreenShotView$2$1", "onDismiss", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }
}
