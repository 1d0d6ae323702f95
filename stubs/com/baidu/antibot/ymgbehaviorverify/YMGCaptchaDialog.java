// Stands in for the behaviour-captcha dialog of the maker's anti-bot SDK, which no registry serves.
// No captcha can be solved here: showing the dialog closes it at once without a token, so the
// callback is never called and the dismiss listener runs.
package com.baidu.antibot.ymgbehaviorverify;

import android.app.Activity;
import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class YMGCaptchaDialog extends Dialog {
    private final Function1<String, Unit> tokenCallback;

    public YMGCaptchaDialog(Activity activity, Function1<String, Unit> tokenCallback, String appKey, String extra) {
        super(activity);
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void show() {
        dismiss();
    }
}
