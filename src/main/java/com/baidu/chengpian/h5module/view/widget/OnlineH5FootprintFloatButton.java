/*
 * Shows a floating button whose label can fold away, and on any tap records a statistics action
 * and opens an operation page through the router. show() either hides the label at once or, five
 * seconds later, shrinks it with a scaleX animation anchored at its right end. On each frame of
 * that animation, updateWidth rewrites the constraint widths of the label and the root. A listener
 * sets the label to GONE once the animation ends.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.account.ServiceRegistry;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;

public class OnlineH5FootprintFloatButton extends FrameLayout implements View.OnClickListener {

    private ConstraintLayout rootView;
    private WKTextView footprintText;

    public OnlineH5FootprintFloatButton(@NonNull Context context) {
        super(context);
        initViews();
    }

    public OnlineH5FootprintFloatButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OnlineH5FootprintFloatButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public OnlineH5FootprintFloatButton(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


    /**
     * Every constructor ends here, so both child references are set before show() or any animation
     * uses them. The click listener is on the whole frame, not only on the label.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_history_footprint_button, this);
        footprintText = findViewById(R.id.footprint_text);
        rootView = findViewById(R.id.root_view);
        setOnClickListener(this);
    }



    /**
     * Turns the animated scale into pixels. With a 200px label and an animated value of 0.25, the
     * label is constrained to 50px, and the root gets its current width minus 50. applyTo then
     * lays out the children again on every frame.
     */
    private void updateWidth(int textViewWidth, ValueAnimator animation) {
        int curTextViewWidth = (int) ((float) animation.getAnimatedValue() * textViewWidth);
        ConstraintSet set = new ConstraintSet();
        set.clone(rootView);
        set.constrainWidth(footprintText.getId(), curTextViewWidth);
        set.constrainWidth(rootView.getId(), rootView.getWidth() - curTextViewWidth);
        set.applyTo(rootView);
    }

    private void hideFootprintText() {
        // The width is read once, before scaling starts, because updateWidth keeps changing the
        // label's real width during the animation.
        int imageWidth = footprintText.getWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(footprintText, "scaleX", 1.0f, 0.0f);
        animator.setDuration(300L);
        // 以textview的尾端为支点缩放，因此 PivotX = textview.width PivotY = textview.Height / 2
        footprintText.setPivotX(footprintText.getWidth());
        footprintText.setPivotY(footprintText.getHeight() / 2.0f);
        animator.start();
        animator.addUpdateListener(animation -> updateWidth(imageWidth, animation));
        // At zero scale the label would still take up room in the layout; ending the animation
        // removes it from layout.
        animator.addListener(new HideTextListener(this));
    }

    @Override
    public void onClick(View v) {
        BdStatisticsService.getInstance().trackAction("7464");
        // The cast needs the view to be inflated with an Activity context; any other context
        // throws ClassCastException here.
        ServiceRegistry.getInstance().getRouter().openProtocol((Activity) getContext(),
                "exampleapp://app/operation?type=188&index=0");
    }


    private static class HideTextListener extends AnimatorListenerAdapter {

        private final OnlineH5FootprintFloatButton owner;

        HideTextListener(OnlineH5FootprintFloatButton button) {
            owner = button;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if(owner.footprintText != null){
                owner.footprintText.setVisibility(GONE);
            }
        }
    }

    public void show(boolean show, boolean isAutoDismiss) {
        if (show) {
            setVisibility(VISIBLE);
            if (isAutoDismiss) {
                // In this branch the label stays visible for five seconds before it folds away. In
                // the else branch it is hidden at once, with no animation.
                postDelayed(this::hideFootprintText, 5 * 1000);
            } else {
                footprintText.setVisibility(GONE);
            }
            // This is logged on every call that shows the button, including calls made while it is
            // already visible.
            BdStatisticsService.getInstance().trackAction("7463");
        } else {
            setVisibility(GONE);
        }

    }

}
