package com.baidu.chengpian.h5module.hades.view.activity;

/**
 * Runs when the page brought back by a back navigation has not finished loading in time: the
 * pending flag is cleared and the page is loaded anyway.
 */
public class TimeoutRunnable implements Runnable {
    private final SingleHadesH5Activity activity;

    public TimeoutRunnable(SingleHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SingleHadesH5Activity.resetAndLoad(activity);
    }
}
