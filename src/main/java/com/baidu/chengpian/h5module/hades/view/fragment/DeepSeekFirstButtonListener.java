package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.View;

/**
 * Click target over the first DeepSeek entry button: toggles the deep-thinking state on the page.
 */
public final class DeepSeekFirstButtonListener implements View.OnClickListener {

    public final AigcCreationFragment fragment;

    public DeepSeekFirstButtonListener(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AigcCreationFragment.switchDsStateOf(fragment, v);
    }
}
