/*
 * Defers a login until the agreement dialog is confirmed: each click first marks the agreement as
 * accepted, then logs in with the captured account.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.view.View;

public class PendingLoginClickListener implements View.OnClickListener {

    public final NewLoginBaseTypeView baseView;
    public final String account;

    public PendingLoginClickListener(NewLoginBaseTypeView baseView, String account) {

        this.baseView = baseView;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        baseView.change2AgreedState();
        baseView.doLoginActionImpl(account);
    }
}
