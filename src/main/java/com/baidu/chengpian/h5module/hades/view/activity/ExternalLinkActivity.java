/*
 * Shows a web page in a panel that rises from the bottom over a translucent black mask.
 * getExtraData reads the URL, title, optional height, color, corner and mask settings from the
 * launching intent. initViews applies those settings and builds the WebView, and initViewAfter
 * slides the panel in. The expand button animates the panel between its configured height and the
 * full area under the status bar, and switches the title and button styles when the animation
 * lands. The close button, a tap on the mask or back plays the exit animation and finishes 350 ms
 * later; currentAnimation is shared so a running slide blocks starting another.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CornersRelativeLayout;
import com.baidu.chengpian.uniformcomponent.utils.ActivityRegistry;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WebViewSettingsHelper;

import component.toolkit.utils.ScreenUtils;
import app.util5.TaskExecutor2;

public class ExternalLinkActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout rootLayout;
    // 数据 网页内容的容器，可拉高拉低
    public CornersRelativeLayout containerLayout;
    // 数据 顶部条如 标题 收缩按钮 关闭按钮的 条
    public ConstraintLayout titleLayout;
    // 数据 ActivityTitle 字符串
    public TextView titleView;
    // 按钮右1  关闭按钮
    public ImageView rightOneView;
    // 按钮右2  收缩展开按钮
    public ImageView rightTwoView;
    // 网页
    public WebView webView;
    // 控件
    public NetworkErrorView emptyView;
    public RelativeLayout loadingLayout;
    // 要加载的url
    public String url;
    public String title;
    // 控件计算点 初始高度 默认 展开还是 缩小
    public int containerHeight = DeviceUtils2.dpToPxGlobal(300.0F);
    /**
     * Whether the panel is expanded; each tap on the expand button flips it, even when the height
     * is set without animation.
     */
    public boolean expanded;
    /**
     * Last slide animation that was loaded; isAnimating reads it so only one slide runs at a time.
     */
    public Animation currentAnimation;
    // 给用户自定义的背景色值
    @ColorInt
    public int backgroundColor = Color.WHITE;
    // 给用户自定义的圆角 值
    public int cornerRadius = DeviceUtils2.dpToPxGlobal(20.0F);
    // 给用户自定义的背景不透明预设百分比
    public float maskAlpha = 0.6f;

    /**
     * Static accessors that ExternalLinkWebViewClient uses to hide the loading state once a page
     * finishes.
     */
    public static NetworkErrorView getEmptyView(ExternalLinkActivity activity) {
        return activity.emptyView;
    }

    public static RelativeLayout getLoadingLayout(ExternalLinkActivity activity) {
        return activity.loadingLayout;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_external_link;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // When the caller asks to bind to a parent page, this activity is registered under the
        // parent's name and finishes at once if WKConfig flags that name; finish does not return,
        // so the rest of the setup still runs.
        int isBindParentPage = intent.getIntExtra("isBindParentPage", 0);
        if (isBindParentPage == 1) {
            String parentActivityName = intent.getStringExtra("parentActivityName");
            ActivityRegistry.getInstance().register(parentActivityName, this);
            if (!TextUtils.isEmpty(parentActivityName) &&
                    WKConfig.getInstance().hasFlaggedKey(parentActivityName)) {
                finish();
            }
        }
        title = intent.getStringExtra("title");
        // 兼容url和openurl两个key
        url = intent.getStringExtra("url");
        // The url key wins; openurl is read only when url is missing or empty.
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("openurl");
        }
        // 用户新设置的属性
        try {
            // 传入整数表示dp，转成px；否则按屏幕高度的比例计算
            int heightValue = intent.getIntExtra("height", 0);
            // Bundle returns the default 0 when height was put as a String. An integer above 1
            // means dp, so 400 becomes 400 dp in px. Otherwise a String is a fraction of the
            // screen height: "0.5" on a 2000 px screen gives 1000 px. An integer 0 or 1 finds no
            // String and keeps 300 dp, and the catch swallows a String that does not parse.
            if (heightValue > 1) {
                containerHeight = DeviceUtils2.dpToPxGlobal(heightValue);
            } else {
                String heightStr = intent.getStringExtra("height");
                if (!TextUtils.isEmpty(heightStr)){
                    float height = Float.parseFloat(heightStr);
                    containerHeight = (int) (height * ScreenUtils.getScreenHeight());
                }
            }
        } catch (Exception e) {
        }

        try {
            // Each style key sits in its own try, so a bad bgColor (Color.parseColor rejects
            // unknown values) does not stop the radius or opacity from being read.
            JSONObject layerStyle = JSON.parseObject(intent.getStringExtra("layerStyle"));
            // 自定义背景色
            try {
                String bgColor = layerStyle.getString("bgColor");
                if (!TextUtils.isEmpty(bgColor)) {
                    backgroundColor = Color.parseColor(bgColor);
                }
            } catch (Exception e) {
            }
            //自定义圆角
            try {
                // The radius is given in dp; zero, a negative value or a missing key keeps the 20
                // dp default.
                int r = layerStyle.getIntValue("borderRadius");
                if (r > 0) {
                    cornerRadius = DeviceUtils2.dpToPxGlobal(r);
                }
            } catch (Exception e) {
            }
            // A missing maskOpacity keeps the current 0.6. A negative value is ignored and
            // anything above 1 is clamped, so 1.5 gives 1.
            float maskOpacity = layerStyle.containsKey("maskOpacity") ? layerStyle.getFloatValue("maskOpacity") : maskAlpha;
            if (maskOpacity >= 0) {
                maskAlpha = Math.min(1, maskOpacity);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        rootLayout = findViewById(R.id.rl_root);
        // Top padding equal to the status bar height keeps the panel below the status bar;
        // expandContainer subtracts this padding to find the full height.
        rootLayout.setPadding(0, ScreenUtils.getStatusHeight(), 0, 0);
        containerLayout = findViewById(R.id.rl_container);
        titleLayout = findViewById(R.id.in_title);
        titleLayout.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title == null ? "" : title);
        rightOneView = findViewById(R.id.iv_right_one);
        rightOneView.setOnClickListener(this);
        rightTwoView = findViewById(R.id.iv_right_two);
        rightTwoView.setOnClickListener(this);
        emptyView = findViewById(R.id.nev_empty_view);
        loadingLayout = findViewById(R.id.loadingLayout);

        // The mask is black with an alpha taken from maskAlpha; the default 0.6 gives
        // (int)(255*0.6)=153.
        int alpha = (int) (255 * maskAlpha);
        rootLayout.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        // A tap on the mask outside the panel closes the page through onClick.
        rootLayout.setOnClickListener(this);
        // 拦截容器上的点击，避免落到根布局上关闭页面
        containerLayout.setOnClickListener(this);
        containerLayout.setBackgroundColor(backgroundColor);
        ViewGroup.LayoutParams params = containerLayout.getLayoutParams();
        params.height = containerHeight;
        containerLayout.setLayoutParams(params);

        // Only the first two corner arguments get the radius; the other two stay square.
        containerLayout.setRadius(cornerRadius, cornerRadius, 0, 0);
        // The WebView is built last because it reads backgroundColor and url, which are set
        // earlier, and it is inserted into containerLayout.
        initWebView();
    }

    private void initWebView() {
        try {
            // The WebView is created with the context from the stats2.ProtocolManager host
            // provider rather than this activity. If any step throws, the catch hides it and
            // webView may stay null, which onBackPressed and onDestroy check for.
            webView = new WebView(stats2.ProtocolManager.getInstance().getHostProvider().getContext());
            // The loading state stays up until the client's onPageFinished dismisses it.
            H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, webView);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            // 设置WebView属性
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true); // 支持JS的使用
            webSettings.setAllowFileAccess(true); // 设置WebView是否可以访问文件系统
            webSettings.setAllowFileAccessFromFileURLs(false); // 不允许文件 URL 中的JS访问其他文件
            webSettings.setAllowUniversalAccessFromFileURLs(false); // 不允许从文件 URL 访问任意来源的内容
            webSettings.setBuiltInZoomControls(false); // 关闭内置缩放控件
            webSettings.setAllowContentAccess(true); // 设置允许加载ContentProvider的Url
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webSettings.setDomStorageEnabled(true); // 启用或禁用dom存储API
            webSettings.setDatabaseEnabled(true); // 启用或禁用数据库API
            webSettings.setLoadWithOverviewMode(true); // 缩放页面以适应屏幕宽度
            // 不支持缩放
            webSettings.setSupportZoom(false);
            webSettings.setUseWideViewPort(true); // 是否使用WebView推荐的窗口，使用html的viewport标签或者使用wideViewPort属性
            webSettings.setTextZoom(100);
            webSettings.setLoadsImagesAutomatically(true); // 是否自动加载图片
            WebViewSettingsHelper.apply(webView.getContext());
            // ExternalLinkWebViewClient decides which links load in this view and hides the
            // loading state.
            webView.setWebViewClient(new ExternalLinkWebViewClient(this)); // 设置WebView视图客户端
            // Downloads are not saved here; startExternalView hands the link to another app.
            webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimeType, contentLength) ->
                    startExternalView(downloadUrl, userAgent, contentDisposition, mimeType, contentLength)); // 设置下载监听器
            webView.setBackgroundColor(backgroundColor);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.in_title);
            webView.setLayoutParams(params);
            // Index 1 puts the WebView after the container's first child, and the BELOW rule keeps
            // it under the title bar.
            containerLayout.addView(webView, 1); // 添加到容器中，位于标题栏下方
            webView.loadUrl(url); // 加载URL

        } catch (Exception e) {
        }
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void initViewAfter() {
        super.initViewAfter();
        // Skips the entrance when the root view was never set.
        if (rootLayout == null) return;
        // Posting with no delay runs the entrance after the current setup call returns, not inside
        // it.
        rootLayout.postDelayed(
                () -> {
                    animateInPanel();
                },
                0);
    }

    private void animateInPanel() {
        // A slide that is still running is left alone, so the panel does not restart halfway
        // through.
        if (isAnimating()) {
            return;
        }
        containerLayout.setVisibility(View.VISIBLE);
        currentAnimation = AnimationUtils.loadAnimation(stats2.ProtocolManager.getInstance().getHostProvider().getContext(), R.anim.activity_bottom_in);
        containerLayout.startAnimation(currentAnimation);
    }

    private void animateOutPanel() {
        if (isAnimating()) {
            return;
        }
        currentAnimation = AnimationUtils.loadAnimation(stats2.ProtocolManager.getInstance().getHostProvider().getContext(), R.anim.activity_bottom_out);
        // setFillAfter keeps the panel at the animation's final frame, instead of snapping back,
        // while the delayed finish is pending.
        currentAnimation.setFillAfter(true);
        containerLayout.startAnimation(currentAnimation);
    }

    private void finishActivity() {
        // Guards against finishing twice: two back presses queue two delayed finishes, and the
        // second one does nothing.
        if (!isFinishing() && !isDestroyed()) {
            finish();
            // Replaces the default window transition with a short fade-out.
            overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none_short,
                    com.baidu.chengpian.uniformcomponent.R.anim.fade_out_short);
        }
    }

    private boolean isAnimating() {
        // True only between the start and the end of the last loaded animation; a loaded animation
        // that has not started counts as idle.
        return currentAnimation != null && currentAnimation.hasStarted() && !currentAnimation.hasEnded();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The toggle flips expanded whether or not the height actually animates.
        if (id == R.id.iv_right_two) {
            if (expanded) {
                collapseContainer();
            } else {
                expandContainer();
            }
            expanded = !expanded;
        } else if (id == R.id.iv_right_one || id == R.id.rl_root) {
            // Close requests ignore rapid repeat taps and taps during a slide, so only one exit
            // sequence starts.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            if (isAnimating()) {
                return;
            }

            hideAndFinish();
        }
    }

    public final void collapseContainer() {
        // The measured height is the animation start. Expanded at 2320 px with a 900 px target,
        // the panel animates from 2320 down to 900 over 200 ms. If the panel is not taller than
        // the target, the height and the collapsed style are set at once.
        int currentHeight = containerLayout.getMeasuredHeight();
        if (currentHeight > containerHeight) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(currentHeight, containerHeight);
            valueAnimator.removeAllUpdateListeners();
            // Each frame writes the new height; updateContainerHeight applies the collapsed style
            // on the frame that reaches containerHeight.
            valueAnimator.addUpdateListener(animation -> updateContainerHeight(animation));
            valueAnimator.setDuration(200);
            valueAnimator.start();
        } else {
            ViewGroup.LayoutParams params = containerLayout.getLayoutParams();
            params.height = containerHeight;
            containerLayout.setLayoutParams(params);

            applyCollapsedStyle();
        }
    }

    public final void expandContainer() {
        // The full height is the root's measured height minus the status bar padding, for example
        // 2400 - 80 = 2320 px. If that is not above containerHeight, the panel switches straight
        // to MATCH_PARENT.
        int fullHeight = rootLayout.getMeasuredHeight() - rootLayout.getPaddingTop();
        if (fullHeight > containerHeight) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(containerHeight, fullHeight);
            valueAnimator.removeAllUpdateListeners();
            // The frame that equals fullHeight triggers the expanded style.
            valueAnimator.addUpdateListener(animation -> onCollapseAnimationUpdate(fullHeight, animation));

            valueAnimator.setDuration(200);
            valueAnimator.start();
        } else {
            ViewGroup.LayoutParams params = containerLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            containerLayout.setLayoutParams(params);

            applyExpandedStyle();
        }
    }

    /**
     * Collapsed look: a 50 dp title bar, 35 dp buttons, the expand icon, and the translucent mask
     * restored on the root.
     */
    public final void applyCollapsedStyle() {
        ViewGroup.LayoutParams titleParams = titleLayout.getLayoutParams();
        titleParams.height = DeviceUtils2.dpToPxGlobal(50.0F);
        titleLayout.setLayoutParams(titleParams);
        rootLayout.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.color.transparent);
        int alpha = (int) (255 * maskAlpha);
        rootLayout.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        ViewGroup.LayoutParams oneParams = rightOneView.getLayoutParams();
        oneParams.height = DeviceUtils2.dpToPxGlobal(35.0F);
        rightOneView.setLayoutParams(oneParams);
        rightTwoView.setImageResource(R.drawable.icon_expand);
        ViewGroup.LayoutParams twoParams = rightTwoView.getLayoutParams();
        twoParams.height = oneParams.height;
        rightTwoView.setLayoutParams(twoParams);
    }

    public final void applyExpandedStyle() {
        ViewGroup.LayoutParams titleParams = titleLayout.getLayoutParams();
        titleParams.height = DeviceUtils2.dpToPxGlobal(40.0F);
        titleLayout.setLayoutParams(titleParams);
        // The expanded look paints the root in the panel color so the padded strip at the top
        // matches the page; the title bar and buttons become 40 dp and the icon switches to
        // collapse.
        rootLayout.setBackgroundColor(backgroundColor);

        ViewGroup.LayoutParams oneParams = rightOneView.getLayoutParams();
        oneParams.height = DeviceUtils2.dpToPxGlobal(40.0F);
        rightOneView.setLayoutParams(oneParams);
        rightTwoView.setImageResource(R.drawable.icon_collapse);
        ViewGroup.LayoutParams twoParams = rightTwoView.getLayoutParams();
        twoParams.height = oneParams.height;
        rightTwoView.setLayoutParams(twoParams);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; the panel closes only when there is no earlier
        // page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack(); // 返回上一页
            return;
        }
        hideAndFinish();
    }

    private void hideAndFinish() {
        // The exit animation is skipped if a slide is running, but the delayed finish is still
        // posted.
        animateOutPanel();
        // 等退出动画结束后再关闭页面
        TaskExecutor2.postDelayed(() -> finishActivity(), 350L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (containerLayout != null) {
            // The WebView is removed from the container before it is destroyed, and clearing the
            // field makes later null checks skip it.
            containerLayout.removeAllViewsInLayout();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    // 下载链接交给外部应用打开
    public final void startExternalView(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // 使用Intent启动外链的Activity
        try {
            // Only the URL is used; the other parameters match the download listener's signature.
            // The new-task flag goes on the VIEW intent, and failures such as no app handling the
            // link are logged instead of thrown.
            Uri content_url = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
        }
    }

    public final void updateContainerHeight(ValueAnimator animator) {
        // The animated value is an Integer because the animator was built with ofInt.
        int value = (int) animator.getAnimatedValue();
        ViewGroup.LayoutParams params = containerLayout.getLayoutParams();
        params.height = value;
        containerLayout.setLayoutParams(params);
        // The collapsed style is applied only on the frame whose value equals containerHeight.
        if (value == containerHeight) {
            applyCollapsedStyle();
        }
    }

    public final void onCollapseAnimationUpdate(int fullHeight, ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        ViewGroup.LayoutParams params = containerLayout.getLayoutParams();
        params.height = value;
        containerLayout.setLayoutParams(params);
        if (value == fullHeight) {
            applyExpandedStyle();
        }
    }

    /**
     * Static forwarders that take the activity explicitly and delegate to startExternalView,
     * updateContainerHeight and onCollapseAnimationUpdate.
     */
    public static void openUrlFrom(ExternalLinkActivity activity, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) { activity.startExternalView(url, userAgent, contentDisposition, mimeType, contentLength); }
    public static void updateContainerHeightFrom(ExternalLinkActivity activity, ValueAnimator animator) { activity.updateContainerHeight(animator); }
    public static void updateCollapseHeightFrom(ExternalLinkActivity activity, int fullHeight, ValueAnimator animator) { activity.onCollapseAnimationUpdate(fullHeight, animator); }
}
