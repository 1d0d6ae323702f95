package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.View;

/**
 * Click target over the second DeepSeek entry button: toggles the online-search state on the page.
 */
public final class DeepSeekSecondButtonListener implements View.OnClickListener {

    public final AigcCreationFragment fragment;

    public DeepSeekSecondButtonListener(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AigcCreationFragment.switchOnlineStateOf(fragment, v);
    }
}
