/*
 * After each edit, sets the confirm button's visibility and icon, then passes the text to the
 * dialog's layout update.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.chengpian.h5module.R;

class InputTextWatcher implements TextWatcher {
    private final H5InputTextDialog dialog;

    InputTextWatcher(H5InputTextDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With the default limit of 300: 0 characters hides the button, 1–290 shows the send icon
        // and hides the counter, 291–300 keeps the send icon, and 301 or more shows the disabled
        // icon. The button is made visible only if it was gone.
        if (s.length() <= 0) {
            dialog.setConfirmBtnVisibility(View.GONE);
        } else if (s.length() > 0 && s.length() <= dialog.getMaxLength() - 10) {
            if (dialog.getConfirmButton().getVisibility() == View.GONE) {
                dialog.setConfirmBtnVisibility(View.VISIBLE);
            }
            dialog.getConfirmButton().setImageResource(R.drawable.ic_ai_chat_send);
            dialog.getWordNumberHint().setVisibility(View.GONE);
        } else if (s.length() > dialog.getMaxLength() - 10 && s.length() <= dialog.getMaxLength()) {
            if (dialog.getConfirmButton().getVisibility() == View.GONE) {
                dialog.setConfirmBtnVisibility(View.VISIBLE);
            }
            dialog.getConfirmButton().setImageResource(R.drawable.ic_ai_chat_send);
        } else {
            if (dialog.getConfirmButton().getVisibility() == View.GONE) {
                dialog.setConfirmBtnVisibility(View.VISIBLE);
            }
            dialog.getConfirmButton().setImageResource(R.drawable.ic_ai_chat_send_disable);
        }
        // Runs last, so it can show the counter again when the text is wider than the threshold,
        // even below the warning range.
        dialog.onMoveUpEditText(s);
    }
}
