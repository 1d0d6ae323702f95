/*
 * Retry handler for a failed password login dialog. After dismissing the dialog, it asks the
 * IPwdFailListener to send the password login again with adjusted request parameters.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.newlogin.interf.IPwdFailListener;

import java.util.HashMap;

public class PwdRetryClickListener2 implements View.OnClickListener {
    public final NewLoginCustomDialog dialog;
    public final IPwdFailListener listener;
    public final HashMap params;

    public PwdRetryClickListener2(NewLoginCustomDialog newLoginCustomDialog, IPwdFailListener iPwdFailListener, HashMap retryParams) {
        this.dialog = newLoginCustomDialog;
        this.listener = iPwdFailListener;
        this.params = retryParams;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // Without a listener the dialog only closes, and the parameters are left untouched.
        if (this.listener != null) {
            // The two flags are set to "0" in the shared map itself, so the map the caller passed
            // in sees the change too.
            this.params.put("loginmerge", "0");
            this.params.put("isphone", "0");
            this.listener.onAgainRequestPwdLogin(this.params);
        }
    }
}
