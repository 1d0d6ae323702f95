/*
 * Click handler whose only effect is to dismiss the NewLoginCustomDialog given at construction,
 * whichever view was clicked.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class DismissDialogClickListener4 implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;

    public DismissDialogClickListener4(NewLoginCustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
