package com.baidu.chengpian.h5module.hades.view.fragment;

import android.os.Bundle;

/**
 * Defers a call to openExploreAigcOf with the Bundle given at construction.
 */
public final class AigcBundleTask implements Runnable {


    public final AigcCreationFragment fragment;
    public final Bundle bundle;


    public AigcBundleTask(AigcCreationFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }


    @Override
    public final void run() {
        AigcCreationFragment.openExploreAigcOf(fragment, bundle);
    }

}
