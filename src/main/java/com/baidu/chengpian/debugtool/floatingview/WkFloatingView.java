/*
 * Shows one debug floating ball that is shared across activities. get() lazily creates the
 * singleton and initialises app config. add(activity) builds the WkDebugFloatView once, and
 * attach/detach move that same view between activity content frames. The current frame is held
 * only through a WeakReference. add inserts the new view only into a frame already remembered by
 * attach, so attach must come first for the ball to appear on creation. remove() clears the view
 * later, on the main thread.
 */
package com.baidu.chengpian.debugtool.floatingview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;

import com.baidu.chengpian.debugtool.R;

import java.lang.ref.WeakReference;

import app.account.ServiceRegistry;
import app.util5.PrefsStore;
import config.AppConfigManager;
import stats2.ProtocolManager;

public class WkFloatingView implements IWkFloatingView {
    public static volatile WkFloatingView mInstance;
    public WeakReference<FrameLayout> mContainer;
    public FloatingMagnetView mEnFloatingView;
    @LayoutRes
    public int mLayoutId;
    public ViewGroup.LayoutParams mLayoutParams;
    @DrawableRes
    public int mIconRes;
    public WkDebugFloatView mWkDebugView;

    /**
     * Defaults that ensureFloatingView uses when it builds the view: the debug layout and
     * bottom-start params.
     */
    private WkFloatingView() {
        mLayoutId = R.layout.layout_debug_floating;
        mLayoutParams = getParams();
    }

    /**
     * 获取当前FloatingView对象
     *
     * @return
     */
    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public WkFloatingView customView(FloatingMagnetView floatingView) {
        mEnFloatingView = floatingView;
        return this;
    }

    @Override
    public WkFloatingView customView(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    @Override
    public WkFloatingView icon(@DrawableRes int resId) {
        mIconRes = resId;
        return this;
    }

    @Override
    public WkFloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        // An existing view gets the params at once; otherwise they are kept for the view built
        // later.
        if (null != mEnFloatingView) mEnFloatingView.setLayoutParams(params);
        return this;
    }

    @Override
    public WkFloatingView listener(MagnetViewListener magnetViewListener) {
        // With no view yet, the listener is not stored, and ensureFloatingView installs its own
        // listener anyway.
        if (null != mEnFloatingView) mEnFloatingView.setMagnetViewListener(magnetViewListener);
        return this;
    }

    @Override
    public WkFloatingView add() {
        return null;
    }

    public WkFloatingView add(Activity activity) {
        ensureFloatingView(activity);
        return this;
    }

    public void startShakeListener(Activity activity) {
    }

    /**
     * 将悬浮球添加到指定 Activity 界面
     *
     * @param activity
     * @return
     */
    @Override
    public WkFloatingView attach(Activity activity) {
        // A null activity, or a content root that is not a FrameLayout, yields a null container,
        // which attach(FrameLayout) just records.
        attach(getActivityRoot(activity));
        if (mWkDebugView != null) {
            mWkDebugView.setContext(activity);
        }
        return this;
    }

    @Override
    public WkFloatingView attach(FrameLayout container) {
        if (null != container && null != mEnFloatingView) {
            // Re-adding a view to its current parent would throw, so the same frame is a no-op;
            // any other parent must release it first because a view can have one parent.
            if (mEnFloatingView.getParent() == container) return this;
            if (mEnFloatingView.getParent() != null)
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            mContainer = new WeakReference<>(container);
            container.addView(mEnFloatingView);
            return this;
        }
        // With no view or no frame, only the container is remembered, so a later add() inserts the
        // ball into it.
        mContainer = new WeakReference<>(container);
        return this;
    }

    @Override
    public WkFloatingView detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    @Override
    public WkFloatingView detach(FrameLayout container) {
        // The view is removed only while it is attached to a window, and the tracked frame is
        // cleared only when it is this one.
        if (null != mEnFloatingView && null != container && ViewCompat.isAttachedToWindow(mEnFloatingView))
            container.removeView(mEnFloatingView);
        if (getContainer() == container) mContainer = null;
        return this;
    }

    @Override
    public WkFloatingView remove() {
        // The removal is posted to the main looper, so it runs after remove() returns and can be
        // requested from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (null == mEnFloatingView) return;
                if (ViewCompat.isAttachedToWindow(mEnFloatingView) && null != getContainer())
                    getContainer().removeView(mEnFloatingView);
                mEnFloatingView = null;
            }
        });
        return this;
    }

    public static WkFloatingView get() {
        if (null == mInstance) {
            synchronized (WkFloatingView.class) {
                if (null == mInstance) {
                    mInstance = new WkFloatingView();
                    // The first creation also initialises app config with the application context
                    // from the host provider.
                    AppConfigManager.getInstance().init(ProtocolManager.getInstance().getHostProvider().getContext().getApplicationContext());
                }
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
            // A root that is not a FrameLayout throws ClassCastException here, which is caught and
            // turned into null.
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

    private void ensureFloatingView(final Activity activity) {
        // Locking on the instance ensures that concurrent add calls build only one view.
        synchronized (WkFloatingView.this) {
            if (null == mEnFloatingView) {
                mWkDebugView = new WkDebugFloatView(activity, mLayoutId);
                mEnFloatingView = mWkDebugView;
                mWkDebugView.setLayoutParams(mLayoutParams);
                mWkDebugView.setMagnetViewListener(new MagnetViewListener() {
                    @Override
                    public void onClick(FloatingMagnetView magnetView) {
                        mWkDebugView.toggleMenu();
                    }

                    @Override
                    public void onRemove(FloatingMagnetView magnetView) {

                    }

                    @Override
                    public void onLongClick(FloatingMagnetView magnetView) {
                        //使用longclick进行关闭
                        PrefsStore.getInstance().saveBoolean("key_debug_tool_switch", false);
                        // Persisting false under that key and notifying the shelf manager with the
                        // activity from the first add turns the tool off; the ball itself is not
                        // removed here.
                        ServiceRegistry.getInstance().getShelfManager().onDebugToolDisabled(activity);

                    }

                });
                // This is a no-op unless attach already set a live container.
                addViewToWindow(mWkDebugView);
                return;
            }
        }
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.BOTTOM;
        // Margins are raw pixels: 13 on the left and 500 on the bottom, while top and right keep
        // their defaults.
        params.setMargins(13, params.topMargin, params.rightMargin, 500);
        return params;
    }

    private void addViewToWindow(View view) {
        if (null == getContainer()) return;
        getContainer().addView(view);
    }
}
