/*
 * A two-button message dialog. Setters store the text, title, width and button options in fields,
 * and onCreate applies them to the views. Those setters must therefore run before the dialog is
 * first shown; setMessageTextUpdate is the only one that also writes to a view that has already
 * been created. The left button dismisses and then notifies a MsgDialogAllCallBack. The right
 * button notifies any MessageDialogCallBack and then dismisses.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

public class MessageDialog extends Dialog {

    public RelativeLayout rootView;

    public WKTextView leftText;

    public WKTextView rightText;

    public WKTextView messageText;

    public WKTextView mTitleView;

    public WKTextView subMessageText;

    public View layoutLeftText;

    public View layoutRightText;

    public String mTitleText;

    /**
     * A CharSequence so that styled text with link spans survives; onCreate makes those links
     * clickable.
     */
    public CharSequence mMessageText;

    /**
     * Parsed as HTML in onCreate and shown only when non-empty.
     */
    public String mSubMessageText;

    public String mLeftText;

    public String mRightText;

    public boolean isHideNegativeBtn = false;

    public boolean isCancelOutside = true;

    public boolean isShowTitle = false;

    /**
     * In dp; a value of 0 or less keeps the width from the layout.
     */
    public int width;

    public MessageDialogCallBack mListener;

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.layout_left_text) {
                dismiss();
                // Only the extended callback hears the negative click; a plain
                // MessageDialogCallBack is not told.
                if (mListener != null && mListener instanceof MsgDialogAllCallBack) {
                    ((MsgDialogAllCallBack) mListener).onNegativeClick();
                }
            } else if (id == R.id.layout_right_text) {
                // Unlike the left button, the listener runs before dismiss, so it sees the dialog
                // still showing.
                if (mListener != null) {
                    mListener.onPositiveClick();
                }
                dismiss();
            }
        }
    };

    public MessageDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }

    public MessageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public void setMessageText(String messageText, String subMessageText, String leftText, String rightText) {
        mMessageText = messageText;
        mSubMessageText = subMessageText;
        mLeftText = leftText;
        mRightText = rightText;
    }

    /**
     * Replaces only the message; the button and sub-message texts keep their earlier values.
     */
    public void setMessageText(CharSequence messageText) {
        mMessageText = messageText;
    }

    /**
     * Writes the view too once onCreate has bound it; before that, onCreate picks up the stored
     * value.
     */
    public void setMessageTextUpdate(String messageText) {
        mMessageText = messageText;
        TextView textView = this.messageText;
        if (textView != null) {
            textView.setText(messageText);
        }
    }


    /**
     * Leaves mSubMessageText untouched, unlike the four-argument overload.
     */
    public void setMessageText(String messageText, String leftText, String rightText) {
        mMessageText = messageText;
        mLeftText = leftText;
        mRightText = rightText;
    }

    public void setListener(MessageDialogCallBack listener) {
        mListener = listener;
    }

    public void setPositiveText(String text) {
        mRightText = text;
    }

    public void setTitle(String text) {
        // Turns the title on even for empty text, in which case the title view keeps the text from
        // its layout.
        showTitle(true);
        mTitleText = text;
    }

    @Override
    public void dismiss() {
        // Any failure from the base dismiss is swallowed, so both button handlers can call it
        // without guarding.
        try {
            super.dismiss();
        } catch (Throwable throwable) {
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
        setContentView(R.layout.dialog_simple_message_cp);

        rootView = findViewById(R.id.message_layout_root);
        mTitleView = findViewById(R.id.dialog_title);
        messageText = findViewById(R.id.message_text);
        subMessageText = findViewById(R.id.message_sub_text);
        leftText = findViewById(R.id.left_text);
        rightText = findViewById(R.id.right_text);
        layoutLeftText = findViewById(R.id.layout_left_text);
        layoutRightText = findViewById(R.id.layout_right_text);
        layoutLeftText.setOnClickListener(mOnClickListener);
        layoutRightText.setOnClickListener(mOnClickListener);
        // Lets link spans in the message respond to taps, and the transparent highlight hides the
        // pressed-link background.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setHighlightColor(Color.TRANSPARENT);
        if (width > 0) {
            // Set before the first layout pass, converting the stored dp value to pixels.
            rootView.getLayoutParams().width = DensityUtils2.dpToPx(getContext(), width);
        }
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        messageText.setText(mMessageText);
        // Empty button texts keep the labels defined in the layout.
        if (!TextUtils.isEmpty(mLeftText)) {
            leftText.setText(mLeftText);
        }
        if (!TextUtils.isEmpty(mRightText)) {
            rightText.setText(mRightText);
        }
        if (isShowTitle) {
            mTitleView.setVisibility(View.VISIBLE);
        } else {
            mTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleView.setText(mTitleText);
        }
        // With the left button gone, the right button's background is swapped for the one-button
        // drawable.
        if (isHideNegativeBtn) {
            layoutLeftText.setVisibility(View.GONE);
            layoutRightText.setBackgroundResource(R.drawable.selector_dialog_right_online_one);
        }
        // The sub-message view is made visible only here, so an empty value leaves its layout
        // visibility as it is.
        if (!TextUtils.isEmpty(mSubMessageText)) {
            subMessageText.setVisibility(View.VISIBLE);
            subMessageText.setText(Html.fromHtml(mSubMessageText));
        }
        // setCancelable(false) blocks cancelling by both the back key and an outside touch, and
        // nothing here turns it back on.
        if (!isCancelOutside) {
            setCancelable(false);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void showTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public interface MessageDialogCallBack {
        void onPositiveClick();
    }

    /**
     * Extends the positive-only callback, so a listener chooses to hear the negative click by
     * implementing this one.
     */
    public interface MsgDialogAllCallBack extends MessageDialogCallBack {
        void onNegativeClick();
    }
}
