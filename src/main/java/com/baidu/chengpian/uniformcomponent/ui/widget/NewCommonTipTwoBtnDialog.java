/*
 * A two-button tip dialog that receives its title, optional info text, button labels and listener
 * at construction and binds them to its views in onCreate. The left button reports true and the
 * right reports false to onButtonClick, and either one then closes the dialog. Touching the
 * picture root view reports onDismiss and closes the dialog. Any exception from the platform
 * dismiss is ignored, and touches outside the dialog do not cancel it.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;

public class NewCommonTipTwoBtnDialog extends AlertDialog implements View.OnClickListener {

    public String title;
    public String info;
    public String leftBtnText;
    public String rightBtnText;
    public WKTextView titleView;
    public WKTextView infoView;
    public WKTextView leftButton;
    public WKTextView rightButton;
    public View rootPicView;

    public NewCommonTipTwoBtnDialogShowListener listener;

    public NewCommonTipTwoBtnDialog(Context context, String title, String info, String leftBtnText, String rightBtnText,
                                    NewCommonTipTwoBtnDialogShowListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.info = info;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
    }

    @Override
    public void dismiss() {
        // Errors from the platform dismiss, such as when the window is no longer attached, are
        // swallowed so the button and touch handlers do not crash while closing.
        try {
            super.dismiss();
        } catch (Throwable e) {
            //ignore
        }
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.tv_bottom_btn_left) {
            // A null listener is allowed: the dialog still closes, just without a callback.
            if (listener != null) {
                listener.onButtonClick(true);
            }
            dismiss();
        } else if (viewID == R.id.tv_bottom_btn_right) {
            if (listener != null) {
                listener.onButtonClick(false);
            }
            dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window spans the full width with wrapping height, and its fully transparent
        // background leaves only the layout's own drawing visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(R.layout.layout_new_common_tip_twobtn_dialog);
        rootPicView = findViewById(R.id.root_dialog_pic_image);
        titleView = (WKTextView) findViewById(R.id.tv_top_title);
        infoView = (WKTextView) findViewById(R.id.tv_top_info);
        leftButton = (WKTextView) findViewById(R.id.tv_bottom_btn_left);
        rightButton = (WKTextView) findViewById(R.id.tv_bottom_btn_right);
        titleView.setText(title);
        // Info is shown only when it is non-empty; otherwise the view keeps whatever visibility
        // the layout gives it.
        if (!TextUtils.isEmpty(info)) {
            infoView.setVisibility(View.VISIBLE);
            infoView.setText(info);
        }
        leftButton.setText(leftBtnText);
        rightButton.setText(rightBtnText);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rootPicView.setOnTouchListener(new DismissOnTouchListener(this));
        // Back-key cancel is left at the dialog default, and it reaches neither listener callback
        // because dismiss does not notify the listener.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 触摸根视图时通知监听器并关闭弹窗
     */
    public static class DismissOnTouchListener implements View.OnTouchListener {
        /**
         * Held so onTouch can reach both the dialog's listener and its dismiss.
         */
        public final NewCommonTipTwoBtnDialog dialog;

        public DismissOnTouchListener(NewCommonTipTwoBtnDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (dialog.listener != null) {
                dialog.listener.onDismiss();
            }
            dialog.dismiss();
            // Returning true consumes the event, and the handler reacts to any action, including
            // the initial down.
            return true;
        }
    }

    public interface NewCommonTipTwoBtnDialogShowListener {

        /**
         * isLeftBtn is true for the left button and false for the right one.
         */
        void onButtonClick(boolean isLeftBtn);

        void onDismiss();

    }
}
