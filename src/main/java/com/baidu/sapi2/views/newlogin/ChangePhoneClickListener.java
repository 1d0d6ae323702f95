package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

/**
 * "Change number" button: it only dismisses the dialog; the outer callback is held but not read
 * here.
 */
public class ChangePhoneClickListener implements View.OnClickListener {

    public final RegUpSmsCallback outer;

    public final NewLoginCustomDialog dialog;

    public ChangePhoneClickListener(RegUpSmsCallback o, NewLoginCustomDialog d) {
        outer = o;
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
