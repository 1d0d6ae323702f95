/*
 * Shows one message with a confirm button that closes the dialog; onCreate inflates the layout,
 * finds both views, writes the message and then attaches SureClickListener.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;

public class AutoPayTipDialog extends Dialog {
    public WKTextView msgView;
    public WKTextView sureView;
    public String message;

    public AutoPayTipDialog(@NonNull Context context, String message) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.message = message;
    }

    /**
     * With a null or empty message the dialog dismisses itself during onCreate, so it closes as
     * soon as it is shown rather than appearing blank.
     */
    public final void refreshMessage() {
        if (!TextUtils.isEmpty(this.message)) {
            this.msgView.setText(this.message);
        } else {
            dismiss();
        }
    }

    public final void bindSureClick() {
        this.sureView.setOnClickListener(new SureClickListener(this));
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_auto_pay_tip);
        this.msgView = (WKTextView) findViewById(R.id.wktv_auto_pay_tip_msg);
        this.sureView = (WKTextView) findViewById(R.id.wktv_auto_pay_tip_sure);
        // msgView is looked up above; calling this any earlier would hit a null view.
        refreshMessage();
        bindSureClick();
    }
}
