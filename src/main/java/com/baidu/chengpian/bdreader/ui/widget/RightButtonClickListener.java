/*
 * Handles taps on the footer's right button. VIP users trigger a continue click event and the
 * continue callback; other users trigger only the open-VIP callback.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;

public class RightButtonClickListener implements View.OnClickListener {
    public final ReaderFooterReadInterceptView owner;

    public RightButtonClickListener(ReaderFooterReadInterceptView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps are ignored.
        if (com.baidu.chengpian.uniformcomponent.utils.ClickUtils.isFastClick()) {
            return;
        }

        if (ReaderFooterReadInterceptView.getClickListener(owner) != null) {
            // VIP status is read at tap time, so it can differ from the label chosen when the view
            // was built.
            if (WKConfig.getInstance().isVip()) {
                ReaderFooterReadInterceptView.sendButtonClick(owner, "continue");
                ReaderFooterReadInterceptView.getClickListener(owner).onContinueClick();
            } else {
                // No click event is dispatched on this path, unlike the continue branch.
                ReaderFooterReadInterceptView.getClickListener(owner).onOpenVipClick();
            }
        }
    }
}
