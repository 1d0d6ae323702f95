/*
 * Click handler that dismisses the login dialog fixed at construction, whichever view was tapped.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class CloseDialogClickListener2 implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;

    public CloseDialogClickListener2(NewLoginCustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
