package com.baidu.chengpian.importmodule.ai.link.view;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Restores the default hint after an error, and enables import only while the field has text.
 */
public class InputTextWatcher implements TextWatcher {
    public final LinkImportDialog dialog;

    public InputTextWatcher(LinkImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field gives empty text here, so the red error hint stays until the user
        // actually types.
        if (s.length() > 0 && dialog.isPendingHint()) {
            dialog.getLinkEditText().setHintTextColor(Color.parseColor("#c1c1c1"));
            dialog.getLinkEditText().setHint("长按粘贴已复制的网址");
            dialog.setPendingHint(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field, including the clear after a rejected link, disables import.
        String content = dialog.getLinkEditText().getText().toString();
        if (TextUtils.isEmpty(content)) {
            dialog.setImportEnabled(false);
        } else {
            dialog.setImportEnabled(true);
        }

    }
}
