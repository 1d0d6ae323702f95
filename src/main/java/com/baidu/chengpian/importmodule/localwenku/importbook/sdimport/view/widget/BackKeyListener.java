/*
 * Key listener for the scan dialog that turns a first back-key press into a scan cancellation, but
 * only for SD-book scans.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class BackKeyListener implements DialogInterface.OnKeyListener
{
    private final ScanDialog scanDialog;

    public BackKeyListener(ScanDialog scanDialog)
    {
        this.scanDialog = scanDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        LogUtils2.d("ScanDialog", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        // A repeat count of zero ignores auto-repeat events from a held key; for other scan types
        // false is returned so the dialog's default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && ScanDialog.getScanType(scanDialog) == ScanDialog.TYPE_SCAN_SDBOOK)
        {
            LogUtils2.d("ScanDialog", "onKey");
            ScanDialog.getCancelListener(scanDialog).cancelScan();
            scanDialog.cancel();
            return true;
        }
        return false;
    }
}
