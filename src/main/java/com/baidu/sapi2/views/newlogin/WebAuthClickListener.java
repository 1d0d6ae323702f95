/*
 * Click handler that closes the dialog and starts web authentication with the stored context and
 * param. It passes an empty string as the second argument and a null auth listener, so no result
 * comes back here.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.view.View;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.views.NewLoginCustomDialog;

public class WebAuthClickListener implements View.OnClickListener {
    public final NewLoginCustomDialog dialog;
    public final Context context;
    public final String param;

    public WebAuthClickListener(NewLoginCustomDialog dialog, Context context, String param) {
        this.dialog = dialog;
        this.context = context;
        this.param = param;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        NewLoginUtil.startWebAuth(context, "", param, (WebAuthListener) null);
    }
}
