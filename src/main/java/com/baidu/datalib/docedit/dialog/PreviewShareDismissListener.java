/*
 * Dismiss listener that passes the dismissed dialog to the static
 * WKPPTPreviewShareDialog.onDismissDisable hook.
 */
package com.baidu.datalib.docedit.dialog;

import android.content.DialogInterface;

public final class PreviewShareDismissListener implements DialogInterface.OnDismissListener {
    public PreviewShareDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        WKPPTPreviewShareDialog.onDismissDisable(dialog);
    }
}
