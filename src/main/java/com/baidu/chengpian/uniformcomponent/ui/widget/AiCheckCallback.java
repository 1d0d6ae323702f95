/*
 * Relays the result of a code request to the dialog: both onError and onSuccess end in
 * handleVerifyResult, which dismisses on success or shows a toast on failure. When aiCheck runs,
 * it registers the dialog for event 80, flattens the parameters into one string and opens the
 * access check activity inside the host package. The dialog's onEvent then requests a code again
 * once that check reports success.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Intent;

import app.base.AiCheckBase;

import com.baidu.chengpian.eventcomponent.EventDispatcher;

import java.util.Map;

public class AiCheckCallback extends AiCheckBase {

    private final VerificationDialog dialog;

    public AiCheckCallback(VerificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(int retCode, Object data) {
        dialog.handleVerifyResult(false);
    }

    @Override
    public void onSuccess(int retCode, Object data) {
        dialog.handleVerifyResult(true);
    }

    @Override
    public void aiCheck(Map<String, Object> paramsMap) {
        super.aiCheck(paramsMap);
        try {
            // The dialog waits for the access check result (event 80) while the check page is open
            EventDispatcher.getInstance().addEventHandler(80, dialog);
            Intent intent = new Intent();
            // Stays null when paramsMap is null, so no spam_data extra is added then; an empty map
            // instead gives an empty string extra.
            StringBuilder params = null;
            if (paramsMap != null) {
                params = new StringBuilder();
                // Builds key=value pairs joined by '&', in the map's iteration order; for example
                // {a=1, b=2} becomes "a=1&b=2".
                for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                    params.append(entry.getKey());
                    params.append("=");
                    params.append(entry.getValue());
                    params.append("&");
                }
                // Drops the trailing '&'; the length guard covers an empty map, where nothing was
                // appended.
                if (params.length() > 0) {
                    params.deleteCharAt(params.length() - 1);
                }
            }
            if (params != null) {
                intent.putExtra("spam_data", params.toString());
            }
            intent.setClassName(dialog.getContext().getPackageName(), "com.baidu.chengpian.h5module.view.activity.AccessActivity");
            dialog.getContext().startActivity(intent);
        } catch (Exception e) {
            // If the page could not be opened, the registration is undone so a later event 80 does
            // not reach this dialog.
            EventDispatcher.getInstance().removeEventHandler(80, dialog);
            e.printStackTrace();
        }
    }
}
