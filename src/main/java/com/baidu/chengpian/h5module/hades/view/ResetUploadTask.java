package com.baidu.chengpian.h5module.hades.view;

import java.lang.ref.WeakReference;

/**
 * Posted when the upload manager refused every picked file: clears the loading cover and tells
 * the user the files were filtered out.
 */
public final class ResetUploadTask implements Runnable {
    public final WeakReference fragmentRef;

    public ResetUploadTask(WeakReference fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final void run() {
        MediaPickCallback.rejectUnsuitableMedia(fragmentRef);
    }
}
