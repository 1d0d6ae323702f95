/*
 * Click handler for the "change phone number" button of the registration prompt dialog. Whichever
 * constructor is used, a click only dismisses the dialog, and onClick reads neither stored
 * callback.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class ChangePhoneClickListener implements View.OnClickListener {

    public final RegUpSmsCallback outer;

    public final UpSmsCallback callback;

    public final NewLoginCustomDialog dialog;

    public ChangePhoneClickListener(RegUpSmsCallback o, NewLoginCustomDialog d) {
        outer = o;
        dialog = d;
        callback = null;
    }

    /**
     * Each constructor sets exactly one of outer and callback and leaves the other null, so code
     * reading these fields must check for null.
     */
    public ChangePhoneClickListener(UpSmsCallback callback, NewLoginCustomDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
        this.outer = null;

    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
