/*
 * Shows a message dialog whose content (message, optional HTML sub-message, title, button labels,
 * width, single-button mode, cancelability) is stored in fields by setters and applied to the
 * inflated views in onCreate. Dialog runs onCreate once, on first show, so those setters must be
 * called before then; afterwards only setMessageTextUpdate also changes a visible view. Taps on
 * the two button containers go through mOnClickListener to the registered callback. The negative
 * tap is reported only to MsgDialogAllCallBack listeners.
 */
package com.baidu.chengpian.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class CpMessageDialog extends Dialog {
    public View layoutLeftText, layoutRightText;
    public String mRightText;
    public String mLeftText;
    public MessageDialogCallBack mListener;
    public CharSequence mMessageText;
    public String mSubMessageText;
    /**
     * Read only in onCreate, so changes after the dialog is first shown have no effect.
     */
    public boolean isHideNegativeBtn = false;
    public boolean isCancelOutside = true;
    public boolean isShowTitle = false;
    public RelativeLayout rootView;
    /**
     * Null until onCreate has run.
     */
    public WKTextView mTitleView, messageText, subMessageText, leftText, rightText;
    /**
     * Width in dp; zero or negative keeps the layout's own width, while setWidth(280) sets the
     * root width to DeviceUtils2.dpToPx(context, 280).
     */
    public int width;
    public String mTitleText;

    public CpMessageDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
    }

    public CpMessageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public void setMessageText(CharSequence text) {
        mMessageText = text;
    }

    public void setMessageText(String text, String leftText, String rightText) {
        mMessageText = text;
        mLeftText = leftText;
        mRightText = rightText;
    }

    public void setMessageText(String text, String subMessageText, String leftText, String rightText) {
        mMessageText = text;
        mSubMessageText = subMessageText;
        mLeftText = leftText;
        mRightText = rightText;
    }


    @Override
    public void dismiss() {
        // Any Throwable from the framework dismissal is swallowed, so callers, including the click
        // listener, never see it.
        try {
            super.dismiss();
        } catch (Throwable ignore) {
        }
    }

    public void hideNegativeBtn() {
        isHideNegativeBtn = true;
    }

    public void notCancelOutside() {
        isCancelOutside = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_cp);

        rootView = findViewById(R.id.message_layout_root);
        mTitleView = findViewById(R.id.dialog_title);
        messageText = findViewById(R.id.message_text);
        subMessageText = findViewById(R.id.message_sub_text);
        leftText = findViewById(R.id.left_text);
        rightText = findViewById(R.id.right_text);
        layoutLeftText = findViewById(R.id.layout_left_text);
        layoutRightText = findViewById(R.id.layout_right_text);

        // One listener serves both containers and tells them apart by view id.
        layoutLeftText.setOnClickListener(mOnClickListener);
        layoutRightText.setOnClickListener(mOnClickListener);
        // Lets clickable spans in a CharSequence message react to taps; the transparent highlight
        // hides the pressed-span tint.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setHighlightColor(Color.TRANSPARENT);

        if (width > 0) {
            rootView.getLayoutParams().width = DeviceUtils2.dpToPx(getContext(), width);
        }
        Window window = getWindow();
        if (window != null) {
            // Transparent window background so only the layout's own background is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        messageText.setText(mMessageText);
        // Null or empty labels keep the text the layout defines.
        if (!TextUtils.isEmpty(mLeftText)){
            leftText.setText(mLeftText);
        }
        if (!TextUtils.isEmpty(mRightText)){
            rightText.setText(mRightText);
        }
        // Visibility depends on isShowTitle alone, so a title set without showTitle(true) stays
        // hidden.
        if (isShowTitle) {
            mTitleView.setVisibility(View.VISIBLE);
        } else {
            mTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleView.setText(mTitleText);
        }
        if (isHideNegativeBtn) {
            layoutLeftText.setVisibility(View.GONE);
            // With the left button gone, the right one takes a background meant for a lone button.
            layoutRightText.setBackgroundResource(R.drawable.selector_dialog_right_online_one);
        }
        // The sub-message is parsed as HTML; when empty, its view keeps the visibility the layout
        // gives it.
        if (!TextUtils.isEmpty(mSubMessageText)) {
            subMessageText.setVisibility(View.VISIBLE);
            subMessageText.setText(Html.fromHtml(mSubMessageText));
        }
        if (!isCancelOutside) {
            // Blocks cancelling by back key and by outside touch; otherwise the Dialog default
            // stays.
            setCancelable(false);
        }
    }

    public void setListener(MessageDialogCallBack listener) {
        mListener = listener;
    }

    /**
     * Unlike setMessageText, also refreshes the view when onCreate has already run; before that it
     * only stores the text.
     */
    public void setMessageTextUpdate(String mMessageText) {
        this.mMessageText = mMessageText;
        if (messageText != null) {
            messageText.setText(mMessageText);
        }
    }

    /**
     * Stored only; takes effect if set before the first show.
     */
    public void setPositiveText(String mRightText) {
        this.mRightText = mRightText;
    }

    /**
     * Only stores the text; it appears only if showTitle(true) was also called before the first
     * show.
     */
    public void setTitle(String title) {
        mTitleText = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public interface MessageDialogCallBack {
        void onPositiveClick();
    }

    public interface MsgDialogAllCallBack extends MessageDialogCallBack {
        void onNegativeClick();
    }

    public void showTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.layout_left_text) {
                // Negative path dismisses first and then notifies; the positive path below
                // notifies first and then dismisses.
                dismiss();
                if (mListener != null && mListener instanceof MsgDialogAllCallBack) {
                    ((MsgDialogAllCallBack) mListener).onNegativeClick();
                }
            } else if (id == R.id.layout_right_text) {
                if (mListener != null) {
                    mListener.onPositiveClick();
                }
                dismiss();
            }
        }
    };
}
