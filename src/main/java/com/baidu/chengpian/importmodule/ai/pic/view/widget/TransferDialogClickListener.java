/*
 * Handles clicks inside a PicVoiceTansferDialog by branching on the clicked view's id. The confirm
 * tip button and the close button each notify the dialog's listener with type 0 when one exists.
 * Each then logs its own statistics event, whose "type" is 1 for VOICE transfer and 0 otherwise,
 * and dismisses the dialog. Any other id only dismisses.
 */
package com.baidu.chengpian.importmodule.ai.pic.view.widget;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.importmodule.R;

public class TransferDialogClickListener implements View.OnClickListener
{
    /**
     * The dialog whose listener and transfer type are read through its static accessors, and which
     * every click dismisses.
     */
    public final PicVoiceTansferDialog dialog;

    public TransferDialogClickListener(PicVoiceTansferDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        int i = view.getId();
        if (i == R.id.pic_tansfer_tip_btn)
        {
            // The listener is optional, so a missing one skips notification but still logs and
            // dismisses.
            if (PicVoiceTansferDialog.getListener(dialog) != null)
            {
                PicVoiceTansferDialog.getListener(dialog).onTypeSelected(0);
            }
            // For example, a VOICE dialog logs "type" 1 here, while any other transfer type logs
            // 0.
            if (PicVoiceTansferDialog.getTransferType(dialog) == PicVoiceTansferDialog.TransferType.VOICE)
            {
                BdStatisticsService.getInstance().logEvent("ai_import_guide_confirm_click", "act_id", 5346, "type", 1);
            }
            else
            {
                BdStatisticsService.getInstance().logEvent("ai_import_guide_confirm_click", "act_id", 5346, "type", 0);
            }
            dialog.dismiss();
        }
        else if (i == R.id.close)
        {
            // Closing passes the same selection value, 0, as confirming. The two buttons differ
            // only in the event name and act_id they log.
            if (PicVoiceTansferDialog.getListener(dialog) != null)
            {
                PicVoiceTansferDialog.getListener(dialog).onTypeSelected(0);
            }
            if (PicVoiceTansferDialog.getTransferType(dialog) == PicVoiceTansferDialog.TransferType.VOICE)
            {
                BdStatisticsService.getInstance().logEvent("ai_import_guide_close_click", "act_id", 5347, "type", 1);
            }
            else
            {
                BdStatisticsService.getInstance().logEvent("ai_import_guide_close_click", "act_id", 5347, "type", 0);
            }
            dialog.dismiss();
        }
        else
        {
            // Other clicked views dismiss without notifying the listener or logging anything.
            dialog.dismiss();
        }
    }
}
