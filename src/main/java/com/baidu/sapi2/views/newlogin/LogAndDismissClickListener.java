/*
 * Click handler that records a login click statistic, closes the dialog and then forwards the same
 * click to an optional wrapped listener, so callers get logging and dismissal around their own
 * action.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;

public class LogAndDismissClickListener implements View.OnClickListener {
    public final String page;
    public final String source;
    public final boolean enabled;
    public final NewLoginCustomDialog dialog;
    public final View.OnClickListener clickListener;

    public LogAndDismissClickListener(String page, String source, boolean enabled, NewLoginCustomDialog dialog, View.OnClickListener listener) {
        this.page = page;
        this.source = source;
        this.enabled = enabled;
        this.dialog = dialog;
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Logs with the stored page, source and enabled flag. The second argument is always "1".
        LoginClickStat.logClick(page, "1", source, enabled);
        dialog.dismiss();
        // A null wrapped listener ends the click after logging and dismissal.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
