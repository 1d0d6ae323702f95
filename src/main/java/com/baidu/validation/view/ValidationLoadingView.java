/*
 * Shows a loading placeholder: a logo plus a sweep image that animates only while the view is
 * visible. Every constructor inflates the layout and caches the child views that the animation and
 * theme methods use. Changing visibility starts or stops the sweep before the view itself is shown
 * or hidden.
 */
package com.baidu.validation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.passport.valudation.R;

public class ValidationLoadingView extends FrameLayout {

    public ImageView logoView;
    public ImageView sweepView;
    public View sweepBgView;
    public View loadingView;

    public ValidationLoadingView(Context context) {
        super(context);
        initViews();
    }

    public ValidationLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ValidationLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        // With attachToRoot true, inflate returns this FrameLayout itself, so the lookups below
        // search the children just added.
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_loading_light, this, true);
        logoView = loadingView.findViewById(R.id.validation_loading_logo);
        sweepView = loadingView.findViewById(R.id.validation_sweep_iv);
        sweepBgView = loadingView.findViewById(R.id.sapi_sdk_sweep_bg_view);
    }

    public final void startSweepAnimation() {
        // A fresh animation is loaded on every call and attached to the sweep image.
        Animation loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_sweep_light_trans);
        sweepView.startAnimation(loadingAnim);
    }

    public final void stopSweepAnimation() {
        if (sweepView != null) {
            sweepView.clearAnimation();
        }
    }

    /**
     * Swaps the logo, the sweep image and the sweep area's background together, so all three
     * always match one theme.
     */
    public void setDarkMode(boolean enable) {
        if (enable) {
            logoView.setImageResource(R.drawable.icon_sweep_light_logo_dark);
            sweepView.setImageResource(R.drawable.icon_sweep_light_dark);
            sweepBgView.setBackgroundColor(Color.parseColor("#222222"));
        } else {
            logoView.setImageResource(R.drawable.icon_sweep_light_logo);
            sweepView.setImageResource(R.drawable.icon_sweep_light);
            sweepBgView.setBackgroundColor(Color.parseColor("#E5E5E5"));
        }
    }


    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE and GONE both stop the sweep, so a hidden view never keeps animating; the
        // animation changes before the parent records the new visibility.
        if (visibility == View.VISIBLE) {
            startSweepAnimation();
        } else {
            stopSweepAnimation();
        }
        super.setVisibility(visibility);
    }
}
