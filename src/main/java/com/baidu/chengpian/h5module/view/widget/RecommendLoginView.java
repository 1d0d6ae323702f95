/*
 * Shows a prompt with a login button that fades in and out. initView inflates the layout and wires
 * the button to LoginClickListener, which logs in and then calls back into handleLoginClick to
 * report the click. show and hide animate alpha over 200 ms with a linear curve. hide hands off to
 * HideAnimatorListener to set GONE once the fade stops, and show sets VISIBLE and starts again
 * from alpha 0. setText turns the view into a text-only notice by hiding the button.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtil;

import app.stat2.StatisticsApi;

/**
 * @功能说明：引导用户登录的view
 */
public class RecommendLoginView extends FrameLayout {

    public static final int DURATION_TIME = 5000;
    public Context context;
    public WKTextView contentText;
    public View loginButton;

    public RecommendLoginView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RecommendLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 上报登录按钮点击
     */
    public static void handleLoginClick(RecommendLoginView view) {
        view.trackClick();
    }

    /**
     * Run from every constructor, so loginButton and contentText are bound before any other method
     * uses them.
     */
    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_login_view, this);
        loginButton = findViewById(R.id.login);
        contentText = (WKTextView) findViewById(R.id.content_tv);

        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    public final void trackClick() {
        StatisticsApi.logEventId("recommend_login_view_click", R.string.stat_recommend_login_view_click);
        // The same click is reported to two statistics services, once by event id with a string
        // resource and once with an act_id parameter.
        BdStatisticsService.getInstance().sendEvent("recommend_login_view_click", "act_id", 5082);
    }

    /**
     * 隐藏动画
     */
    public void hide() {
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        animAlpha.setDuration(200);
        animAlpha.setInterpolator(new LinearInterpolator());
        animAlpha.start();
        animAlpha.addListener(new HideAnimatorListener(this));
    }

    /**
     * 隐藏按钮，只显示文字
     */
    public void hideBtnView() {
        if (loginButton != null) {
            loginButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void invalidate(int l, int t, int r, int b) {
        super.invalidate(l, t, r, b);

        // Logs the dirty rectangle of each invalidate call; the redraw itself is left to the
        // superclass.
        LogUtil.d("RecommendLoginView", "invalidate:l:" + l + ":t:" + t + ":r:" + r + ":B:" + b);
    }

    /**
     * 设置显示内容
     */
    public void setText(String text) {
        // Null or empty text changes nothing, keeping the button and the existing text.
        if (contentText != null && !TextUtils.isEmpty(text)) {
            hideBtnView();
            contentText.setGravity(Gravity.CENTER);
            contentText.setText(text);
        }
    }

    /**
     * 显示
     */
    public void show() {
        // Visibility is restored first because hide leaves the view GONE with alpha at 0.
        setVisibility(VISIBLE);
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
        animAlpha.setDuration(200);
        animAlpha.setInterpolator(new LinearInterpolator());
        animAlpha.start();
    }
}
