/*
 * Consumes the back key for a NoKnowledgeDialog, reporting onDismiss and closing the dialog
 * itself.
 */
package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class KeyDismissListener implements DialogInterface.OnKeyListener {
    public final NoKnowledgeDialog dialog;

    public KeyDismissListener(NoKnowledgeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true stops the default back handling, so the cancel path does not run too.
        // Other keys return false and keep their default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.dialog.showListener != null) {
                this.dialog.showListener.onDismiss();
            }
            this.dialog.dismiss();
            return true;
        }
        return false;
    }
}
