/*
 * Handles the date picker being cancelled by ending the command timing and confirming the page's
 * prompt with an empty string. The page receives that empty string in place of a yyyyMMdd date.
 */
package com.baidu.sapi2;

import android.content.DialogInterface;

public class SapiActionPickDateCancelCallback implements DialogInterface.OnCancelListener {
    public final SapiJsInterpreters.SapiActionPickDate date;
    public final SapiWebView.Command command;
    
    public SapiActionPickDateCancelCallback(final SapiJsInterpreters.SapiActionPickDate date, final SapiWebView.Command command) {
        super();
        this.date = date;
        this.command = command;
    }
    
    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        this.command.setEndTime();
        this.date.interpreters.jsCallBacks.promptResult.confirm("");
    }
}
