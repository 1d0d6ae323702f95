/*
 * Copies the inner field's focus state into the widget's phoneFocused flag, then calls updateHint,
 * which reads that flag to set hint, layout and cursor.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.view.View;

public class PhoneFocusChangeListener implements View.OnFocusChangeListener {

    private final NewLoginPhoneInputEditText phoneInput;

    public PhoneFocusChangeListener(NewLoginPhoneInputEditText phoneInput) {
        this.phoneInput = phoneInput;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        phoneInput.phoneFocused = hasFocus;
        phoneInput.updateHint();
    }
}
