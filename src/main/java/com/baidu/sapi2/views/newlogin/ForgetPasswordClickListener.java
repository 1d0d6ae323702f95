/*
 * Click handler that closes its dialog and then starts web authentication titled for password
 * recovery, forwarding the auth parameters captured at construction.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class ForgetPasswordClickListener implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;

    public final Context context;

    public final String authParams;

    public ForgetPasswordClickListener(NewLoginCustomDialog newLoginCustomDialog, Context context, String authParams) {
        this.dialog = newLoginCustomDialog;
        this.context = context;
        this.authParams = authParams;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The dismiss call above runs first. The stored auth parameters pass through unchanged,
        // and the last argument is null.
        NewLoginUtil.startWebAuth(this.context, "找回密码", this.authParams, null);
    }
}
