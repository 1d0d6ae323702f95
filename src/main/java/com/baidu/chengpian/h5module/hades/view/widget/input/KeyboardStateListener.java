/*
 * Treats the keyboard closing as a cancel: it reports the trimmed text, clears the field, and
 * dismisses the dialog if it is still showing.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

class KeyboardStateListener implements KeyboardLayout.OnKeyBoardChangeListener {
    private final H5InputTextDialog dialog;

    KeyboardStateListener(H5InputTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onKeyBoardStateChange(int state) {
        // -2: the soft keyboard was hidden
        if (state == -2) {
            if (dialog.getTextSendListener() != null) {
                dialog.getTextSendListener().onCancel(dialog.getInputEditText().getText().toString().trim());
            }
            // Runs after onCancel so the listener gets the text before it is cleared. Clearing
            // fires the watcher, which hides the button.
            dialog.getInputEditText().setText("");
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
