/*
 * Re-checks the rename field after every edit. The clear button is shown only while the field
 * holds text, and the dialog's validation then updates the tip and the finish colour. The two
 * earlier TextWatcher callbacks do nothing.
 */
package com.baidu.datalib.docedit.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public class NameTextWatcher implements TextWatcher {
    public final WKDocEditNameDialog dialog;

    public NameTextWatcher(WKDocEditNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String newName = WKDocEditNameDialog.getNameEditText(dialog).getText().toString();
        if (TextUtils.isEmpty(newName)) {
            WKDocEditNameDialog.getClearButton(dialog).setVisibility(View.GONE);
        } else {
            WKDocEditNameDialog.getClearButton(dialog).setVisibility(View.VISIBLE);
        }
        // This validates the untrimmed text, whereas the finish click trims the name before
        // validating it.
        WKDocEditNameDialog.validateNameOf(dialog, newName);
    }
}
