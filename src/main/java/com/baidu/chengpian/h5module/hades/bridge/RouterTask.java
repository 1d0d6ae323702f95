/*
 * When run, opens the stored router through the shelf manager, using the BasisView target as the
 * Activity.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import android.app.Activity;

import app.account.ServiceRegistry;

import service.web.panel.BasisView;

class RouterTask implements Runnable {

    private final BasisView basisView;
    private final String router;

    RouterTask(BasisView basisView, String router) {
        this.basisView = basisView;
        this.router = router;
    }

    @Override
    public void run() {
        // The target is cast to Activity without a check, so it must be an Activity when run is
        // called.
        ServiceRegistry.getInstance().getShelfManager().openRouter((Activity) basisView.getTarget(), router);
    }
}
