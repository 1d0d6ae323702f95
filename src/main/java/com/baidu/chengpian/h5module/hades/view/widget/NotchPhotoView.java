/*
 * A PhotoView that, on devices with a notch, adds top padding equal to the status bar height so
 * the image starts below it; each constructor applies this once after superclass setup.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

import stats2.ProtocolManager;

import app.util2.DeviceScreenUtil;

public class NotchPhotoView extends PhotoView {

    public NotchPhotoView(Context ctx) {
        super(ctx);
        applyNotchPadding();
    }

    public NotchPhotoView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        applyNotchPadding();
    }

    public NotchPhotoView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        applyNotchPadding();
    }

    /**
     * Final because constructors call it; both checks use the host app context from
     * ProtocolManager, not the view's own context.
     */
    public final void applyNotchPadding() {
        if (DeviceScreenUtil.hasNotch(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            setPadding(0, DeviceScreenUtil.getStatusBarHeight(ProtocolManager.getInstance().getHostProvider().getAppContext()), 0, 0);
        }
    }
}
