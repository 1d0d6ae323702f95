/*
 * Shows a two-button prompt whose title, body, button labels, listener and optional checkbox are
 * set through the nested Builder. These fields are read only in onCreate, which runs on the first
 * show, so values changed after that do not reach the views. Each button dismisses the dialog and
 * then calls the matching listener method. getCheckBoxStatus lets the caller read the checkbox
 * after a click.
 */
package com.baidu.datalib.docedit.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.datalib.R;

/**
 * 保存提示弹窗
 */
public class DocEditTipDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only by the Activity constructor. The quit button checks it, so with the theme
     * constructor it stays null and quit does nothing.
     */
    public Activity mAct;

    public String tipTitle;

    public String tipContent;

    public String leftBtnStr;

    public String rightBtnStr;

    public OnBtnClickListener mListener;

    /**
     * 是否显示 checkbox，默认隐藏
     */
    public boolean mShowCheckBox = false;
    public WKCheckBox checkBox;

    /**
     * Returns false until onCreate has bound the checkbox. After that it reports the checked state
     * even when the box is hidden.
     */
    public boolean getCheckBoxStatus() {
        if(null != checkBox){
            return checkBox.isChecked();
        }
        return false;
    }

    public DocEditTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DocEditTipDialog(@NonNull Activity context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        mAct = context;
    }

    public final void initViews() {
        WKTextView tipTitleTv = findViewById(R.id.tv_tip_title);
        WKTextView tipContentTv = findViewById(R.id.tv_tip_content);
        WKTextView leftBtn = findViewById(R.id.tv_quit);
        WKTextView rightBtn = findViewById(R.id.tv_save);
        checkBox = findViewById(R.id.doc_edit_checkbox);
        checkBox.setVisibility(mShowCheckBox ? View.VISIBLE : View.GONE);

        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);

        tipTitleTv.setText(tipTitle);
        tipContentTv.setText(tipContent);
        leftBtn.setText(leftBtnStr);
        rightBtn.setText(rightBtnStr);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_quit) {
            // Quit is ignored while the activity is missing or finishing, so neither dismiss nor
            // onQuit runs; save has no such check.
            if (null == mAct || mAct.isFinishing()) {
                return;
            }
            // The dialog is already closed when the listener callback runs.
            dismiss();
            if (null != mListener) {
                mListener.onQuit();
            }
        } else if (id == R.id.tv_save) {
            dismiss();
            if (null != mListener) {
                mListener.onSave();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doc_edit_tip);
        initViews();
    }

    @Override
    public void show() {
        // Any exception from showing is printed and swallowed, so the caller gets no sign that
        // showing failed.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnBtnClickListener {

        void onQuit();

        void onSave();

    }

    /**
     * Each setter writes straight into the single dialog created in the constructor and returns
     * the builder. build returns that same instance, so calling it twice yields one dialog.
     */
    public static class Builder {

        public DocEditTipDialog dialog;

        public Builder(Activity activity) {
            dialog = new DocEditTipDialog(activity);
        }

        public DocEditTipDialog build () {

            return dialog;

        }

        public Builder setLeftBtnStr (String text) {
            dialog.leftBtnStr = text;
            return this;
        }
        public Builder setRightBtnStr (String text) {
            dialog.rightBtnStr = text;
            return this;
        }

        public Builder setBtnClickListener (OnBtnClickListener listener) {
            dialog.mListener = listener;
            return this;
        }

        public Builder setShowCheckBox(boolean show) {
            dialog.mShowCheckBox = show;
            return this;
        }

        public Builder setTipContent (String content) {
            dialog.tipContent = content;
            return this;
        }

        public Builder setTipTitle (String title) {
            dialog.tipTitle = title;
            return this;
        }

    }

}
