/*
 * Loading overlay, inflated from view_black_loading, that pairs a Lottie animation with a message
 * line. The animation is tied to visibility: setVisibility starts it when the view becomes visible
 * and cancels it otherwise. As a result, showLoadingView and direct setVisibility calls both keep
 * animation and visibility in step.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;

public class WKBlackLoadingView extends RelativeLayout {

    public LottieAnimationView animationView;
    public WKTextView messageView;

    public WKBlackLoadingView(Context context) {
        // Each constructor chains down to the three-argument one, so every creation path runs
        // initView.
        this(context, null);
    }

    public WKBlackLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKBlackLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(getLayoutResId(), this);

        messageView = findViewById(R.id.tv_loading_message);
        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation("lottie/common_dialog_loading.json");
        // The repeat count is finite, so the animation stops after 100 repeats rather than looping
        // forever.
        animationView.setRepeatCount(100);
    }

    @LayoutRes
    private int getLayoutResId() {
        return R.layout.view_black_loading;
    }

    public void setLoadingMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The animation is started or cancelled before the view's own visibility changes.
        if (visibility == VISIBLE) {
            if (animationView != null) {
                animationView.playAnimation();
            }
        } else {
            if (animationView != null) {
                animationView.cancelAnimation();
            }
        }
        super.setVisibility(visibility);
    }

    public void showLoadingView(boolean show) {
        // Hiding uses GONE rather than INVISIBLE, so the overlay takes no layout space while
        // hidden.
        setVisibility(show ? VISIBLE : GONE);
    }
}
