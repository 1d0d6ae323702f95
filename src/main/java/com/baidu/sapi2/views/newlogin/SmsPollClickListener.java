/*
 * Click handler that starts checking for the user's up-SMS. On each click it builds a new
 * LoginUpSmsPollingHelper from the stored context, mobile and extra, then starts it with a
 * SmsPollListener. That listener later reads this object's context and listener fields. Finally
 * the dialog is dismissed. Because a new helper is created per click, repeated clicks each start
 * their own helper.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.newlogin.helper.LoginUpSmsPollingHelper;
import com.baidu.sapi2.views.newlogin.interf.IGetSmsFailListener;

public class SmsPollClickListener implements View.OnClickListener {

    public final String mobile;

    public final Context context;

    public final String extra;

    public final NewLoginCustomDialog dialog;

    public final IGetSmsFailListener listener;

    public SmsPollClickListener(Context c, String m, String e, IGetSmsFailListener i, final NewLoginCustomDialog d) {
        context = c;
        mobile = m;
        extra = e;
        listener = i;
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        LoginUpSmsPollingHelper loginUpSmsPollingHelper = new LoginUpSmsPollingHelper(context, mobile, extra);
        loginUpSmsPollingHelper.startPolling(new SmsPollListener(this));
        // Dismissing after startPolling leaves the polling running. Progress is then shown through
        // the listener's loading toast rather than this dialog.
        dialog.dismiss();
    }
}
