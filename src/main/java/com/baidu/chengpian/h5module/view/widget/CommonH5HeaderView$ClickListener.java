/*
 * Routes taps on the header's five wired views to the matching HeaderBtnListener callback, chosen
 * by view id.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.view.View;

import com.baidu.chengpian.h5module.R;

public class CommonH5HeaderView$ClickListener implements View.OnClickListener {
    private final CommonH5HeaderView headerView;

    public CommonH5HeaderView$ClickListener(CommonH5HeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // With no listener set, every tap is ignored.
        if (headerView.btnListener == null) {
            return;
        }
        if (viewId == R.id.online_h5_title_back_button) {
            headerView.btnListener.onBackClick();
        } else if (viewId == R.id.online_h5_right_btn) {
            headerView.btnListener.onRightBtnClick();
        } else if(viewId == R.id.online_h5_right_title){
            headerView.btnListener.onRightTextClick();
        } else if (viewId == R.id.common_h5_header_image_text) {
            headerView.btnListener.onImageTextClick();
        } else if (viewId == R.id.online_h5_title_text) {
            headerView.btnListener.onTitleClick();
        }
    }
}
