/*
 * A full-width dialog with a transparent window that shows an optional title, optional text and
 * one confirm button. The constructor only stores the texts and listener, which onCreate reads
 * when the dialog is first shown. Each way of leaving the dialog goes through a helper listener.
 * The button calls onConfirm, while the back key, a touch on the root view and cancel call
 * onDismiss. Touches on the picture are consumed so they do not close it.
 */
package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;

public class NoKnowledgeDialog extends AlertDialog {

    public View rootView;
    public View picView;
    public WKTextView topTitleView;
    public WKTextView topInfoView;
    public WKTextView bottomButton;

    public String title;
    public String info;
    public String buttonText;

    /**
     * May be null; every helper listener checks it before calling.
     */
    public NoKnowledgeDialogShowListener showListener;

    public NoKnowledgeDialog(Context context, String title, String info, String btnText, NoKnowledgeDialogShowListener showListener) {
        super(context);
        this.title = title;
        this.info = info;
        this.buttonText = btnText;
        this.showListener = showListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matching the parent width and a transparent background let the layout's own shape and
        // margins define how the dialog looks.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(R.layout.nc_layout_no_knowledge_dialog);
        rootView = findViewById(R.id.root_dialog_pic_image);
        picView = findViewById(R.id.dialog_pic_image);
        topTitleView = (WKTextView) findViewById(R.id.tv_top_title);
        topInfoView = (WKTextView) findViewById(R.id.tv_top_info);
        bottomButton = (WKTextView) findViewById(R.id.tv_bottom_btn);

        // GONE removes an empty title from the layout entirely, so no blank line is left behind. A
        // null title counts as empty.
        if (TextUtils.isEmpty(title)) {
            topTitleView.setVisibility(View.GONE);
        } else {
            topTitleView.setVisibility(View.VISIBLE);
            topTitleView.setText(title);
        }

        if (TextUtils.isEmpty(info)) {
            topInfoView.setVisibility(View.GONE);
        } else {
            topInfoView.setVisibility(View.VISIBLE);
            topInfoView.setText(info);
        }

        // With no button text the layout's default label stays.
        if (!TextUtils.isEmpty(buttonText)) {
            bottomButton.setText(buttonText);
        }
        bottomButton.setOnClickListener(new ConfirmClickListener(this));
        picView.setOnTouchListener(new ConsumeTouchListener(this));
        // The root view dismisses on any touch, while the picture inside it consumes its own
        // touches first, so only taps around the picture close the dialog.
        rootView.setOnTouchListener(new OutsideTouchListener(this));
        setOnKeyListener(new KeyDismissListener(this));
        setOnCancelListener(new CancelListener(this));
        // A touch outside the window cancels the dialog, which reaches onDismiss through
        // CancelListener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // Any Throwable from super.dismiss is dropped, so callers of dismiss never see an
        // exception from it.
        try {
            super.dismiss();
        } catch (Throwable e) {
        }
    }

    public interface NoKnowledgeDialogShowListener {

        void onDismiss();

        void onConfirm();
    }
}
