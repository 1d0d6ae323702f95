/*
 * Full-width alert dialog with a fixed title and info line about the scan feature. onCreate
 * inflates the layout, looks up its views and attaches the button, touch, key and cancel
 * listeners. Each listener holds this dialog and reads the shared NoticeBootDialogShowListener
 * through getListener. That listener is set once in the constructor and may be null, which is why
 * the listener classes check it before calling onDismiss or onConfirm.
 */
package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.help.listener.NoticeBootDialogShowListener;

public class NoticeScanDialog extends AlertDialog {

    public WKTextView titleView;
    public WKTextView infoView;
    public View picRootView;
    public View picImageView;
    public View bottomButton;
    public View closeButton;
    public NoticeBootDialogShowListener listener;

    public NoticeScanDialog(Context context, NoticeBootDialogShowListener noticeBootDialogShowListener) {
        super(context);
        this.listener = noticeBootDialogShowListener;
    }

    public NoticeBootDialogShowListener getListener() {
        return listener;
    }

    @Override
    public void dismiss() {
        // Any Throwable from the framework dismiss is caught and dropped, so the listener classes
        // can call dismiss without handling failures.
        try {
            super.dismiss();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, height wrapping the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clearing the default window background leaves only the inflated layout drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.nc_layout_notice_boot_dialog);

        // findViewById only finds these ids after setContentView has inflated the layout, so these
        // lookups must come after it.
        titleView = findViewById(R.id.tv_top_title);
        infoView = findViewById(R.id.tv_top_info);
        picRootView = findViewById(R.id.root_dialog_pic_image);
        picImageView = findViewById(R.id.dialog_pic_image);
        bottomButton = findViewById(R.id.tv_bottom_btn);
        closeButton = findViewById(R.id.dialog_pic_close);

        titleView.setText("全新扫一扫上线啦");
        infoView.setText("翻译、二维码、文字提取多合一");
        bottomButton.setOnClickListener(new DismissButtonListener(this));
        closeButton.setOnClickListener(new CloseButtonListener(this));
        picImageView.setOnTouchListener(new ConsumeTouchListener(this));
        picRootView.setOnTouchListener(new OutsideTouchListener(this));
        setOnKeyListener(new BackKeyListener(this));
        setOnCancelListener(new CancelListener(this));
        setCanceledOnTouchOutside(true);
    }
}
