/*
 * A WebView base that counts live instances in a shared tracker, judges the direction of each
 * touch gesture, and uses that to decide whether the view two levels up may intercept touches.
 * dispatchTouchEvent runs first on every event and updates horizontalSwipe and the delta totals,
 * then hands off to the platform, which calls onTouchEvent. onOverScrolled records whether
 * horizontal scrolling hit an edge, and onTouchEvent reads that on later moves. It also offers a
 * retry counter, cookie refresh and clearing, a scroll callback, and setters that swallow platform
 * exceptions.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcessClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

import aigc.page.HadesStatsTracker;

import stats2.ProtocolManager;

import app.base.ScrollListener;

import service.web.system.AgentWebView;

public class HadesWebview extends WebView {
    // 当前触摸位置坐标
    public float currentX, currentY;

    /**
     * Sum of absolute vertical movement since the last ACTION_DOWN; compared with totalDeltaX to
     * judge the gesture direction.
     */
    public float totalDeltaY;

    public float totalDeltaX;

    // 上一次触摸位置坐标
    public float lastX, lastY;

    /**
     * Set by onOverScrolled when horizontal scrolling is clamped at an edge; cleared on
     * ACTION_DOWN.
     */
    public boolean clampedX = false;

    public ScrollListener scrollCallback;

    public int retryCount = 0;

    /**
     * True while the current gesture is judged horizontal; cleared on ACTION_DOWN and ACTION_UP.
     */
    public boolean horizontalSwipe = false;

    public HadesWebview(Context context) {
        // The application context goes to the platform and to init whatever context the caller
        // passes.
        super(context.getApplicationContext());
        init(context.getApplicationContext());
    }

    @Override
    public void setWebViewRenderProcessClient(@Nullable WebViewRenderProcessClient webViewRenderProcessClient) {
        // Any throwable from the platform call is swallowed, so callers such as destroy carry on.
        try {
            super.setWebViewRenderProcessClient(webViewRenderProcessClient);
        } catch (Throwable t) {
            // catch exception
        }
    }

    @Override
    public void setWebViewRenderProcessClient(@NonNull Executor executor, @NonNull WebViewRenderProcessClient webViewRenderProcessClient) {
        try {
            super.setWebViewRenderProcessClient(executor, webViewRenderProcessClient);
        } catch (Throwable t) {
            // catch exception
        }
    }

    public HadesWebview(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        init(context.getApplicationContext());
    }

    public HadesWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context.getApplicationContext(), attrs, defStyle);
        init(context.getApplicationContext());
    }

    public final void init(Context ctx) {
        retryCount = 0;
        // Incremented once per construction and decremented in onDetachedFromWindow, so the
        // tracker counts instances not yet detached.
        HadesStatsTracker.getInstance().webViewCount++;
    }

    @Override
    public void destroy() {
        super.destroy();
        // References are dropped after the platform destroy so the callback and listeners are no
        // longer held by this view.
        scrollCallback = null;
        setOnLongClickListener(null);
        setOnTouchListener(null);
        setWebViewRenderProcessClient(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:   //手指按下
                horizontalSwipe = false;
                clampedX = false;
                totalDeltaX = 0;
                totalDeltaY = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:   //手指滑动
                currentX = ev.getX();
                currentY = ev.getY();

                float dx = Math.abs(currentX - lastX);
                float dy = Math.abs(currentY - lastY);
                totalDeltaX += dx;
                totalDeltaY += dy;
                // The flag changes only when total horizontal travel exceeds vertical: a leftward
                // step while already horizontal clears it, any other step sets it. Example: moves
                // of (10,2) then (-8,1) give totals 18 against 3; the first sets the flag, the
                // leftward second clears it.
                if (totalDeltaX > totalDeltaY) {
                    if (ev.getX() - lastX < 0 &&  horizontalSwipe) {
                        horizontalSwipe = false;
                    } else {
                        horizontalSwipe = true;
                    }
                }
                lastX = currentX;
                lastY = currentY;
                break;
            case MotionEvent.ACTION_UP:     //手指放开屏幕或触屏动作结束
                horizontalSwipe = false;
                break;
            case MotionEvent.ACTION_CANCEL: //系统取消此事件，可能是某父层的view拦截了事件
                break;
        }
        // The platform dispatch then calls onTouchEvent, which sees the flag already updated for
        // this event.
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Returns false on the first three calls while raising retryCount to 3, then true on the
     * fourth with retryCount reset to 0, so the cycle repeats.
     */
    public boolean isNeedRetry() {
        if (retryCount < 3) {
            retryCount++;
            return false;
        }
        retryCount = 0;
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HadesStatsTracker.getInstance().webViewCount--;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.clampedX = clampedX;
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.onScrollChanged(l, t);
        }
    }

    /**
     * webview事件分发时，需要解决它自身滑动与它内部父容器View滑动之间的冲突，即Scrollview包含webview时。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (horizontalSwipe) {
                    // Requires at least two ancestors, since the parent's parent is used without a
                    // null check.
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalSwipe) {
                    // While horizontal, the ancestor stays blocked until the content hits a
                    // horizontal edge, then it may take over the gesture.
                    getParent().getParent().requestDisallowInterceptTouchEvent(!clampedX);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            default:
                if (horizontalSwipe) {
                    // Lifts the block so the ancestor can intercept again.
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 刷新webview的cookie值,并重新加载url
     */
    public void refreshCookie(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The cookie comes from the host provider and is pushed through AgentWebView before
            // the load so the request carries it; a null or empty url does nothing.
            final String cookie = ProtocolManager.getInstance()
                    .getHostProvider()
                    .getCookie();
            AgentWebView.refreshCookie(cookie);
            loadUrl(url);
        }
    }

    /**
     * 清除全局的cookie
     */
    public void removeCookie(Context mContext) {
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is process-wide, so this clears persistent and session cookies for every
        // WebView, then flushes the store to disk.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().removeSessionCookies(null);
        cookieManager.flush();
    }

    public void setOnScrollChangedCallback(ScrollListener callback) {
        this.scrollCallback = callback;
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Throwables from the platform are printed and not propagated.
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable err) {
           err.printStackTrace();
        }
    }
}
