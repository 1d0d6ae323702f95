package com.baidu.chengpian.importmodule.ai.pic.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.widget.ImportView;

/**
 * One-time tip shown before the first picture or voice import. Its button and close both report
 * to the listener; every click dismisses it (see TransferDialogClickListener).
 */
public class PicVoiceTansferDialog extends Dialog {

    public enum TransferType {
        PIC,
        VOICE
    }

    public TransferType transferType = TransferType.PIC;
    public ImportView.ImportViewClickListener listener;

    public PicVoiceTansferDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_pic_tansfer_tip_dialog_layout);
        TransferDialogClickListener clickListener = new TransferDialogClickListener(this);
        findViewById(R.id.pic_tansfer_tip_btn).setOnClickListener(clickListener);
        findViewById(R.id.close).setOnClickListener(clickListener);
    }

    public void setTransferType(TransferType type) {
        this.transferType = type;
    }

    public void setListener(ImportView.ImportViewClickListener listener) {
        this.listener = listener;
    }

    public static ImportView.ImportViewClickListener getListener(PicVoiceTansferDialog dialog) {
        return dialog.listener;
    }

    public static TransferType getTransferType(PicVoiceTansferDialog dialog) {
        return dialog.transferType;
    }
}
