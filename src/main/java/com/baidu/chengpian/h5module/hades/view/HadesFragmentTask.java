/*
 * A Runnable that, when run, calls HadesBaseFragment.callEvaluateOpenCashier with the fragment and
 * the URL stored at construction.
 */
package com.baidu.chengpian.h5module.hades.view;

public final class HadesFragmentTask implements Runnable {
    public final String url;
    public final HadesBaseFragment fragment;

    public HadesFragmentTask(HadesBaseFragment fragment, String url) {
        super();
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void run() {
        HadesBaseFragment.callEvaluateOpenCashier(fragment, url);
    }
}
