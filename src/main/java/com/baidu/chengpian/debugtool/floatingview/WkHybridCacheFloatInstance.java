/*
 * Shows a single hybrid-cache info float on the current activity's content frame. add rebuilds the
 * view only when the activity or any of the four strings changes, using their concatenation as the
 * view's tag. attach then either refreshes the view already in that frame or moves it there with
 * fresh data. remove posts hideView to the main thread, which detaches the view and drops the
 * reference so the next add builds a new one.
 */
package com.baidu.chengpian.debugtool.floatingview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.lang.ref.WeakReference;

public class WkHybridCacheFloatInstance {
    public static volatile WkHybridCacheFloatInstance mInstance;
    public WeakReference<FrameLayout> mContainer;
    public WkHybridCacheFloatView mWkDebugView;
    public ViewGroup.LayoutParams mLayoutParams;

    private WkHybridCacheFloatInstance() {
        mLayoutParams = getParams();
    }

    /**
     * 将悬浮切换到指定 Activity 界面
     */
    public void add(Activity activity, String url, String offline, String offline_count, String cache) {
        ensureFloatingView(activity, url, offline, offline_count, cache);
        attach(getActivityRoot(activity), url, offline, offline_count, cache);
    }


    public void remove() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                removeDeferred(WkHybridCacheFloatInstance.this);
            }
        });
    }

    private static void removeDeferred(WkHybridCacheFloatInstance me) {
        me.hideView();
    }

    private void attach(FrameLayout container, String url, String offline, String offline_count, String cache) {
        if (null != container && null != mWkDebugView) {
            // This branch is reached when the existing view was kept and already sits in this
            // frame. A non-empty cache refreshes only the cache field; otherwise all data is set
            // again.
            if (mWkDebugView.getParent() == container) {
                //update
                if (!TextUtils.isEmpty(cache)) {
                    mWkDebugView.updateCacheAvailable(cache);
                } else {
                    mWkDebugView.setData(url, offline, offline_count, cache);
                }
                return;
            }
            if (mWkDebugView.getParent() != null)
                ((ViewGroup) mWkDebugView.getParent()).removeView(mWkDebugView);
            // The frame is held weakly so that hideView can remove the view later without keeping
            // the activity alive.
            mContainer = new WeakReference<>(container);
            mWkDebugView.setData(url, offline, offline_count, cache);
            container.addView(mWkDebugView);
        }
    }

    private void ensureFloatingView(final Activity activity, String url, String offline, String offline_count, String cache) {
        if (null == activity || CommonUtils2.isActivityGone(activity)) {
            return;
        }
        synchronized (WkHybridCacheFloatInstance.this) {
            // For example, hashCode 12345, url "u", offline "1", offline_count "2" and cache ""
            // give the tag "12345u12"; null arguments appear as "null".
            String tag = activity.hashCode() + url + offline + offline_count + cache;
            if (null != mWkDebugView && tag.equals(mWkDebugView.getTag())){
              return;
            }
            // The old view leaves its frame before it is replaced, so only one float is ever
            // shown.
            if (null != mWkDebugView && mWkDebugView.getParent() != null)
                ((ViewGroup) mWkDebugView.getParent()).removeView(mWkDebugView);
            mWkDebugView = new WkHybridCacheFloatView(activity);
            mWkDebugView.setTag(tag);
            mWkDebugView.setLayoutParams(mLayoutParams);

        }
    }

    public static WkHybridCacheFloatInstance get() {
        if (null == mInstance) {
            synchronized (WkHybridCacheFloatInstance.class) {
                if (null == mInstance) mInstance = new WkHybridCacheFloatInstance();
            }
        }
        return mInstance;
    }

    /**
     * 确认Root view 是否存在
     *
     * @param activity
     * @return
     */
    private FrameLayout getActivityRoot(Activity activity) {
        if (null == activity) return null;
        try {
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private FrameLayout getContainer() {
        if (null == mContainer) return null;
        return mContainer.get();
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.TOP;
        // The top margin is 80dp converted to pixels, and the left margin is 13 raw pixels.
        params.setMargins(13, DeviceUtils2.dpToPxGlobal(80.0F) , params.rightMargin, params.bottomMargin);
        return params;
    }

    private void hideView() {
        if (null == mWkDebugView) return;
        // The reference is cleared even when the view is not attached or the frame was collected,
        // so the next add always builds a fresh view.
        if (ViewCompat.isAttachedToWindow(mWkDebugView) && null != getContainer())
            getContainer().removeView(mWkDebugView);
        mWkDebugView = null;
    }
}
