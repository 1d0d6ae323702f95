/*
 * Keeps a VerificationCodeView in step with its text: after every edit it clears the view's error
 * flag, and it runs the cursor blink while fewer than style.count digits are present. Once the
 * count is reached, it stops the blink, passes the full code to the view's OnCompleteListener2,
 * and then redraws.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.text.Editable;
import android.text.TextWatcher;

public class CodeTextWatcher implements TextWatcher {
    public final VerificationCodeView verificationCodeView;

    public CodeTextWatcher(VerificationCodeView verificationCodeView) {
        this.verificationCodeView = verificationCodeView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit, even a deletion, ends the error state that showError set.
        if (verificationCodeView.error) {
            verificationCodeView.error = false;
        }

        int length = s == null ? 0 : s.length();
        if (length < verificationCodeView.style.count) {
            verificationCodeView.startBlink();
        } else {
            verificationCodeView.stopBlink();
            if (verificationCodeView.onCompleteListener != null && s != null) {
                verificationCodeView.onCompleteListener.onComplete(s.toString());
            }
        }

        verificationCodeView.invalidate();
    }
}
