/*
 * Click handler for the registration-limit dialog that notifies a host-configured listener, when
 * one is set, and then closes the dialog.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.views.NewLoginCustomDialog;

public class RegisterLimitClickListener implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;

    public RegisterLimitClickListener(NewLoginCustomDialog newLoginCustomDialog) {
        this.dialog = newLoginCustomDialog;
    }

    @Override
    public void onClick(View view) {
        SapiConfiguration sapiConfiguration = SapiAccountManager.getInstance().getSapiConfiguration();
        // The listener is called only when both the configuration and its register-limit listener
        // are non-null.
        if (!(sapiConfiguration == null || sapiConfiguration.mCallbackRegisterLimitListener == null)) {
            sapiConfiguration.mCallbackRegisterLimitListener.callbackRegisterLimitListener();
        }
        // Dismissal runs in every case, whether or not a listener was called.
        this.dialog.dismiss();
    }
}
