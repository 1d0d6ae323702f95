/*
 * Input-field key listener that handles nothing: returning false leaves every key to the field's
 * default processing.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

import android.view.KeyEvent;
import android.view.View;

class EditTextKeyListener implements View.OnKeyListener {
    private final H5InputTextDialog dialog;

    EditTextKeyListener(H5InputTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
