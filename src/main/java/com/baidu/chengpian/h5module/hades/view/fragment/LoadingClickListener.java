package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.View;

/**
 * A tap on the loading cover hides the soft keyboard.
 */
public final class LoadingClickListener implements View.OnClickListener {

    public final AigcCreationFragment fragment;

    public LoadingClickListener(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AigcCreationFragment.hideSoftInputOnClickOf(fragment, v);
    }
}
