/*
 * Click listener that keeps a reference to the fragment, reads the clicked view's id, and takes no
 * other action.
 */
package com.baidu.chengpian.h5module.vedio.view.fragment;

import android.view.View;

 class NoOpClickListener implements View.OnClickListener {
    private final PicBookVedioFragment host;

    NoOpClickListener(PicBookVedioFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
