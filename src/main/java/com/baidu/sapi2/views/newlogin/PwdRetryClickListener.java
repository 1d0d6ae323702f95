/*
 * Click handler for retrying after a failed password login. It dismisses the dialog and, when a
 * listener exists, flags the request parameters with loginmerge "0" and isphone "1" before asking
 * the listener to send the password login again.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.newlogin.interf.IPwdFailListener;

import java.util.HashMap;

public class PwdRetryClickListener implements View.OnClickListener {

    public final IPwdFailListener listener;

    public final HashMap map;

    public final NewLoginCustomDialog dialog;

    public PwdRetryClickListener(final NewLoginCustomDialog d, IPwdFailListener i, final HashMap m) {
        dialog = d;
        listener = i;
        map = m;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            // The caller's map is modified in place, so it keeps these flags afterwards. With a
            // null listener the map is left untouched.
            map.put("loginmerge", "0");
            map.put("isphone", "1");
            listener.onAgainRequestPwdLogin(map);
        }

    }
}
