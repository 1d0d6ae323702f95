/*
 * Click handler that closes the NewLoginCustomDialog it was built with; it does nothing else with
 * the click or the view.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class CloseDialogClickListener4 implements View.OnClickListener {
    public final NewLoginCustomDialog dialog;

    public CloseDialogClickListener4(NewLoginCustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
