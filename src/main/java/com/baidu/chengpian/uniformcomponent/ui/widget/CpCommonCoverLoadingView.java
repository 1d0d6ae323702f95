/*
 * Overlay for a cover image that plays a looping Lottie loading animation and can show a separate
 * error image. During construction, initView inflates the layout and binds both views. The view's
 * own visibility drives the animation: making it VISIBLE starts playback, and any other value
 * hides and stops it. The error image changes only through showErrorView and
 * setNewLoadingErrorImage.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.uniformcomponent.R;

/**
 * 封面蒙层loading
 */
public class CpCommonCoverLoadingView extends LinearLayout {

    public LottieAnimationView lottieView;

    public ImageView errorImageView;

    public CpCommonCoverLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public CpCommonCoverLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpCommonCoverLoadingView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.cp_view_cover_loading, this);
        lottieView = findViewById(R.id.v_lottie_animation);
        // Image assets for the animation are read from this assets folder, and INFINITE keeps the
        // loop running until showLoadingView(false) cancels it.
        lottieView.setImageAssetsFolder("lottie_images/");
        lottieView.setAnimation("lottie/common_cover_loading.json");
        lottieView.setRepeatCount(ValueAnimator.INFINITE);

        errorImageView = findViewById(R.id.iv_loading_error);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both count as not visible, so either one cancels the animation
        // instead of leaving it running while hidden.
        showLoadingView(visibility == VISIBLE);
    }

    /**
     * 设置加载失败时的图片是否要换成新的
     */
    public void setNewLoadingErrorImage(boolean isNew) {
        if (errorImageView == null) {
            return;
        }
        // Passing true picks the cover-loading drawable and false picks the error drawable;
        // nothing changes while the field is null.
        if (isNew) {
            errorImageView.setImageResource(R.drawable.ic_item_cover_loading);
        } else {
            errorImageView.setImageResource(R.drawable.ic_loading_error);
        }
    }

    public void showErrorView(boolean visibility) {
        if (errorImageView != null) {
            errorImageView.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    public void showLoadingView(boolean visibility) {
        if (lottieView == null) {
            return;
        }

        // Visibility and playback change together, so hiding through this method also cancels
        // playback. The null check covers calls made before initView has bound the field.
        if (visibility) {
            lottieView.setVisibility(VISIBLE);
            lottieView.playAnimation();
        } else {
            lottieView.setVisibility(GONE);
            lottieView.cancelAnimation();
        }
    }
}
