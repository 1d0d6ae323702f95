package com.baidu.sapi2.views.newlogin.widget;

import android.view.View;

/**
 * Opens the forgot-password screen for the password field that owns the link.
 */
public class ForgetPasswordClickListener implements View.OnClickListener {
    private final NewLoginPasswordToggleEditText owner;

    public ForgetPasswordClickListener(NewLoginPasswordToggleEditText owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onForgetPasswordClick(view);
    }
}
