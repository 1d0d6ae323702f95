/*
 * Click handler that only dismisses the NewLoginCustomDialog it was built with, so it can serve as
 * a plain close or cancel button.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class DismissClickListener implements View.OnClickListener {
    public final NewLoginCustomDialog dialog;

    public DismissClickListener(NewLoginCustomDialog newLoginCustomDialog) {
        this.dialog = newLoginCustomDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
