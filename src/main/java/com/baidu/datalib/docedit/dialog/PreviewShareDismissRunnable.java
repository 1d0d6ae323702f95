/*
 * Deferred dismissal posted by the share dialog's click handler; it logs the export-dismiss
 * statistic and then dismisses the dialog.
 */
package com.baidu.datalib.docedit.dialog;

import com.baidu.datalib.docedit.statistic.WkDocGCSM;

class PreviewShareDismissRunnable implements Runnable {

    private final WKPPTPreviewShareDialog dialog;

    PreviewShareDismissRunnable(WKPPTPreviewShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        WkDocGCSM.getInstance().logWithoutArgs("st_export_dismiss");
        dialog.dismiss();
    }
}
