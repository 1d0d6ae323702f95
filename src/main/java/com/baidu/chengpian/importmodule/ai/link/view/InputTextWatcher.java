/*
 * Text watcher shared by the link import activity and dialog. As the user types, it restores the
 * normal gray paste hint if a red error hint was showing. After each change, it enables the import
 * or OK button only while the field is non-empty. Each instance serves one owner, chosen by
 * constructor, and the dialog branches return early so the activity code never runs for a dialog.
 */
package com.baidu.chengpian.importmodule.ai.link.view;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class InputTextWatcher implements TextWatcher {

    private final LinkImportActivity activity;

    public final LinkImportDialog dialog;

    /**
     * Activity mode: dialog stays null, which selects the activity branches below.
     */
    public InputTextWatcher(LinkImportActivity _activity) {
        activity = _activity;
        dialog = null;
    }

    public InputTextWatcher(LinkImportDialog dialog) {
        this.dialog = dialog;
        this.activity = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (dialog != null) {
            if (s.length() > 0 && dialog.isPendingHint()) {
                dialog.getLinkEditText().setHintTextColor(Color.parseColor("#c1c1c1"));
                dialog.getLinkEditText().setHint("长按粘贴已复制的网址");
                dialog.setPendingHint(false);
            }
            return;
        }
        // Clearing the hinted flag means the hint is reset once per error, not on every keystroke.
        if (s.length() > 0 && LinkImportActivity.isEmptyInputHinted(activity)) {
            LinkImportActivity.getInputEditText(activity).setHintTextColor(Color.parseColor("#c1c1c1"));
            LinkImportActivity.getInputEditText(activity).setHint("长按粘贴已复制的网址");

            LinkImportActivity.setEmptyInputHinted(activity, false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (dialog != null) {
            String content = dialog.getLinkEditText().getText().toString();
            if (TextUtils.isEmpty(content)) {
                dialog.setImportEnabled(false);
            } else {
                dialog.setImportEnabled(true);
            }
            return;
        }
        if (TextUtils.isEmpty(LinkImportActivity.getInputEditText(activity).getText().toString())) {
            LinkImportActivity.updateOkButton(activity, false);
        } else {
            LinkImportActivity.updateOkButton(activity, true);
        }
    }
}
