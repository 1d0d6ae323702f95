/*
 * Click handler that dismisses the NewLoginCustomDialog passed to its constructor and takes no
 * other action on the click.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class ExitDialogClickListener implements View.OnClickListener {
    public final NewLoginCustomDialog dialog;

    public ExitDialogClickListener(NewLoginCustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
