/*
 * Shows a compact loading dialog for PPT preview: onCreate runs the base ProgressDialog setup,
 * then setupDialog swaps in a custom layout and a wrap-content window. Back press closes it and
 * records a step failure with the format-convert statistics singleton, and exceptions from dismiss
 * are printed rather than thrown.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

public class WKPPTPreviewLoadingDialog extends ProgressDialog {

    public WKPPTPreviewLoadingDialog(Context context) {
        // The dialog style comes from the constructor, so every instance uses the same theme.
        super(context, R.style.send_pc_loading_dialog);
    }

    /**
     * Runs from onCreate after the base setup, so its setContentView replaces the layout
     * ProgressDialog built; back can close the dialog but touching outside cannot. Any failure,
     * such as a null window, is printed and leaves the default layout.
     */
    public final void setupDialog(Context context) {
        try {
            Dialog dialog = this;

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.layout_share_loading_dialog);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Any exception from the base dismiss is printed instead of reaching the caller.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The base handler closes the dialog first, since it is cancelable, and then the failure
        // is logged against whatever step the converter reports as current.
        super.onBackPressed();
        WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.getInstance().getCurrentStep(),"用户行为","用户手动退出");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDialog(getContext());
    }
}
