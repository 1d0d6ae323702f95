/*
 * Click handler that dismisses only the login dialog given at construction and ignores the tapped
 * view.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class DismissDialogClickListener2 implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;

    public DismissDialogClickListener2(NewLoginCustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
