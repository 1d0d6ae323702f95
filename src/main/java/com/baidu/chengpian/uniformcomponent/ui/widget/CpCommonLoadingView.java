/*
 * Full-area loading view that wraps a WenkuCommonLoadingView and an optional text label over a
 * colored background. At construction, initView inflates the layout into this RelativeLayout and
 * binds the root, loading and text views. The setters then use these views without null checks.
 * startLoading and stopLoading pair this view's own visibility with the inner view's
 * showLoadingView call.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;

/**
 * 通用加载loading视图
 */
public class CpCommonLoadingView extends RelativeLayout {
    public Context context;
    public View rootView;
    public WenkuCommonLoadingView loadingView;
    public WKTextView textView;

    public CpCommonLoadingView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CpCommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflating with this as root attaches the layout as children of this view, so the lookups
        // search the inflated tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.cp_common_loading_view, this);
        this.rootView = rootView.findViewById(R.id.rl_root);
        this.loadingView = rootView.findViewById(R.id.view_loading);
        this.textView = rootView.findViewById(R.id.tv_load_text);
    }

    /**
     * 设置背景色
     */
    public void setLoadingColorBg(@ColorInt int rid) {
        rootView.setBackgroundColor(rid);
    }

    /**
     * 设置背景色
     */
    public void setLoadingColorBgRes(int rid) {
        // Resolves the color resource id to a color value first, whereas setLoadingColorBg expects
        // a color value that is already resolved.
        rootView.setBackgroundColor(getResources().getColor(rid));
    }

    /**
     * 设置加载文字
     *
     * @param text 为空时不做处理
     */
    public void setLoadingText(String text) {
        // Null or empty text leaves the current label and its visibility unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        textView.setVisibility(VISIBLE);
        textView.setText(text);
    }

    public void setLoadingTextVisible(boolean visible) {
        textView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置loading动画垂直偏移百分比
     *
     * @param vbias 垂直偏移[0.0, 1.0]
     */
    public void setViewLoadingVerticalBias(float vbias) {
        // Out-of-range values fall back to the default, so 1.2 becomes 0.45 while 0.3 is used as
        // given. The bias only applies when the loading view's layout params are ConstraintLayout
        // params.
        if (vbias < 0.0f || vbias > 1.0f) {
            // 默认偏移0.45f
            vbias = 0.45f;
        }
        if (null != loadingView && loadingView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) loadingView.getLayoutParams();
            layoutParams.verticalBias = vbias;
            loadingView.setLayoutParams(layoutParams);
        }
    }

    public void startLoading() {
        // The view is made visible before the inner loading starts, and stopLoading reverses that
        // order.
        setVisibility(VISIBLE);
        if (null != loadingView) {
            loadingView.showLoadingView(true);
        }
    }

    public void stopLoading() {
        if (null != loadingView) {
            loadingView.showLoadingView(false);
        }
        setVisibility(GONE);
    }
}
