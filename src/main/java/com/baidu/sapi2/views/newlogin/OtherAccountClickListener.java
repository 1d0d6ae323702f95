/*
 * Negative-button handler of the one-key registration dialog. It closes the dialog and reopens the
 * new login view with the page setup stored on the OneKeyLoginHandler that created it.
 */
package com.baidu.sapi2.views.newlogin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class OtherAccountClickListener implements View.OnClickListener {
    public final OneKeyLoginHandler handler;
    public final NewLoginCustomDialog dialog;

    public OtherAccountClickListener(OneKeyLoginHandler oneKeyLoginHandler, NewLoginCustomDialog newLoginCustomDialog) {
        this.handler = oneKeyLoginHandler;
        this.dialog = newLoginCustomDialog;
    }

    @Override
    public void onClick(View view) {
        Activity activity;
        this.dialog.dismiss();
        Context context = this.handler.context;
        // showNewLoginView takes an Activity, so a context that is not an Activity is passed on as
        // null instead.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        NewLoginUtil.showNewLoginView(activity, this.handler.isDialog, this.handler.pageType, this.handler.loginMode, this.handler.pageParam, this.handler.list, this.handler.agreementCallback);
    }
}
