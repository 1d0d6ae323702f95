package com.baidu.chengpian.newcontentmodule.h5view;

import com.baidu.chengpian.h5module.view.widget.ExchangeVipDialog;

/**
 * The exchange dialog's listener for the voice page. The dialog asks nothing of its listener;
 * this keeps the page it was shown on.
 */
public class H5VoiceActivity$ExchangeVipDialogListener implements ExchangeVipDialog.DialogListener {
    public final H5VoiceActivity activity;

    public H5VoiceActivity$ExchangeVipDialogListener(H5VoiceActivity activity) {
        this.activity = activity;
    }
}
