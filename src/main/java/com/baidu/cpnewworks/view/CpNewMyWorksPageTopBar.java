/*
 * A top bar whose background and name label fade in together as a collapsing fraction moves toward
 * zero. setTopBarNameAlpha turns the fraction into one alpha with computeAlphaFactor and applies
 * it to both views, while setTopName sets the label text.
 */
package com.baidu.cpnewworks.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.cpworks.R;

public class CpNewMyWorksPageTopBar extends FrameLayout {

    public View background;

    public WKTextView nameText;

    public CpNewMyWorksPageTopBar(@NonNull Context context) {
        this(context, null);
    }

    public CpNewMyWorksPageTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpNewMyWorksPageTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CpNewMyWorksPageTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_new_my_works_page_top_bar, this);
        background = findViewById(R.id.v_background);
        nameText = findViewById(R.id.tv_name);
    }

    /**
     * Progress is 1 minus the fraction; alpha stays 0 until progress reaches the clamped
     * threshold, then rises linearly to 1. With threshold 0.75, fraction 0.1 gives progress 0.9
     * and alpha (0.9 - 0.75) / 0.25 = 0.6, while fraction 0.3 gives progress 0.7 and alpha 0.
     */
    public final float computeAlphaFactor(float currentFraction, float threshold) {
        threshold = Math.max(0.0f, Math.min(1.0f, threshold));
        final float progress = 1.0f - currentFraction;
        // A threshold at or near 1 would make the divisor below close to zero, so it becomes a
        // step instead: fully opaque only when progress exceeds 0.999.
        if (threshold > 0.999f) {
            return progress > 0.999f ? 1.0f : 0f;
        }
        return  progress < threshold ? 0 : (progress - threshold) / (1.0f - threshold);
    }

    public void setTopBarNameAlpha(float currentFraction) {
        // Fractions outside 0..1 are ignored, leaving the current alpha and visibility in place.
        if (currentFraction < 0 || currentFraction > 1) {
            return;
        }
        float alpha = computeAlphaFactor(currentFraction, 0.75f);
        if (nameText != null) {
            // INVISIBLE rather than GONE keeps the bar's layout size fixed while it fades.
            nameText.setVisibility(alpha > 0 ? VISIBLE : INVISIBLE);
            nameText.setAlpha(alpha);
        }
        if (background != null) {
            background.setVisibility(alpha > 0 ? VISIBLE : INVISIBLE);
            background.setAlpha(alpha);
        }
    }

    public void setTopName(String name) {
        if (nameText != null) {
            // Null or empty names clear the label.
            if (TextUtils.isEmpty(name)) {
                nameText.setText("");
                return;
            }

            nameText.setText(name);
        }
    }
}
