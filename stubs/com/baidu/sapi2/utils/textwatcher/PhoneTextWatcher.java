// Stands in for a phone-number text watcher of the maker's sign-in SDK (sapi2), which no registry serves.
// Mode 1 groups a mainland number as 3-4-4 digits with spaces; mode 2 leaves the digits as typed. The
// callback receives the number without spaces.
package com.baidu.sapi2.utils.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

public class PhoneTextWatcher implements TextWatcher {
    private int formatMode = 1;
    private boolean selfChange;
    private TextChangeCallback callback;

    public void setTextChangedCallback(TextChangeCallback callback) {
        this.callback = callback;
    }

    public void setFormatMode(int formatMode) {
        this.formatMode = formatMode;
    }

    public String unformatted(Editable text) {
        return text == null ? "" : text.toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange) {
            return;
        }
        String digits = unformatted(s);
        if (formatMode == 1) {
            StringBuilder formatted = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                if (i == 3 || i == 7) {
                    formatted.append(' ');
                }
                formatted.append(digits.charAt(i));
            }
            if (!formatted.toString().equals(s.toString())) {
                selfChange = true;
                s.replace(0, s.length(), formatted);
                selfChange = false;
            }
        }
        if (callback != null) {
            callback.afterTextChanged(digits, true);
        }
    }
}
