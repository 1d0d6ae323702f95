/*
 * Hides the network notice view it was built with by setting that view to GONE when the clicked
 * view is tapped, and holds no other state.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.widget;

import android.view.View;

/**
 * 网络提示view点击关闭监听
 */
public class HideClickListener implements View.OnClickListener {

    private final NetIndicateMsgView netIndicateMsgView;

    public HideClickListener(NetIndicateMsgView view) {
        this.netIndicateMsgView = view;
    }

    @Override
    public void onClick(View view) {
        this.netIndicateMsgView.setVisibility(View.GONE);
    }
}
