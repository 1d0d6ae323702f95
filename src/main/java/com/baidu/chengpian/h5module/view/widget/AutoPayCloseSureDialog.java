package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback.ActionCallback;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;

public class AutoPayCloseSureDialog extends Dialog {
    public WKTextView titleView;
    public WKTextView msgView;
    public WKTextView sureView;
    public String mNoticeTitle;
    public String mNoticeMsg;
    public ActionCallback listener;
    public Context context;

    public AutoPayCloseSureDialog(@NonNull Context context, String noticeTitle, String noticeMsg, ActionCallback actionCallback) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.mNoticeTitle = noticeTitle;
        this.mNoticeMsg = noticeMsg;
        this.listener = actionCallback;
        this.context = context;
    }

    /**
     * Title and message are shown only when both are non-empty. If either is null or empty, the
     * dialog is not shown instead of showing partial text.
     */
    @Override // android.app.Dialog
    public void show() {
        if (TextUtils.isEmpty(this.mNoticeTitle) || TextUtils.isEmpty(this.mNoticeMsg)) {
            return;
        }
        super.show();
    }

    /**
     * Runs from onCreate, which only a show() that passed the check above reaches.
     */
    public final void fillContent() {
        this.titleView.setText(this.mNoticeTitle);
        this.msgView.setText(this.mNoticeMsg);
    }

    public final void bindSureClick() {
        this.sureView.setOnClickListener(new CloseClickListener(this));
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_auto_pay_close_sure);
        this.titleView = (WKTextView) findViewById(R.id.wktv_auto_pay_close_title);
        this.msgView = (WKTextView) findViewById(R.id.wktv_auto_pay_close_msg);
        this.sureView = (WKTextView) findViewById(R.id.wktv_auto_pay_close_sure);
        // These calls must follow the findViewById lookups because both use the view fields, which
        // stay null until onCreate runs.
        fillContent();
        bindSureClick();
    }
}
