/*
 * Restyles the field on each change reported by the phone watcher. Empty text gets the default
 * typeface at 16dp and a hidden cursor when unfocused; non-empty text gets the semibold typeface
 * at 21dp with a visible cursor. It then recomputes the layout, records the text and its origin on
 * the widget, and forwards the change to the outer callback.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;

import com.baidu.sapi2.utils.textwatcher.TextChangeCallback;

public class PhoneInputTextChangeHandler extends TextChangeCallback {

    private final NewLoginPhoneInputEditText phoneInput;

    public PhoneInputTextChangeHandler(NewLoginPhoneInputEditText phoneInput) {
        this.phoneInput = phoneInput;
    }

    @Override
    public void afterTextChanged(String editable, boolean isFromUser) {
        if (TextUtils.isEmpty(editable)) {
            if (!phoneInput.phoneFocused) {
                phoneInput.phoneEditText.setCursorVisible(false);
            }
            phoneInput.phoneEditText.setTypeface(Typeface.DEFAULT);
            phoneInput.phoneEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            phoneInput.phoneEditText.setTypeface(phoneInput.inputTypeface);
            phoneInput.phoneEditText.setCursorVisible(true);
            phoneInput.phoneEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        }
        phoneInput.updateLayout(editable);
        // The widget's fields are updated before the outer callback runs, so that callback can
        // read getInputText and get the new value.
        phoneInput.inputText = editable;
        phoneInput.fromUser = isFromUser;
        if (phoneInput.textChangeCallback != null) {
            phoneInput.textChangeCallback.afterTextChanged(editable, isFromUser);
        }
    }
}
