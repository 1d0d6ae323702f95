/*
 * Zoomable photo view that, on screens with a notch, pads its top by the status bar height so the
 * image begins below the cutout; all three constructors apply this.
 */
package com.baidu.chengpian.newscanmodule.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

import stats2.ProtocolManager;

import app.util2.DeviceScreenUtil;

public class NotchPhotoView extends PhotoView {

    public NotchPhotoView(Context context) {
        super(context);
        applyNotchPadding();
    }

    public NotchPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyNotchPadding();
    }

    public NotchPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyNotchPadding();
    }

    private void applyNotchPadding() {
        // Reads the notch and status bar height from the host context, not the view's own context,
        // and leaves the padding untouched when no notch is reported.
        if (DeviceScreenUtil.hasNotch(ProtocolManager.getInstance().getHostProvider().getContext())) {
            setPadding(0, DeviceScreenUtil.getStatusBarHeight(ProtocolManager.getInstance().getHostProvider().getContext()), 0, 0);
        }
    }
}
