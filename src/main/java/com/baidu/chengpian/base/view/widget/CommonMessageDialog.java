package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;

/**
 * The common message dialog: a {@link MessageDialog} whose message line can be hidden and whose
 * positive button can carry an icon before its text. Listeners implement
 * {@link MsgDialogAllCallBack}.
 */
public class CommonMessageDialog extends MessageDialog {

    private boolean showMessage = true;

    @DrawableRes
    private int rightIconRes;

    public CommonMessageDialog(Context context) {
        super(context);
    }

    /**
     * Like {@link #setMessageText(String, String, String)}, for a message with spans (links).
     */
    public void setMessageText(CharSequence messageText, String leftText, String rightText) {
        mMessageText = messageText;
        mLeftText = leftText;
        mRightText = rightText;
    }

    /**
     * False hides the message line, leaving title and buttons only.
     */
    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
        if (messageText != null) {
            messageText.setVisibility(showMessage ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the drawable before the positive button's text; 0 shows none.
     */
    public void setRightIcon(@DrawableRes int resId) {
        this.rightIconRes = resId;
        applyRightIcon();
    }

    private void applyRightIcon() {
        if (rightText != null) {
            rightText.setCompoundDrawablesWithIntrinsicBounds(rightIconRes, 0, 0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageText.setVisibility(showMessage ? View.VISIBLE : View.GONE);
        if (rightIconRes != 0) {
            applyRightIcon();
        }
    }
}
