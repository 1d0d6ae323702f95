/*
 * Base dialog for privacy prompts. initPrivacyJump colors the privacy-rules and user-agreement
 * phrases inside the message and makes each one clickable through PrivacyPolicySpan or
 * UserAgreementSpan. It also wires the confirm and cancel views to listeners that dismiss the
 * dialog and notify mListener. The spans and listeners hold this dialog and read mContext and
 * mListener at click time, so the listener can be set any time before a tap.
 */
package com.baidu.chengpian.uniformcomponent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class BaseTipPrivacy extends Dialog {
    public OnActionClickListener mListener;
    public Context mContext;
    /**
     * Stays -1 until setAnimId is called.
     */
    public int mAnimId = -1;

    public BaseTipPrivacy(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void initPrivacyJump(@NonNull TextView textView_message,@NonNull TextView textView_confirm,@NonNull TextView textView_cancel, @NonNull String message, String urlPrivacy, String privacyText, String urlAgreement, String agreementText) {

        SpannableString spannableString = new SpannableString(message);
        int lightblue = Color.parseColor("#FF753A");
        //隐私政策设置
        if (TextUtils.isEmpty(privacyText)) {
            privacyText = "《个人信息保护规则》";
        }
        // Only the first occurrence is styled; if the phrase is absent, indexOf gives -1 and the
        // text stays plain. Example: for "Read 《用户协议》", idx is 5 and the length is 6, so the span
        // covers 5 to 11.
        int idx = message.indexOf(privacyText);

        if (idx != -1) {
            spannableString.setSpan(new ForegroundColorSpan(lightblue), idx, idx + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new PrivacyPolicySpan(this, urlPrivacy), idx, idx + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //用户协议设置
        if (TextUtils.isEmpty(agreementText)) {
            agreementText = "《用户协议》";
        }
        idx = message.indexOf(agreementText);
        if (idx != -1) {
            spannableString.setSpan(new ForegroundColorSpan(lightblue), idx, idx + agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UserAgreementSpan(this, urlAgreement), idx, idx + agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView_message.setText(spannableString);
        // LinkMovementMethod is what makes ClickableSpan taps fire; the transparent highlight
        // stops a tapped link from keeping a colored background.
        textView_message.setHighlightColor(Color.TRANSPARENT);
        textView_message.setMovementMethod(LinkMovementMethod.getInstance());

        // Each listener keeps this dialog and looks up mListener only when clicked.
        textView_confirm.setOnClickListener(new ConfirmClickListener(this));
        textView_cancel.setOnClickListener(new CancelClickListener(this));
    }


    public void setAnimId(int animId) {
        mAnimId = animId;
    }

    public void setOnActionClickListener(OnActionClickListener action) {
        this.mListener = action;
    }
}
