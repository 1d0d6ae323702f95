/*
 * Positive-button handler of the one-key registration dialog. It passes the result's registration
 * token to the result's register callback and then closes the dialog.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.result.OneKeyLoginResult;
import com.baidu.sapi2.views.NewLoginCustomDialog;

public class RegisterNewAccountClickListener implements View.OnClickListener {
    public final OneKeyLoginHandler handler;
    public final OneKeyLoginResult result;
    public final NewLoginCustomDialog dialog;

    public RegisterNewAccountClickListener(OneKeyLoginHandler oneKeyLoginHandler, OneKeyLoginResult oneKeyLoginResult, NewLoginCustomDialog newLoginCustomDialog) {
        this.handler = oneKeyLoginHandler;
        this.result = oneKeyLoginResult;
        this.dialog = newLoginCustomDialog;
    }

    @Override
    public void onClick(View view) {
        // OneKeyLoginHandler builds this listener only after checking that regToken is non-empty
        // and guideUser2RegisterCallback is non-null, so neither is rechecked here.
        this.result.guideUser2RegisterCallback.onRegister(this.result.regToken);
        this.dialog.dismiss();
    }
}
