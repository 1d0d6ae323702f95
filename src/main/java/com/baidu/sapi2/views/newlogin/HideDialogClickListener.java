/*
 * Click handler that dismisses its NewLoginCustomDialog on any click; the clicked view is ignored
 * and nothing else happens.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class HideDialogClickListener implements View.OnClickListener {
    public final NewLoginCustomDialog dialog;

    public HideDialogClickListener(NewLoginCustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
