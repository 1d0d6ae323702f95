/*
 * Shows a dialog at the bottom of the screen that offers a scan-code action for sending to PC. The
 * caller supplies a listener; tapping the scan-code row calls it and then dismisses the dialog.
 * onCreate sets up the layout and window styling, and show widens the window to the full screen
 * width once it appears.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.R;

/**
 * 发送到 pc 版弹框,底部弹框
 */
public class ReaderSendToPcDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public ViewGroup scanCodeView;

    public ReaderSendToPcDialogListener listener;

    public ReaderSendToPcDialog(@NonNull Context context, ReaderSendToPcDialogListener listener) {
        super(context, R.style.TransparentDialog);
        // The cast requires an Activity context; any other context throws ClassCastException.
        activity = (Activity) context;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the scan-code row is handled. The listener is optional, and the dialog closes
        // whether or not one is set.
        if (viewId == R.id.ll_scan_code) {
            if (listener != null) {
                listener.onScanCodeClick();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_anim_style);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.layout_vip_doc_send_pc_dialog);

        scanCodeView = findViewById(R.id.ll_scan_code);
        scanCodeView.setOnClickListener(this);

    }

    @Override
    public void show() {
        try {
            super.show();
            // The width is set after super.show, once the window is displayed, so the dialog spans
            // the full width. Exceptions from showing are caught and printed instead of thrown.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ReaderSendToPcDialogListener {

        void onScanCodeClick();

    }
}
