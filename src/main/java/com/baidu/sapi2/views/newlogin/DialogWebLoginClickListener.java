/*
 * Click handler for a NewLoginCustomDialog button that closes the dialog and then opens web
 * authentication at the stored url, with an empty title and no result listener.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.view.View;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.views.NewLoginCustomDialog;

public class DialogWebLoginClickListener implements View.OnClickListener {
    public final NewLoginCustomDialog dialog;
    public final Context context;
    public final String url;

    public DialogWebLoginClickListener(NewLoginCustomDialog newLoginCustomDialog, Context context, String link) {
        this.dialog = newLoginCustomDialog;
        this.context = context;
        this.url = link;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // A null WebAuthListener means the outcome of this web flow is not reported back through
        // this class.
        NewLoginUtil.startWebAuth(this.context, "", this.url, (WebAuthListener) null);
    }
}
