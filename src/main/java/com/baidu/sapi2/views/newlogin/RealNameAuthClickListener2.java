/*
 * Dialog button handler that closes the dialog and opens the given url in web authentication
 * titled 实名认证 (real-name verification), with no result listener.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.view.View;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.views.NewLoginCustomDialog;

public class RealNameAuthClickListener2 implements View.OnClickListener {
    public final NewLoginCustomDialog dialog;
    public final Context context;
    public final String url;

    public RealNameAuthClickListener2(NewLoginCustomDialog newLoginCustomDialog, Context context, String link) {
        this.dialog = newLoginCustomDialog;
        this.context = context;
        this.url = link;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // Unlike DialogWebLoginClickListener, which passes an empty title, this passes a fixed
        // page title.
        NewLoginUtil.startWebAuth(this.context, "实名认证", this.url, (WebAuthListener) null);
    }
}
