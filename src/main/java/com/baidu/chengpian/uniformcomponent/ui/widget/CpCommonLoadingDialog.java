/*
 * Modal loading dialog that shows a Lottie animation with an optional tip and notifies a
 * LoadingCallBackListener on back press and on dismiss. The constructors only record
 * cancelability. The layout, views, tip and window size are applied in initView, which onCreate
 * calls on the first show. show then starts the animation and dismiss cancels it, so playback
 * follows the dialog's showing state.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.uniformcomponent.R;

/**
 * 页内弹窗loading
 */
public class CpCommonLoadingDialog extends Dialog {

    public TextView messageView;

    public LottieAnimationView animationView;

    public LoadingCallBackListener callBackListener;

    /**
     * initView applies this through setCancelable, so it must be set before the first show to take
     * effect; the single-argument constructor makes it true.
     */
    public boolean cancelable;

    public String tip;

    public CpCommonLoadingDialog(Context context) {
        super(context, R.style.send_pc_loading_dialog);
        cancelable = true;
    }

    public CpCommonLoadingDialog(Context context, boolean cancel) {
        super(context, R.style.send_pc_loading_dialog);
        this.cancelable = cancel;
    }

    /**
     * Builds a cancelable dialog, attaches the listener and shows it at once, returning the
     * instance so the caller can dismiss it later.
     */
    public static CpCommonLoadingDialog showLoading(Context context, LoadingCallBackListener callBackListener) {
        CpCommonLoadingDialog loadingDialog = new CpCommonLoadingDialog(context);
        loadingDialog.addLoadingListener(callBackListener);
        loadingDialog.show();
        return loadingDialog;
    }

    @SuppressLint("MissingInflatedId")
    public final void initView(Context context) {
        try {
            setCancelable(cancelable);
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.layout_common_loading_dialog);
            messageView = this.findViewById(R.id.loading_message);
            animationView = this.findViewById(R.id.animation_view);
            animationView.setAnimation("lottie/common_dialog_loading.json");
            // Repeats 100 times after the first play and then stops, rather than looping forever.
            animationView.setRepeatCount(100);
            // A tip given to setTip before the dialog was created is held in the tip field and
            // applied here once the view exists.
            if (messageView != null && !TextUtils.isEmpty(tip)) {
                messageView.setText(tip);
            }
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addLoadingListener(LoadingCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            if (animationView != null) {
                animationView.cancelAnimation();
            }
            if (callBackListener != null) {
                callBackListener.dismiss();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBackPressed() {
        // onCancel fires before Dialog handles the back press, so it is called even when the
        // dialog is not cancelable and stays open.
        if (callBackListener != null) {
            callBackListener.onCancel();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(getContext());
    }

    public void setTip(String message) {
        // Empty messages are stored but not shown, leaving the previous text in place.
        this.tip = message;
        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    @Override
    public void show() {
        try {
            // On the first show, super.show runs onCreate, which sets animationView, so playback
            // has to start after it.
            super.show();
            if (animationView != null) {
                animationView.playAnimation();
            }
        } catch (Throwable t) {
        }
    }

    public interface LoadingCallBackListener {

        void onCancel();

        void dismiss();
    }
}
