/*
 * A ProgressDialog whose content is replaced by a Lottie loading animation. The animation is built
 * and started in onCreate and cancelled in dismiss, so it stops when the dialog closes.
 */
package com.baidu.chengpian.uniformcomponent.ui.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.uniformcomponent.R;

public class LoadingDialog extends ProgressDialog {

    public LottieAnimationView animationView;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(getContext());
    }

    @SuppressLint("MissingInflatedId")
    public final void initView(Context context) {
        // The back key cancels the dialog, but taps outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        animationView.setAnimation("lottie/common_dialog_loading.json");
        // Repeats 100 times after the first run, so the animation plays a finite number of times
        // rather than looping forever.
        animationView.setRepeatCount(100);
        if (animationView != null) {
            animationView.playAnimation();
        }

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // animationView is null if dismiss is called before onCreate has run.
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        super.dismiss();
    }
}
