/*
 * Click handler that closes the dialog it was built with; each click only calls dismiss on that
 * same dialog instance.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class DismissDialogClickListener3 implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;

    public DismissDialogClickListener3(NewLoginCustomDialog newLoginCustomDialog) {
        this.dialog = newLoginCustomDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
