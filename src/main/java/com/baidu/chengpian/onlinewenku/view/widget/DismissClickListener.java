/*
 * Closes the SelectPayTypeDialog it was built with when the confirm or back button is tapped;
 * clicks from any other view are ignored.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.view.View;

import com.baidu.chengpian.R;

public class DismissClickListener implements View.OnClickListener {
    private final SelectPayTypeDialog dialog;

    public DismissClickListener(SelectPayTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_confirm_btn || viewId == R.id.iv_back_btn) {
            dialog.dismiss();
        }
    }
}
