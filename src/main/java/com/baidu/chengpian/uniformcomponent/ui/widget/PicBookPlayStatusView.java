/*
 * Overlay for a picture-book player that switches between a looping Lottie loading animation and a
 * retry state. The layout is inflated in the constructor, then callers drive the view with
 * showLoadingView, showErrorView, setMessage and hide. The listener passed to showErrorView is
 * stored, and its onCancel is called when the centre area is tapped.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.uniformcomponent.R;

import app.tab2.StateListener;

public class PicBookPlayStatusView extends FrameLayout implements View.OnClickListener {

    /**
     * Only assigned by showErrorView; onClick skips the callback while it is null.
     */
    public StateListener retryListener;
    public TextView loadingText;
    public ConstraintLayout centerLayout;
    public ImageView retryIcon;
    public LottieAnimationView animationView;

    public PicBookPlayStatusView(@NonNull Context context) {
        this(context, null);
    }

    public PicBookPlayStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicBookPlayStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Attaches the layout's children directly to this frame, so the findViewById lookups below
        // resolve against it.
        inflate(getContext(), R.layout.layout_pic_book_loading, this);


        retryIcon = findViewById(R.id.iv_retry);
        loadingText = findViewById(R.id.loading_txt);
        centerLayout = findViewById(R.id.cons_center);
        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation("lottie/page_loading_pb_afx.json");
        // Repeats 100 times after the first play rather than looping forever.
        animationView.setRepeatCount(100);
        // Passing null still makes this view clickable, so taps on the overlay are consumed
        // instead of reaching views beneath it.
        setOnClickListener(null);
        centerLayout.setOnClickListener(this);

    }


    public void hide() {
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the centre layout reach here, since it is the one view registered with
        // this listener.
        if (v.getId() == R.id.cons_center) {
            if (retryListener != null) {
                retryListener.onCancel();
            }
        }
    }

    public void setMessage(String message) {
        // Null or empty text leaves the current label unchanged.
        if (!TextUtils.isEmpty(message)) {
            loadingText.setText(message);
        }
    }


    public void showErrorView(StateListener listener) {
        retryListener = listener;
        if (animationView != null) {
            animationView.cancelAnimation();
            // With the animation hidden, the retry icon is the only graphic in the centre.
            animationView.setVisibility(GONE);
        }
        retryIcon.setVisibility(VISIBLE);
        loadingText.setText("重新加载");
        setVisibility(VISIBLE);
    }

    public void showLoadingView() {
        if (animationView != null) {
            animationView.setVisibility(VISIBLE);
            animationView.playAnimation();
        }
        retryIcon.setVisibility(GONE);
        loadingText.setText("加载中...");
        setVisibility(VISIBLE);
    }

}
