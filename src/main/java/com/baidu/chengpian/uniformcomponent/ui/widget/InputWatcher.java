/*
 * Each time the input text changes, resets the field's hint to the input_code string and its hint
 * color to color_c1c1c1, replacing any hint set elsewhere. Only afterTextChanged does anything.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.chengpian.uniformcomponent.R;

public class InputWatcher implements TextWatcher {

    private final VerificationDialog dialog;

    public InputWatcher(VerificationDialog dialog) {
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
        dialog.editText.setHint(R.string.input_code);
        dialog.editText.setHintTextColor(dialog.getContext().getResources().getColor(R.color.color_c1c1c1));
    }
}
