/*
 * Click handler for the dialog's cancel button: it notifies the cancel listener first, then closes
 * the dialog, whatever the scan type.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.widget;

import android.view.View;

public class CancelClickListener implements View.OnClickListener
{
    private final ScanDialog scanDialog;

    public CancelClickListener(ScanDialog scanDialog)
    {
        this.scanDialog = scanDialog;
    }

    @Override
    public void onClick(View v)
    {
        ScanDialog.getCancelListener(scanDialog).cancelScan();
        scanDialog.cancel();
    }
}
