/*
 * Routes clicks on the dialog's four controls: the bottom button requests a code, tapping the
 * image or the refresh text restarts the image check, and only the refresh text also shows the
 * progress spinner. The close button dismisses the dialog.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;

public class ButtonClickListener implements View.OnClickListener {

    private final VerificationDialog dialog;

    public ButtonClickListener(VerificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.verification_bottom_btn) {
            dialog.refreshCode();
        } else if (id == R.id.verification_code_image) {
            dialog.loadAiCheck(false);
        } else if (id == R.id.verification_refresh_text) {
            dialog.loadAiCheck(true);
        } else if (id == R.id.verification_close_btn) {
            dialog.dismiss();
        }
    }
}
