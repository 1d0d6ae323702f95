/*
 * Shows a dialog telling the user that sending the upstream SMS failed, worded for either
 * registration or login, with three actions and a close control. showSmsFailureDialog logs an
 * impression stat, builds the dialog from its layout, fills the texts and wires one listener
 * object per control. Each action handler logs its own click stat, dismisses the dialog and then
 * notifies the SmsFailureListener. A new Dialog is built on every call and the helper keeps no
 * reference to it; only the click listeners hold it.
 */
package com.baidu.sapi2.views.newlogin.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;

public class SmsFailureDialogHelper {

    public static final String LOG_TAG = "LoginUpSmsDialogHelper";

    /**
     * Each action button calls one of these after dismissing the dialog; the close control calls
     * none.
     */
    public interface SmsFailureListener {
        void onReceiveSms();

        void onResend();

        void onFeedbackSubmit();
    }

    private Context context;
    /**
     * Passed with logParam to every click statistic, so the same dialog is counted separately for
     * the login and non-login cases.
     */
    private boolean isLogin;
    private String scene;
    private String logParam;
    private SmsFailureListener listener;

    /**
     * Delegates with a null logParam.
     */
    public SmsFailureDialogHelper(Context context, boolean isLogin, String scene, SmsFailureListener listener) {
        this(context, isLogin, scene, null, listener);
    }

    public SmsFailureDialogHelper(Context context, boolean isLogin, String scene, String logParam, SmsFailureListener listener) {
        this.context = context;
        this.isLogin = isLogin;
        this.scene = scene;
        this.logParam = logParam;
        this.listener = listener;
    }

    /**
     * 显示上行短信失败弹窗
     */
    public void showSmsFailureDialog() {
        LoginClickStat.logClick("na_login_sms_send_fail_new", isLogin, logParam);

        Dialog dialog = new Dialog(context, R.style.sapi_sdk_custom_dialog);
        dialog.setContentView(R.layout.layout_sapi_up_sms_failure_dialog);
        // Outside taps do not dismiss; the back key is not disabled here, so it can still cancel
        // the dialog without any listener call.
        dialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = dialog.findViewById(R.id.sapi_up_sms_fail_title);
        TextView tvReceiveSms = dialog.findViewById(R.id.sapi_up_sms_fail_receive_sms);
        TextView tvResend = dialog.findViewById(R.id.sapi_up_sms_fail_resend);
        TextView tvFeedback = dialog.findViewById(R.id.sapi_up_sms_fail_feedback);
        // Looked up as a plain View, so the close control need not be a TextView in the layout.
        View tvClose = dialog.findViewById(R.id.sapi_up_sms_fail_close);

        // Only the exact value "reg" picks the registration word; any other scene, including null,
        // picks login, and the chosen word fills both the title and the receive-SMS format.
        String sceneStr = "reg".equals(scene) 
                ? context.getString(R.string.sapi_sdk_up_sms_scene_register)
                : context.getString(R.string.sapi_sdk_up_sms_scene_login);

        // Each control is optional: a missing id in the layout leaves that text or action out
        // rather than throwing.
        if (tvTitle != null) {
            tvTitle.setText(String.format(
                    context.getString(R.string.sapi_sdk_up_sms_fail_title_format), 
                    sceneStr));
        }

        if (tvReceiveSms != null) {
            tvReceiveSms.setText(String.format(
                    context.getString(R.string.sapi_sdk_up_sms_fail_receive_sms_format),
                    sceneStr));
            // Only the title and receive-SMS text use the scene format; the resend and feedback
            // labels come from the layout unchanged.
            tvReceiveSms.setOnClickListener(new ReceiveSmsClickListener(this, dialog));
        }

        if (tvResend != null) {
            tvResend.setOnClickListener(new ResendClickListener(this, dialog));
        }

        if (tvFeedback != null) {
            tvFeedback.setOnClickListener(new FeedbackClickListener(this, dialog));
        }

        if (tvClose != null) {
            tvClose.setOnClickListener(new CloseClickListener(dialog));
        }

        showDialog(dialog);
    }

    private void showDialog(Dialog dialog) {
        try {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            }
            dialog.show();
        } catch (Exception e) {
            Log.e(LOG_TAG, "showDialog error", e);
        }
    }

    private void onResendClick(Dialog dialog, View v) {
        LoginClickStat.logClick("na_login_click_up_sms_fail_resend_new", isLogin, logParam);
        // Dismissing before notifying means the listener runs with the dialog already gone and may
        // open another screen or dialog.
        dialog.dismiss();
        if (listener != null) {
            listener.onResend();
        }
    }

    private void onReceiveSmsClick(Dialog dialog, View v) {
        LoginClickStat.logClick("na_login_click_up_sms_fail_receive_new", isLogin, logParam);
        dialog.dismiss();
        if (listener != null) {
            listener.onReceiveSms();
        }
    }

    private void onFeedbackClick(Dialog dialog, View v) {
        LoginClickStat.logClick("na_login_click_up_sms_fail_feedback_new", isLogin, logParam);
        dialog.dismiss();
        if (listener != null) {
            listener.onFeedbackSubmit();
        }
    }

    /**
     * Static so the close listener can call it without holding a helper.
     */
    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onCloseClick(Dialog dialog, View v) {
        dismissDialog(dialog, v);
    }

    /**
     * Holds the helper and its own dialog, so the handler dismisses exactly the dialog this
     * listener was built for.
     */
    private static final class ReceiveSmsClickListener implements View.OnClickListener {
        private final SmsFailureDialogHelper helper;
        private final Dialog dialog;

        ReceiveSmsClickListener(SmsFailureDialogHelper helper, Dialog dialog) {
            this.helper = helper;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            helper.onReceiveSmsClick(dialog, v);
        }
    }

    private static final class ResendClickListener implements View.OnClickListener {
        private final SmsFailureDialogHelper helper;
        private final Dialog dialog;

        ResendClickListener(SmsFailureDialogHelper helper, Dialog dialog) {
            this.helper = helper;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            helper.onResendClick(dialog, v);
        }
    }

    private static final class FeedbackClickListener implements View.OnClickListener {
        private final SmsFailureDialogHelper helper;
        private final Dialog dialog;

        FeedbackClickListener(SmsFailureDialogHelper helper, Dialog dialog) {
            this.helper = helper;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            helper.onFeedbackClick(dialog, v);
        }
    }

    /**
     * Unlike the three action listeners, close logs no statistic and calls no SmsFailureListener
     * method.
     */
    private static final class CloseClickListener implements View.OnClickListener {
        private final Dialog dialog;

        CloseClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            onCloseClick(dialog, v);
        }
    }
}
