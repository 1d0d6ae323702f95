/*
 * Shows a tappable promotional banner at the top of an activity's content area, then removes it.
 * An instance built from an Activity and push data acts as the controller: scheduleDismiss posts
 * showIn, which builds a second AdPushView with the same data into pushView, adds it to
 * android.R.id.content and slides it in. About 6000 ms later, fadeOutPushView fades pushView over
 * 400 ms, and AdPushDismissListener removes it. Showing the banner logs event 7591, and tapping it
 * routes to its jump URL and logs 7592.
 */
package com.baidu.wkcircle.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.tab.bean.AdPushEntity;

import services.ServiceLocator;

import imageloader.ImageLoader;

public class AdPushView extends LinearLayout {
    public ImageView leftIcon;
    public TextView titleText;
    public AdPushEntity.AdPushData pushData;
    public Activity activity;
    public TextView subTitleText;
    /**
     * Banner created by showIn. It stays null until showIn adds one, and is kept so fadeOut and
     * AdPushDismissListener can find and remove it.
     */
    public AdPushView pushView;

    public AdPushView(Activity activity, AdPushEntity.AdPushData adPushData) {
        super(activity);
        // pushData must be assigned before initView, which binds text, image and the click handler
        // only when pushData is non-null.
        pushData = adPushData;
        this.activity = activity;
        initView(activity);
    }

    /**
     * Inflation constructors leave pushData and activity null, so initView only looks up the child
     * views and attaches no click handler.
     */
    public AdPushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdPushView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public static AdPushView getPushView(AdPushView view) {
        return view.pushView;
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_ad_push_layout, this);
        leftIcon = (ImageView) findViewById(R.id.ad_push_left_icon);
        titleText = (TextView) findViewById(R.id.ad_push_title_tv);
        subTitleText = (TextView) findViewById(R.id.ad_push_sub_title_tv);
        if (pushData == null) {
            return;
        }
        if(!TextUtils.isEmpty(pushData.mImageUrl)){
            ImageLoader.getInstance().loadImage(activity, pushData.mImageUrl, R.drawable.find_doc_default_icon, leftIcon);
        }
        if(!TextUtils.isEmpty(pushData.mTitle)){
            titleText.setText(pushData.mTitle);
        }
        if(!TextUtils.isEmpty(pushData.mSubTitle)){
            subTitleText.setText(pushData.mSubTitle);
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToUrl(v);
            }
        });
    }

    private void jumpToUrl(View v) {
        if (pushData == null) {
            return;
        }
        String url = pushData.mJumpUrl;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("bdchengpian://")) {
                // Only a banner built with an Activity has pushData, so getContext() is that
                // Activity when this cast runs.
                ServiceLocator.getInstance().getRouter().route((Activity) getContext(), url);
            } else {
                ServiceLocator.getInstance().getRouter().route((Activity) getContext(), "bdchengpian://chengpian/operation?type=5&openType=1&url=" + url);
            }
            BdStatisticsService.getInstance().onEvent("7592");
        }
    }

    private void fadeOutPushView() {
        fadeOut(pushView);
    }

    public void scheduleDismiss() {
        // Requires the Activity constructor, since activity is null otherwise. Both tasks go on
        // the decor view's queue: the banner is added after the current message, and its fade
        // starts about 6000 ms after scheduling and ends near 6400 ms.
        final FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                showIn(decorView);
            }
        });
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeOutPushView();
            }
        }, 6000);
    }

    public boolean hasData() {
        return pushData != null;
    }

    private void showIn(FrameLayout rootFl) {
        ViewGroup container = (FrameLayout) rootFl.findViewById(android.R.id.content);
        // If the content frame is missing, nothing is added, no event is logged, and pushView
        // keeps its previous value.
        if (container != null) {
            pushView = new AdPushView(activity, pushData);
            // 赋值给pushView，以便后面删除该view
            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.TOP;
            pushView.setLayoutParams(lp);
            container.addView(pushView);
            pushView.slideIn();
            BdStatisticsService.getInstance().onEvent("7591");
        }
    }

    public void fadeOut(final View topView) {
        // Alpha goes linearly from 1 to 0 over 400 ms; the listener then detaches this host's
        // pushView from topView's parent.
        ObjectAnimator animator = ObjectAnimator.ofFloat(topView, "alpha", 1.0f, 0.0f);
        animator.setDuration(400);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AdPushDismissListener(this, topView));
        animator.start();
    }

    public void slideIn() {
        setVisibility(View.VISIBLE);
        // The banner starts 150 px above its resting position and overshoots slightly before
        // settling, over 800 ms.
        Animation slideIn = new TranslateAnimation(0, 0, -150, 0);
        slideIn.setRepeatCount(0);
        slideIn.setInterpolator(new OvershootInterpolator());
        slideIn.setDuration(800);
        slideIn.setAnimationListener(new AdPushAnimationListener(this));
        startAnimation(slideIn);
    }
}
