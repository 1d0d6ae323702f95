/*
 * Forwards the dialog's toggle changes to the listener held by CpDocEditShareDialog, reporting the
 * new toggle state as an int status.
 */
package com.baidu.datalib.docedit.dialog;

import android.widget.CompoundButton;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final CpDocEditShareDialog dialog;

    public CheckedChangeListener(CpDocEditShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (CpDocEditShareDialog.getListener(dialog) != null) {
            // Checked maps to 1 and unchecked to 0, matching the status value that showDialog
            // reads.
            CpDocEditShareDialog.getListener(dialog).onStatusChanged(isChecked ? 1 : 0);
        }
    }
}
