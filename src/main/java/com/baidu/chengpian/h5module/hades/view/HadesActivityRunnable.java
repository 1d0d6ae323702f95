/*
 * A Runnable that, when run, calls HadesBaseActivity.invokeOpenCashier with the activity and the
 * URL stored at construction.
 */
package com.baidu.chengpian.h5module.hades.view;

public final class HadesActivityRunnable implements Runnable {
    public final HadesBaseActivity activity;
    public final String url;

    public HadesActivityRunnable(HadesBaseActivity activity, String url) {
        super();
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        HadesBaseActivity.invokeOpenCashier(activity, url);
    }
}
