/*
 * Show listener that passes the shown dialog to the static WKPPTPreviewShareDialog.onShowEnable
 * hook.
 */
package com.baidu.datalib.docedit.dialog;

import android.content.DialogInterface;

public final class PreviewShareShowListener implements DialogInterface.OnShowListener {
    public PreviewShareShowListener() {
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        WKPPTPreviewShareDialog.onShowEnable(dialog);
    }
}
