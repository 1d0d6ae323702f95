/*
 * Forwards clicks on the empty view's button to whatever listener that view holds at click time,
 * and does nothing when none is set.
 */
package com.baidu.chengpian.usercenter.focus.widget.view;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final FocusEmptyView emptyView;

    public ButtonClickListener(FocusEmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View v) {
        if (emptyView.btnClickListener != null) {
            emptyView.btnClickListener.onEmptyBtnClick();
        }
    }
}
