/*
 * Click handler that reports the click to LoginClickStat and then dismisses its dialog.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;

public class SubmitLoginClickListener implements View.OnClickListener {
    public final String type;
    public final String source;
    public final boolean isFromHistory;
    public final NewLoginCustomDialog dialog;

    public SubmitLoginClickListener(String type, String source, boolean isFromHistory, NewLoginCustomDialog dialog) {
        this.type = type;
        this.source = source;
        this.isFromHistory = isFromHistory;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The second argument is fixed at "0" for this button, while type, source and the history
        // flag are the values captured at construction.
        LoginClickStat.reportClick(type, "0", source, isFromHistory);
        dialog.dismiss();
    }
}
