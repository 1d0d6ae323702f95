/*
 * Click handler that dismisses its dialog and then opens the real-name authentication web page
 * with the captured auth parameter.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.view.View;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.views.NewLoginCustomDialog;

public class RealNameAuthClickListener implements View.OnClickListener {
    public final NewLoginCustomDialog dialog;
    public final Context context;
    public final String authParam;

    public RealNameAuthClickListener(NewLoginCustomDialog dialog, Context context, String authParam) {
        this.dialog = dialog;
        this.context = context;
        this.authParam = authParam;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the page opens, and a null listener is passed, so the
        // authentication outcome is not reported back here.
        dialog.dismiss();
        // 跳转页面
        NewLoginUtil.startWebAuth(context, "实名认证", authParam, (WebAuthListener) null);
    }
}
