/*
 * Click handler that closes the dialog given at construction. The dialog must be non-null, because
 * onClick calls dismiss on it without a check.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class CloseDialogClickListener implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;

    public CloseDialogClickListener(final NewLoginCustomDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
