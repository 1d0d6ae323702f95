/*
 * Shows an H5 page as a bottom panel that slides up over a dimmed, tappable mask. getExtraData
 * reads the panel height and a layerStyle JSON (color, corner radius, mask opacity). initWebView
 * moves the web view into a hidden rounded container anchored to the bottom, and initViewAfter
 * starts the slide-in. Tapping the mask or pressing back either calls a JavaScript function
 * registered through hookMaskAction or plays the slide-out and finishes 350 ms later. Every finish
 * first logs the client out if the web cookies no longer carry a session token while the client is
 * logged in.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import app.account.ServiceRegistry;
import app.util5.TaskExecutor2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.CornersRelativeLayout;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.ScreenUtils;

import stats2.ProtocolManager;

public class CommonHadesAnimatedH5Activity extends CommonHadesH5TmActivity {

    public static int WEB_VIEW_DEFAULT_HEIGHT = DeviceUtils2.dpToPxGlobal(300);
    public int webViewHeight = WEB_VIEW_DEFAULT_HEIGHT;
    @ColorInt
    public int backgroundColor = Color.WHITE;
    public int cornerRadius = DeviceUtils2.dpToPxGlobal(20);
    public float maskOpacity = 0.6f;
    public CornersRelativeLayout animatedLayout;
    public Animation animation;
    public String maskFuncName;

    /**
     * True only between an animation's start and end. Mask taps and new show/hide requests are
     * ignored during that time.
     */
    private boolean isAnimating() {
        return animation != null && animation.hasStarted() && !animation.hasEnded();
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        isNaviHidden = true;
        try {
            // An integer extra above 1 is taken as dp. Otherwise a string extra is read as a
            // fraction of the screen height, so "0.5" on a 2000px screen gives 1000px. A
            // String-typed extra makes getIntExtra return the default 0, which routes it to the
            // string branch.
            int heightPx = intent.getIntExtra("height", 0);
            if (heightPx > 1) {
                webViewHeight = DeviceUtils2.dpToPxGlobal(heightPx);
            } else {
                String heightNum = intent.getStringExtra("height");
                if (!TextUtils.isEmpty(heightNum)) {
                    float heightScale = Float.parseFloat(heightNum);
                    webViewHeight = (int) (ScreenUtils.getScreenHeight() * heightScale);
                }
            }
        } catch (Exception e) {}

        try {
            // Each style key has its own try, so a bad color does not stop the radius and opacity
            // from being read. A failure outside those inner blocks leaves the remaining defaults
            // untouched.
            JSONObject layerStyle = JSON.parseObject(intent.getStringExtra("layerStyle"));
            try {
                String bgColor = layerStyle.getString("bgColor");
                if (!TextUtils.isEmpty(bgColor)) {
                    backgroundColor = Color.parseColor(bgColor);
                }
            } catch (Exception e) {}

            try {
                int borderRadius = layerStyle.getIntValue("borderRadius");
                if (borderRadius > 0) {
                    cornerRadius = DeviceUtils2.dpToPxGlobal(borderRadius);
                }
            } catch (Exception e) {}

            float opacity = layerStyle.getFloatValue("maskOpacity");
            // Negative values are ignored and values above 1 are clamped, so 1.5 becomes 1.
            if (opacity >= 0) {
                maskOpacity = Math.min(1f, opacity);
            }
        } catch (Exception e) {}
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public int getLayoutResourceId() {

        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return super.getLayoutResourceId();
    }

    @Override
    public void hookMaskAction(JSONObject maskAction) {
        super.hookMaskAction(maskAction);
        if (maskAction != null) {
            String funcName = maskAction.getString("funcName");
            if (!TextUtils.isEmpty(funcName)) {
                // Once set, both mask taps and back presses go to this JavaScript function instead
                // of closing the panel.
                maskFuncName = funcName;
            }
        }
    }

    @Override
    public void initViewAfter() {
        super.initViewAfter();
        if (animatedLayout != null){
            // Posting with no delay runs the slide-in after the current setup pass, once
            // animatedLayout has been attached by initWebView.
            animatedLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startShowAnimation();
                }
            },0);
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        if (!isTransparent) {
            // At the default 0.6 opacity this gives alpha 153 on black; transparent pages skip the
            // mask color but still receive clicks.
            int alpha = (int) (maskOpacity * 255f);
            int maskColor = Color.argb(alpha, 0, 0, 0);
            onlineH5Root.setBackgroundColor(maskColor);
        }

        onlineH5Root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMaskClick(v);
            }
        });
    }

    @Override
    public void initWebView() {
        super.initWebView();

        try {
            webView.setBackgroundColor(backgroundColor);
            // The web view must leave its old parent first, because Android refuses to add a view
            // that already has a parent.
            activityOnlineH5Layout.removeView(webView);
            animatedLayout = new CornersRelativeLayout(this);
            animatedLayout.setBackgroundColor(backgroundColor);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, webViewHeight);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            animatedLayout.setLayoutParams(params);
            // Kept GONE until startShowAnimation makes it visible, so the panel does not flash in
            // place before sliding up.
            animatedLayout.setVisibility(View.GONE);
            activityOnlineH5Layout.addView(animatedLayout);
            // Only the two top corners are rounded, matching a panel attached to the bottom edge.
            animatedLayout.setRadius(cornerRadius,cornerRadius,0,0);
            animatedLayout.addView(webView);
        } catch (Exception e) {
        }
    }

    private void onMaskClick(View maskView) {
        // Quick double taps and taps during an animation are dropped, so one tap cannot trigger
        // two closes.
        if (!ClickUtils3.isQuickDoubleTap() && !isAnimating()) {
            if (!TextUtils.isEmpty(maskFuncName)) {
                naCallJs(mAgentWeb, maskFuncName, null, null);
            } else {
                closeWithAnimation();
            }
        }
    }

    private void finishActivity() {
        // The delayed close may fire after the activity has already gone, so it finishes only when
        // it is still alive.
        if (!isFinishing() && !isDestroyed()) {
            finish();
            overridePendingTransition(R.anim.none_short, R.anim.fade_out_short);
        }
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(maskFuncName)){
            naCallJs(mAgentWeb,maskFuncName,null,null);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void closeView(boolean isBackAllowed, boolean isFromJavaScript) {
        // Both flags are ignored; every close request from the page plays the hide animation.
        closeWithAnimation();
    }

    public final void closeWithAnimation() {
        startHideAnimation();
        // finish is deferred 350 ms so the slide-out can play first. It is scheduled even when
        // startHideAnimation returned early because another animation was running.
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishActivity();
            }
        }, 350L);
    }

    @Override
    public void finish() {
        // Placed in finish so the cookie check runs on every exit path, including back presses
        // handled by the superclass.
        logoutIfNoBduss();
        super.finish();
    }

    // 网页 Cookie 中没有 BDUSS 而客户端仍处于登录态时，退出登录
    public final void logoutIfNoBduss() {
        String cookies = CookieManager.getInstance().getCookie("https://wenku.baidu.com");
        // The match is case-insensitive. An empty or missing cookie string skips the logout.
        if (!TextUtils.isEmpty(cookies) && !cookies.toLowerCase().contains("bduss=")
                && ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().logout();
            LogUtils2.d("cookies","logout:----> ");
        }
    }

    public final void startShowAnimation() {
        if (isAnimating()) {
            return;
        }
        animatedLayout.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.h5module.R.anim.activity_bottom_in);
        animatedLayout.startAnimation(animation);
    }

    public final void startHideAnimation() {
        // A hide requested while the slide-in is still running is skipped, though
        // closeWithAnimation still finishes after its delay.
        if (isAnimating()) {
            return;
        }
        animation = AnimationUtils.loadAnimation(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.h5module.R.anim.activity_bottom_out);
        // Fill-after keeps the panel off screen at the end instead of snapping back before the
        // activity closes.
        animation.setFillAfter(true);
        animatedLayout.startAnimation(animation);
    }
}
