/*
 * Runnable holding an int index that, when run, calls ARHadesH5Activity.notifyCodeOf with the
 * captured activity and that index.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

public final class ARHadesH5IndexTask implements Runnable {

    private final int index;

    private final ARHadesH5Activity activity;

    public ARHadesH5IndexTask(ARHadesH5Activity arHadesH5Activity, int i) {
        activity = arHadesH5Activity;
        index = i;
    }

    @Override
    public final void run() {
        ARHadesH5Activity.notifyCodeOf(activity, index);
    }
}
