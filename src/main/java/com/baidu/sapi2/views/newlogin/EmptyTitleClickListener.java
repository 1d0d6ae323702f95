/*
 * Click handler that closes its dialog and then starts web authentication with an empty title,
 * forwarding the auth parameters captured at construction.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class EmptyTitleClickListener implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;

    public final Context context;

    public final String authParams;

    public EmptyTitleClickListener(NewLoginCustomDialog newLoginCustomDialog, Context context, String authParams) {
        this.dialog = newLoginCustomDialog;
        this.context = context;
        this.authParams = authParams;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The dismiss call above runs first. The title is the empty string, the stored parameters
        // pass through unchanged, and the last argument is null.
        NewLoginUtil.startWebAuth(this.context, "", this.authParams, null);
    }
}
