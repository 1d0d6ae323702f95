/*
 * Click handler that closes the login dialog and then opens a feedback web page in an external web
 * view activity, using the stored context to build the intent and to launch it.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.validation.activity.ExternalWebviewActivity;
import com.baidu.validation.enums.ExternalWebViewPage;

public class FeedbackClickListener implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;
    public final Context context;

    public FeedbackClickListener(NewLoginCustomDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the new activity is started, so it is gone when the
        // feedback page opens.
        dialog.dismiss();
        String url = "https://feedback.example/getEntryPath/YOUR_FEEDBACK_ENTRY_ID";
        Intent intent = ExternalWebviewActivity.startActivity(context, ExternalWebViewPage.FEEDBACK.getId(), url);
        context.startActivity(intent);
    }
}
