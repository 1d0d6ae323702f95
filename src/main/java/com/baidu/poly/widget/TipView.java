/*
 * Centred overlay with an icon above a line of text, used in two modes. showLoading sizes the icon
 * for channel loading and spins it with a rotate animation loaded on first use. showPayLoading
 * sizes the icon for payment, stops any spin and loads an image into it. hide makes the view GONE
 * and stops the animation, so a later showLoading starts the spin afresh.
 */
package com.baidu.poly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.poly.R;
import com.baidu.poly.core.image.ImageDisplayHelper;

/**
 * tip view，展示转圈动画
 */
public class TipView extends LinearLayout {

    public ImageView iconView;

    public TextView textView;
    /**
     * Loaded lazily by showLoading and then reused by every later call.
     */
    public Animation loadingAnimation;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TipView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    public void showLoading(String str) {
        setVisibility(VISIBLE);
        if (this.loadingAnimation == null) {
            this.loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotate);
        }
        this.textView.setText(str);
        ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
        // The size is written straight into the existing params; if the icon has no params yet, it
        // keeps whatever size it has.
        if (layoutParams != null) {
            int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.channel_loading_icon_size);
            layoutParams.width = dimensionPixelOffset;
            layoutParams.height = dimensionPixelOffset;
        }
        this.iconView.startAnimation(this.loadingAnimation);
    }

    public void showPayLoading(String str, String str2) {
        setVisibility(VISIBLE);
        // Clears a spin left over from showLoading, so the payment icon is shown standing still.
        this.iconView.clearAnimation();
        ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
        if (layoutParams != null) {
            int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.pay_loading_icon_size);
            layoutParams.width = dimensionPixelOffset;
            layoutParams.height = dimensionPixelOffset;
        }
        // str is handed to ImageDisplayHelper as the image to show in the icon, and str2 becomes
        // the caption.
        ImageDisplayHelper.getInstance().display(this.iconView, str);
        this.textView.setText(str2);
    }

    public void hide() {
        setVisibility(GONE);
        this.iconView.clearAnimation();
    }

    private void initView(Context context) {
        // Vertical, centred stacking is set in code, so the inflated icon and text sit one above
        // the other in the middle.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_tip, this, true);
        this.iconView = (ImageView) findViewById(R.id.tip_loading_view);
        this.textView = (TextView) findViewById(R.id.tip_text_view);
    }
}
