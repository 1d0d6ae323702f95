package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class ChangePhoneClickListener implements View.OnClickListener {

    public final UpSmsCallback callback;
    public final NewLoginCustomDialog dialog;

    public ChangePhoneClickListener(UpSmsCallback callback, NewLoginCustomDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;

    }

    /**
     * Clicking only closes the dialog. No request is sent and no listener is called.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
