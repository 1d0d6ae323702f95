/*
 * Handles taps on the guide popup's close button by stopping the popup's video first and then
 * dismissing the popup window.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.View;

/**
 * 关闭按钮点击：停止视频并关闭弹窗
 */
public class CloseClickListener implements View.OnClickListener {

    public final ReaderEditGuidePopupWindow popupWindow;

    public CloseClickListener(ReaderEditGuidePopupWindow reference) {
        popupWindow = reference;
    }

    @Override
    public void onClick(View view) {
        ReaderEditGuidePopupWindow.getVideoView(popupWindow).stop();
        popupWindow.dismiss();
    }
}
