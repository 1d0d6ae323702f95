/*
 * A Runnable that, when run, passes its weak fragment reference and a target object to
 * CameraCaptureCallback.startPictureUpload, so the task holds the fragment only weakly.
 */
package com.baidu.chengpian.h5module.hades.view;

import java.lang.ref.WeakReference;

public final class HadesFragmentObjectTask implements Runnable {
    public final WeakReference fragmentRef;
    public final Object target;

    public HadesFragmentObjectTask(WeakReference fragmentRef, Object target) {
        super();
        this.fragmentRef = fragmentRef;
        this.target = target;
    }

    @Override
    public final void run() {
        CameraCaptureCallback.startPictureUpload(fragmentRef, target);
    }
}
