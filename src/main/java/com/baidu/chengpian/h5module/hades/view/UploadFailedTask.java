package com.baidu.chengpian.h5module.hades.view;

import java.lang.ref.WeakReference;

/**
 * Posted when the upload manager refuses the captured photo: clears the loading cover and tells
 * the user the photo was filtered out.
 */
public final class UploadFailedTask implements Runnable {
    public final WeakReference fragmentRef;

    public UploadFailedTask(WeakReference fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final void run() {
        CameraCaptureCallback.rejectUnsuitablePicture(fragmentRef);
    }
}
