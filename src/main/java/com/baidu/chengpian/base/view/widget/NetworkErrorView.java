/*
 * A no-network placeholder that inflates a layout holding a hint text and a refresh text, centered
 * horizontally and placed slightly above vertical center. Callers restyle the hint with the
 * setters or setDarkMode, fill in and reveal it with setErrorData, and wire retry through
 * setOnReloadListener. If inflation throws, the exception is swallowed and the text fields stay
 * null, which is why every setter checks them first.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.uniformcomponent.R;

/**
 * @description  无网络状态页面
 **/
public class NetworkErrorView  extends ConstraintLayout {
    /**
     * The "button" background and text color setters act on this hint view, not on the refresh
     * view.
     */
    TextView mTvNetworkError;
    TextView mTvNetworkRefresh;
    private Context mContext;

    public NetworkErrorView(Context context) {
        super(context);
        init(context);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NetworkErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        try {
            // The white background is applied before the content is added; setDarkMode later
            // replaces it with black.
            setBgColor(Color.WHITE);
            // Inflated without a parent, so the ConstraintLayout params built below decide its
            // placement.
            View inflate = View.inflate(mContext, R.layout.view_network_error, null);
            mTvNetworkError = inflate.findViewById(R.id.tv_network_error);
            mTvNetworkRefresh = inflate.findViewById(R.id.tv_network_refresh);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            layoutParams.rightToRight = LayoutParams.PARENT_ID;
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
            // A bias of 0.45 puts 45% of the free vertical space above the content and 55% below,
            // lifting it slightly above center.
            layoutParams.verticalBias = 0.45f;
            this.addView(inflate, layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * 更新背景色
     */
    public void setBgColor(int bgColor) {
        setBackgroundColor(bgColor);
    }

    /**
     * 更新按钮背景
     */
    public void setButtonBackgroundResource(int res) {
        if (mTvNetworkError != null) {
            mTvNetworkError.setBackgroundResource(res);
        }
    }

    /**
     * 更新按钮字色
     */
    public void setButtonTextColor(int color) {
        if (mTvNetworkError != null) {
            mTvNetworkError.setTextColor(color);
        }
    }

    public void setDarkMode() {
        setBgColor(Color.BLACK);
        setButtonBackgroundResource(R.drawable.shape_rect_333333_8);
        setButtonTextColor(Color.WHITE);
    }

    /**
     * 显示错误页面并设置提示文案
     */
    public void setErrorData(String hint) {

        // The view becomes visible even when the method returns early or the hint is empty; an
        // empty hint keeps the layout's default text.
        this.setVisibility(VISIBLE);
        if (mContext == null) {
            return;
        }

        if (!TextUtils.isEmpty(hint)) {
            if (mTvNetworkError != null) {
                mTvNetworkError.setText(hint);
            }
        }
    }

    /**
     * 设置 重新加载 事件
     */
    public void setOnReloadListener(OnClickListener onClickListener) {
        // Attaches the retry action to the refresh text; if inflation failed, the call is silently
        // ignored.
        if (mTvNetworkRefresh != null) {
            mTvNetworkRefresh.setOnClickListener(onClickListener);
        }
    }

}
