/*
 * Click handler whose only action is dismissing its dialog. A null dialog passed to the
 * constructor fails with a NullPointerException on the first click.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class DismissDialogClickListener implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;

    public DismissDialogClickListener(final NewLoginCustomDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
