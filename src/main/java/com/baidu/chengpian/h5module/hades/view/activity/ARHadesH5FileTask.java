/*
 * Runnable that passes its captured file and activity to ARHadesH5Activity.cropVideoOf when run;
 * each file needs its own instance.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import java.io.File;

public final class ARHadesH5FileTask implements Runnable {

    private final File file;
    private final ARHadesH5Activity activity;

    public ARHadesH5FileTask(ARHadesH5Activity arHadesH5Activity, File file2) {
        activity = arHadesH5Activity;
        file = file2;
    }

    @Override
    public final void run() {
        ARHadesH5Activity.cropVideoOf(activity, file);
    }
}
