/*
 * An activity that wraps any content it is given in a sliding-back layout and closes once its
 * SlidingLayout reports an offset of 0.9 or more. Both setContentView overloads inflate the
 * wrapper, add the content at full size to its container, and set up the pane with this activity
 * as the listener. After that, both apply a dark status bar tint. finish chooses the exit
 * animation from transparentExit, which onPanelSlide sets only around its own finish call.
 * finishRequested stops a continuing slide from finishing twice.
 */
package com.baidu.bdlayout.ui.sliding;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.statusbar.ImmersiveHelper;
import app.statusbar.StatusBarHelper;
import com.baidu.chengpian.uniformcomponent.ui.slide.SlidingLayout;

import com.baidu.bdlayout.R;

/**
 * 继承于Activity，此Activity可以支持切换动画及右滑关闭
 */

public class SlidingBackActivity extends Activity implements SlidingLayout.PanelSlideListener {

    public SlidingLayout slidingLayout;
    /**
     * transparentExit selects the transparent exit animation in finish; finishRequested stays set
     * after the first finish caused by a slide.
     */
    public boolean transparentExit = false, finishRequested = false;

    public void setStatusBarTint(boolean isDark) {
        ImmersiveHelper statusBarUtil = new ImmersiveHelper();
        statusBarUtil.configure(isDark, StatusBarHelper.dimAlpha);
        statusBarUtil.apply(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Ordinary exits slide out to the right; exits caused by a slide use the transparent
        // animation.
        if (!transparentExit) {
            overridePendingTransition(R.anim.bdreader_none, R.anim.bdreader_slide_out_right);
        } else {            overridePendingTransition(R.anim.bdreader_none, R.anim.bdreader_transparent_out);        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

        // 滑动超过0.9时关闭页面
        if(slideOffset>=0.9 && !finishRequested){
            // Example: offsets of 0.85 and then 0.92 finish once, at 0.92; a later 0.95 is ignored
            // because finishRequested stays true.
            transparentExit = true;
            finishRequested = true;
            finish();
        }
        // Cleared after every callback, so only the finish call just above uses the transparent
        // exit.
        transparentExit=false;
    }

    @Override
    public void onPanelOpened(View panel) {

    }

    @Override
    public void onPanelClosed(View panel) {
    }

    @Override
    public void setContentView(int layoutResID) {
        // The given layout id is not set directly; it is inflated below and placed inside the
        // wrapper's content container.
        super.setContentView(R.layout.activity_bdreader_sliding_back);
        // 此处对content layout view进行封装
        ViewGroup contentContainer = (FrameLayout) findViewById(R.id.bdreader_content_view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        params.setMargins(0, 0, 0, 0);
        // Inflated without a parent, so the content's size and gravity come from ml when it is
        // added.
        View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        ViewGroup.MarginLayoutParams ml = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        ml.setMargins(0, 0, 0, 0);
        contentContainer.addView(contentView, ml);

        slidingLayout = findViewById(R.id.bdreader_sliding_pane);
        // The pane gets slide validity off, a transparent fade color, and this activity as
        // listener, so onPanelSlide receives its offsets.
        slidingLayout.setValidSlide(false);
        slidingLayout.setSliderFadeColor(Color.TRANSPARENT);
        slidingLayout.setPanelSlideListener(this);

        setStatusBarTint(true);
    }

    @Override
    public void setContentView(View view) {
        // Same wrapping as the layout-id overload, except that the wrapper is inflated explicitly
        // and the caller's view is added as it is.
        super.setContentView(getLayoutInflater().inflate(R.layout.activity_bdreader_sliding_back, null));
        // 此处对content layout view进行封装
        ViewGroup contentContainer = (FrameLayout) findViewById(R.id.bdreader_content_view);
        ViewGroup.MarginLayoutParams ml = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        ml.setMargins(0, 0, 0, 0);
        contentContainer.addView(view, ml);

        slidingLayout = findViewById(R.id.bdreader_sliding_pane);
        slidingLayout.setValidSlide(false);
        slidingLayout.setSliderFadeColor(Color.TRANSPARENT);
        slidingLayout.setPanelSlideListener(this);

        // The tint is applied after the content and pane are set up, on every call to
        // setContentView.
        setStatusBarTint(true);
    }
}
