/*
 * Drives the loading, timeout and empty states shown around an H5 page. A shared instance, created
 * on first use, owns one handler on the main looper. Most show methods clear the caller's
 * container, insert a loading view and hide the content view. The methods that post a 10000 ms
 * timeout first call removeRunnable, so an older timeout cannot fire over a newer loading state.
 * When that timeout fires, it stops the web view and later shows an empty or content view.
 * dismissLoading and destroyWebView cancel any pending timeout when the page finishes or goes
 * away.
 */
package com.baidu.chengpian.h5servicecomponent.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.h5servicecomponent.widget.H5ShimmerLoadingView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.util5.TaskExecutor2;

public class H5Tools {

    public static final String FIND_DOC_LOAD_WEBVIEW_FLAG = "finddoc_load_webview_flag";

    /**
     * 静态单例对象
     */
    public static H5Tools mJSTools = null;
    /**
     * Bound to the main looper in the constructor, so timeouts run on the UI thread where the
     * views they touch are changed.
     */
    public Handler handler = null;
    /**
     * Holds the timeout most recently built by a show method. Cancelling goes through
     * removeRunnable on the handler, not through this reference.
     */
    public static Runnable mTimeOutRunnable;

    /**
     * 私有化构造方法
     */
    private H5Tools() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取外部操作类的静态实例
     */
    public static H5Tools getInstance() {
        // Created on the first call and returned unchanged afterwards.
        if (mJSTools == null) {
            mJSTools = new H5Tools();
        }
        return mJSTools;
    }

    /**
     * Tears down a page. Pending timeouts are cancelled first so none can run against the
     * destroyed web view. The container is emptied before destroy() is called on the web view.
     */
    public void destroyWebView(WebView loadWebView, ViewGroup viewGroup) {
        removeRunnable();
        mTimeOutRunnable = null;
        if(null != viewGroup ) {
            viewGroup.removeAllViews();
        }
        if (null != loadWebView) {
            loadWebView.destroy();
        }
    }

    /**
     * Called when the page has loaded. It ends the loading state and cancels the timeout so the
     * empty view is not shown over a good page.
     */
    public void dismissLoading(ViewGroup groupContainer, View emptyView) {
        if (groupContainer == null || emptyView == null) {
            return;
        }
        // The empty view is hidden only while the container is still shown. If the container is
        // already GONE, an empty view that a timeout made visible stays visible.
        if (groupContainer.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }
        groupContainer.removeAllViews();
        groupContainer.setVisibility(View.GONE);
        LogUtils2.d("loadding", "------------------dismissLoading---mTimeOutRunnable");
        removeRunnable();
    }

    /**
     * Passing null removes every callback and message queued on this handler, not only
     * mTimeOutRunnable. Follow-ups already handed to TaskExecutor2 are not in this queue and are
     * not cancelled here.
     */
    public void removeRunnable() {
        LogUtils2.d("loadding", "------------------移出loadding---mTimeOutRunnable");
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Shows a short retry animation with no timeout. When startLoadingShort calls back, the
     * container is cleared and hidden and the empty view appears.
     */
    public void showNetTryLoadView(Context activity, ViewGroup groupContainer,
                                   View emptyView) {
        if (groupContainer == null || emptyView == null) {
            return;
        }
        H5LoadingView h5LoadingView = new H5LoadingView(activity);
        groupContainer.removeAllViews();
        groupContainer.addView(h5LoadingView);
        groupContainer.setVisibility(View.VISIBLE);
        h5LoadingView.startLoadingShort(() -> {
            groupContainer.removeAllViews();
            groupContainer.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        });
    }


    /**
     * Shimmer variant with a timeout. Here the content view itself is passed to showEmptyView as
     * the view to reveal. If loadWebView1 is non-null after 10000 ms, the shimmer is removed and
     * loadWebView becomes visible again; the page load is not stopped.
     */
    public void showShimmerLoading(Context activity, ViewGroup groupContainer,
                            View loadWebView, WebView loadWebView1, String offlineModuleId) {
        if (groupContainer == null || loadWebView == null) {
            return;
        }
        removeRunnable();
        H5ShimmerLoadingView h5LoadingView = new H5ShimmerLoadingView(activity, offlineModuleId);
        groupContainer.removeAllViews();
        groupContainer.addView(h5LoadingView);
        // A clickable container consumes touches, so taps do not fall through to views beneath the
        // loading overlay.
        groupContainer.setClickable(true);
        groupContainer.setVisibility(View.VISIBLE);
        loadWebView.setVisibility(View.GONE);
        loadWebView.setClickable(true);
        h5LoadingView.startLoading();
        mTimeOutRunnable = new Runnable() {
            @Override
            public void run() {
                if (loadWebView1 != null) {
                    LogUtils2.d("loadding", "------------------执行---mTimeOutRunnable");
                    showEmptyView(groupContainer, loadWebView);
                }
            }
        };
        LogUtils2.d("loadding", "------------------发出---mTimeOutRunnable");
        handler.postDelayed(mTimeOutRunnable, 10000);
    }

    /**
     * Shows the shimmer only. Earlier timeouts are cancelled, but no new one is posted, so the
     * caller must remove the overlay itself, for example with dismissLoading.
     */
    public void showShimmerLoading(Context activity, ViewGroup groupContainer, String offlineModuleId) {
        if (groupContainer == null) {
            return;
        }
        removeRunnable();
        H5ShimmerLoadingView h5LoadingView = new H5ShimmerLoadingView(activity, offlineModuleId);
        groupContainer.removeAllViews();
        groupContainer.addView(h5LoadingView);
        groupContainer.setClickable(true);
        groupContainer.setVisibility(View.VISIBLE);
    }

    public void showLoading(Context activity, ViewGroup groupContainer,
                             View loadWebView, WebView loadWebView1) {
        // Uses a white background, no image loading and no offline module id.
        showLoading(activity, groupContainer, R.color.white, loadWebView, loadWebView1, false, null);
    }

    public void showLoading(Context activity, ViewGroup groupContainer,
                             View loadWebView, WebView loadWebView1, boolean isShowImgLoading, String offlineModuleId) {

        showLoading(activity, groupContainer, R.color.white, loadWebView, loadWebView1, isShowImgLoading, offlineModuleId);
    }
    /**
     * Standard loading with a timeout. After 10000 ms the web view is stopped if present. Then,
     * 200 ms later through TaskExecutor2, the container is cleared and loadWebView is made visible
     * again via showEmptyView. The full swap therefore happens about 10200 ms after this call.
     */
    public void showLoading(Context activity, ViewGroup groupContainer, @ColorRes int loadingBg,
                             View loadWebView, WebView loadWebView1, boolean isShowImgLoading, String offlineModuleId) {
        if (groupContainer == null || loadWebView == null) {
            return;
        }
        removeRunnable();
        H5LoadingView h5LoadingView = new H5LoadingView(activity);
        h5LoadingView.setLoadingColorBg(loadingBg);
        h5LoadingView.setShowImgLoading(isShowImgLoading, offlineModuleId);
        groupContainer.removeAllViews();
        groupContainer.addView(h5LoadingView);
        groupContainer.setVisibility(View.VISIBLE);
        loadWebView.setVisibility(View.GONE);
        h5LoadingView.startLoading();
        mTimeOutRunnable = new Runnable() {
            @Override
            public void run() {
                if (loadWebView1 != null) {
                    loadWebView1.stopLoading();
                }
                TaskExecutor2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showEmptyView(groupContainer, loadWebView);
                    }
                }, 200);
            }
        };
        handler.postDelayed(mTimeOutRunnable, 10000);
    }

    public void showLoading(Context activity, ViewGroup groupContainer, String loadingBg,
                             View loadWebView, WebView loadWebView1, boolean isShowImgLoading, String offlineModuleId) {
        if (groupContainer == null || loadWebView == null) {
            return;
        }
        removeRunnable();
        H5LoadingView h5LoadingView = new H5LoadingView(activity);
        h5LoadingView.setLoadingColorBg(loadingBg);
        h5LoadingView.setShowImgLoading(isShowImgLoading, offlineModuleId);
        groupContainer.removeAllViews();
        groupContainer.addView(h5LoadingView);
        groupContainer.setVisibility(View.VISIBLE);
        loadWebView.setVisibility(View.GONE);
        h5LoadingView.startLoading();
        mTimeOutRunnable = new Runnable() {
            @Override
            public void run() {
                if (loadWebView1 != null) {
                    loadWebView1.stopLoading();
                }
                TaskExecutor2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showEmptyView(groupContainer, loadWebView);
                    }
                }, 200);
            }
        };
        handler.postDelayed(mTimeOutRunnable, 10000);
    }


    /**
     * Adds no loading view; it only shows the container as it stands and hides the empty view. The
     * timeout does nothing when loadWebView is null, so in that case the loading state stays until
     * dismissed.
     */
    public void showLoadingStyle(ViewGroup groupContainer,
                                  View emptyView, WebView loadWebView) {
        if (groupContainer == null || emptyView == null) {
            return;
        }
        removeRunnable();
        groupContainer.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        mTimeOutRunnable = new Runnable() {
            @Override
            public void run() {
                if (loadWebView != null) {
                    loadWebView.stopLoading();
                    TaskExecutor2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showEmptyView(groupContainer, emptyView);
                        }
                    }, 200);
                }
            }
        };
        handler.postDelayed(mTimeOutRunnable, 10000);
    }


    /**
     * Here the second view argument is the loading view placed into the container, not a page to
     * hide. In a RelativeLayout it is wrapped to content size and centred. After 10000 ms, a
     * non-null loadWebView1 is stopped and, 200 ms later, the empty view replaces the container.
     */
    public void showLoading(Context activity, ViewGroup groupContainer,
                             View loadWebView, View emptyView, WebView loadWebView1) {
        if (groupContainer == null || emptyView == null) {
            return;
        }
        removeRunnable();
        groupContainer.removeAllViews();
        if (groupContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            groupContainer.addView(loadWebView, params);
        } else {
            groupContainer.addView(loadWebView);
        }
        groupContainer.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        mTimeOutRunnable = new Runnable() {
            @Override
            public void run() {
                if (loadWebView1 != null) {
                    loadWebView1.stopLoading();
                    TaskExecutor2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showEmptyView(groupContainer, emptyView);
                        }
                    }, 200);
                }

            }
        };
        handler.postDelayed(mTimeOutRunnable, 10000);

    }


    /**
     * Three cases apply. With no container, only the empty view is shown. With both views, the
     * container is emptied and hidden before the empty view appears. With a null empty view,
     * nothing changes.
     */
    public void showEmptyView(ViewGroup groupContainer, View emptyView) {
        if (groupContainer == null && emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else if (groupContainer != null && emptyView != null) {
            groupContainer.removeAllViews();
            groupContainer.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
