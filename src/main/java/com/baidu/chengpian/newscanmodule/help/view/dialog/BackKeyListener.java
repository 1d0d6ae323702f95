/*
 * A back key press on a NoticeScanDialog tells its listener onDismiss, then dismisses the dialog.
 */
package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyListener implements DialogInterface.OnKeyListener {

    public final NoticeScanDialog dialog;

    public BackKeyListener(NoticeScanDialog noticeScanDialog) {
        dialog = noticeScanDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog parameter shadows the field, so the field is reached through this.dialog.
            if (this.dialog.getListener() != null) {
                this.dialog.getListener().onDismiss();
            }
            this.dialog.dismiss();
            // True consumes the back key; any other key returns false for default handling.
            return true;
        }
        return false;
    }
}
