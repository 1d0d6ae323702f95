/*
 * Shows a loading placeholder. The view inflates its own layout into itself, then colors the
 * background and picks the sweep image to match light or dark mode. The shimmer animation runs
 * only while the view is visible. The mode is read from the context when the view is built, and
 * setDarkMode can override it later, re-applying the colors at once.
 */
package com.baidu.sapi2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.NoProguard;
import com.baidu.sapi2.utils.DarkModeUtil;
import com.baidu.sapi2.views.loadingview.ShimmerFrameLayout;

/**
 * 加载中视图
 */
public class SweepLightLoadingView extends FrameLayout implements NoProguard {
    private View rootView;
    private FrameLayout bgLayout; // 背景布局
    private ShimmerFrameLayout shimmerLayout; // 扫光布局
    private ImageView shimmerImageView; // 扫光图片

    /**
     * Default only: initViews replaces it with the mode read from the context, because field
     * initializers run before the constructor body.
     */
    boolean darkMode = false; // 是否是暗黑模式

    public SweepLightLoadingView(Context context) {
        super(context);
        initViews();
    }

    public SweepLightLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SweepLightLoadingView(@NonNull Context context,
                                 @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing true attaches the inflated layout to this FrameLayout, so the returned view is
        // this view itself and the lookups below search its new children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sapi_sdk_sweep_light_loading_view, this, true);
        bgLayout = (FrameLayout) rootView.findViewById(R.id.sapi_sdk_sweep_light_loading_bg_layout);
        shimmerLayout = (ShimmerFrameLayout)rootView.findViewById(R.id.sapi_sdk_shimmer_frame_layout);
        shimmerImageView = (ImageView) rootView.findViewById(R.id.sapi_sdk_shimmer_iamge_view);
        // Must be set before updateTheme, which reads it to choose the color and drawable.
        darkMode = DarkModeUtil.isDarkMode(getContext());
        updateTheme();
    }


    /**
     * Each target is null-checked, so a layout missing one of these ids still themes the other
     * instead of failing.
     */
    private void updateTheme() {
        if (darkMode) {
            if (bgLayout != null) {
                bgLayout.setBackgroundColor(getResources().getColor(R.color.sapi_sdk_page_background_color_dark));
            }
            if(shimmerImageView != null) {
                shimmerImageView.setImageDrawable(getResources().getDrawable(R.drawable.sapi_sdk_loading_shimmer_black));
            }
        } else {
            if (bgLayout != null) {
                bgLayout.setBackgroundColor(getResources().getColor(R.color.sapi_sdk_page_background_color));
            }
            if(shimmerImageView != null) {
                shimmerImageView.setImageDrawable(getResources().getDrawable(R.drawable.sapi_sdk_loading_shimmer_white));
            }
        }
    }

    /**
     * 用来设置darkMode，并刷新主题
     * @param darkMode 是否是暗黑模式
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        updateTheme();
    }

    @Override
    public void setVisibility(int visibility) {
        // The shimmer runs only for VISIBLE; INVISIBLE and GONE both stop it. The animation is
        // switched before the superclass applies the new visibility.
        if(visibility == VISIBLE) {
            if(shimmerLayout != null) {
                shimmerLayout.startShimmer(true);
            }
        } else {
            if(shimmerLayout != null) {
                shimmerLayout.stopShimmer();
            }
        }
        super.setVisibility(visibility);
    }

}
