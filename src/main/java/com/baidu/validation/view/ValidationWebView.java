/*
 * A WebView that clips its drawing to a rounded rectangle and applies fixed web settings. Corner
 * radii come from XML attributes when the view is inflated from a layout; code can also set them
 * through setRadius. onMeasure records the view's size and onDraw uses it, with the current scroll
 * offset, to build the clip path before normal drawing. Construction turns JavaScript and DOM
 * storage on, turns file and content access off, disables automatic dark rendering and enables
 * content debugging only for debuggable apps.
 */
package com.baidu.validation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.passport.valudation.R;
import com.baidu.sapi2.WebViewAlgorithmicDarkening;
import com.baidu.sapi2.WebViewForceDark;
import com.baidu.validation.NoProguard;
import com.baidu.validation.utils.DeviceUtils;
import com.baidu.validation.utils.ValidationLog;

import java.lang.reflect.Method;

public class ValidationWebView extends WebView implements NoProguard {

    /**
     * Per-corner radii in pixels, read from the styleable attributes; they remain 0 when the view
     * is built without attributes.
     */
    public float topLeftRadius = (float) 0.0;
    public float topRightRadius = (float) 0.0;
    public float bottomLeftRadius = (float) 0.0;
    public float bottomRightRadius = (float) 0.0;
    /**
     * Path.addRoundRect layout: an x,y pair per corner, clockwise from top-left (top-left,
     * top-right, bottom-right, bottom-left); all zero gives square corners.
     */
    public float[] radii = new float[]{
            (float) 0.0, (float) 0.0,
            (float) 0.0, (float) 0.0,
            (float) 0.0, (float) 0.0,
            (float) 0.0, (float) 0.0};

    public Paint cornerPaint;
    public Paint paint;

    /**
     * Filled in by onMeasure; both stay 0 until the first measure pass, which makes the clip
     * rectangle empty.
     */
    public int measuredWidth;
    public int measuredHeight;
    /**
     * Refreshed at the start of each onDraw from the view's current scroll position.
     */
    public int scrollX;
    public int scrollY;

    public ValidationWebView(Context context) {
        super(context);
        initView(context, null);
    }

    public ValidationWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ValidationWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        paint = new Paint();
        paint.setXfermode(null);

        // Views created in code pass null attrs, so their corners stay square until setRadius is
        // called.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ValidationWebView);
            topLeftRadius = array.getDimension(R.styleable.ValidationWebView_top_left, (float) 0.0);
            topRightRadius = array.getDimension(R.styleable.ValidationWebView_top_right, (float) 0.0);
            bottomLeftRadius = array.getDimension(R.styleable.ValidationWebView_bottom_left, (float) 0.0);
            bottomRightRadius = array.getDimension(R.styleable.ValidationWebView_bottom_right, (float) 0.0);
            array.recycle();

            // Arguments are passed clockwise to match the order setRadius writes into radii.
            setRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
        }

        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        final WebSettings webSettings = this.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setSavePassword(false);
        // File and content access are turned off while JavaScript stays on.
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(false);
        // The default user agent is passed to DeviceUtils.buildUaInfo, and its result replaces the
        // user agent.
        webSettings.setUserAgentString(DeviceUtils.buildUaInfo(context, webSettings.getUserAgentString()));
        // API 33 and above use the algorithmic-darkening setting and API 29 to 32 use force-dark;
        // below API 29 neither is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            WebViewAlgorithmicDarkening.setAlgorithmicDarkening(webSettings, false);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WebViewForceDark.setForceDark(webSettings, WebSettings.FORCE_DARK_OFF);
        }
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            boolean debuggable = appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            // Called through reflection as a static method (null receiver), enabled only when the
            // app's FLAG_DEBUGGABLE bit is set; any failure is logged and construction continues.
            Method method = WebView.class.getMethod("setWebContentsDebuggingEnabled", new Class[]{Boolean.TYPE});
            method.setAccessible(true);
            method.invoke(null, debuggable);
        } catch (Exception e) {
            ValidationLog.e(e.getMessage());
        }

        this.setFocusable(true);
        this.setDrawingCacheEnabled(true);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Read on every frame so the clip follows scrolling; the values are also stored in public
        // fields.
        scrollX = getScrollX();
        scrollY = getScrollY();

        Path mPath = new Path();
        // Clip rectangle example: width 300, height 200, scrollX 0 and scrollY 50 give left 0, top
        // 50, right 300, bottom 250, so the rounded window follows vertical scrolling.
        mPath.addRoundRect(new RectF(0, scrollY, measuredWidth + scrollX, scrollY + measuredHeight), radii, Path.Direction.CW);
        // The clip is applied before super.onDraw, so all web content drawn afterwards is cut to
        // the rounded shape.
        canvas.clipPath(mPath);

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cached here because onDraw needs the size on every frame.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    /**
     * Each corner is circular, its single radius being written to both the x and y slots; the new
     * values take effect on the next onDraw, since no redraw is requested here.
     */
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = topLeft;
        radii[1] = topLeft;

        radii[2] = topRight;
        radii[3] = topRight;

        radii[4] = bottomRight;
        radii[5] = bottomRight;

        radii[6] = bottomLeft;
        radii[7] = bottomLeft;
    }
}
