/*
 * Registering this empty listener makes the container clickable, so taps on it are consumed and do
 * nothing.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

import android.view.View;

class FakeInputClickListener implements View.OnClickListener {
    private final H5InputTextDialog dialog;

    FakeInputClickListener(H5InputTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
