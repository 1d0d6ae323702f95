/*
 * A Runnable that, when run, hands its weak fragment reference and item list to
 * MediaPickCallback.startMediaUpload, so the task holds the fragment only weakly.
 */
package com.baidu.chengpian.h5module.hades.view;

import java.lang.ref.WeakReference;
import java.util.List;

public final class HadesFragmentListTask implements Runnable {
    public final WeakReference fragmentRef;
    public final List items;

    public HadesFragmentListTask(WeakReference fragmentRef, List items) {
        super();
        this.fragmentRef = fragmentRef;
        this.items = items;
    }

    @Override
    public final void run() {
        MediaPickCallback.startMediaUpload(fragmentRef, items);
    }
}
