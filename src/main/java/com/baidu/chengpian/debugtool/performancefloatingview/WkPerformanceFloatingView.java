/*
 * Keeps one draggable performance-debug overlay and moves it between activities. add(activity)
 * builds the view once and stores the switch preference as true, while detach removes it and
 * stores false. attach(activity) puts that same view into the activity's content FrameLayout and
 * passes the activity to the debug view. add and attach work in either order: whichever runs
 * second places the view, because the container is recorded even before the view exists. The
 * container is held through a WeakReference, and remove() clears the view on the main thread.
 */
package com.baidu.chengpian.debugtool.performancefloatingview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.floatingview.FloatingMagnetView;
import com.baidu.chengpian.debugtool.floatingview.MagnetViewListener;

import java.lang.ref.WeakReference;

import app.util5.PrefsStore;

public class WkPerformanceFloatingView implements IWkPerformanceFloatingView{
    public FloatingMagnetView mEnFloatingView;
    public WkDebugPerformanceFloatView mWkDebugView;
    public WeakReference<FrameLayout> mContainer;
    @LayoutRes
    public int mLayoutId;
    public ViewGroup.LayoutParams mLayoutParams;

    /**
     * volatile makes the double-checked locking in get() safe: other threads see a fully
     * constructed instance.
     */
    public static volatile WkPerformanceFloatingView mInstance;

    private WkPerformanceFloatingView() {
        mLayoutId = R.layout.layout_debug_floating_performance;
        mLayoutParams = getParams();
    }

    public static WkPerformanceFloatingView get() {
        if (mInstance == null) {
            synchronized (WkPerformanceFloatingView.class) {
                if (mInstance == null) {
                    mInstance = new WkPerformanceFloatingView();
                }
            }
        }
        return mInstance;
    }

    @Override
    public WkPerformanceFloatingView add() {
        return null;
    }

    public WkPerformanceFloatingView add(Activity activity) {
        ensureFloatingView(activity);
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public WkPerformanceFloatingView layoutParams(ViewGroup.LayoutParams params) {
        // Stored so a view built later in ensureFloatingView uses these params; a view that
        // already exists gets them at once.
        this.mLayoutParams = params;
        if (mEnFloatingView != null) {
            this.mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public WkPerformanceFloatingView icon(int resId) {
        return this;
    }

    @Override
    public WkPerformanceFloatingView customView(@LayoutRes int layoutId) {
        // Only affects a view built afterwards, because ensureFloatingView returns early once
        // mEnFloatingView is set.
        this.mLayoutId = layoutId;
        return this;
    }

    @Override
    public WkPerformanceFloatingView customView(FloatingMagnetView view) {
        // With a view supplied here, ensureFloatingView builds nothing, so mWkDebugView is not
        // created for it.
        this.mEnFloatingView = view;
        return this;
    }


    @Override
    public WkPerformanceFloatingView listener(MagnetViewListener magnetViewListener) {
        // Applied only to a view that already exists; when ensureFloatingView builds the view
        // later, it installs its own empty listener.
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    @Override
    public WkPerformanceFloatingView attach(Activity activity) {
        // getActivityRoot returns null for a null activity, so the else branch below records a
        // reference to null.
        attach(getActivityRoot(activity));
        if(mWkDebugView != null){
            mWkDebugView.setContext(activity);
        }
        return this;

    }

    @Override
    public WkPerformanceFloatingView detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    @Override
    public WkPerformanceFloatingView attach(FrameLayout container) {
        if (container != null && mEnFloatingView != null) {
            if (mEnFloatingView.getParent() == container)
                return this;

            // A View can have only one parent, and addView throws if it is still attached
            // elsewhere, so it is first removed from the previous activity's root.
            if (mEnFloatingView.getParent() != null) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }

            mContainer = new WeakReference<>(container);
            container.addView(mEnFloatingView);
        }
        else {
            // Records the container even while the view is not built yet, so ensureFloatingView
            // can add the view into it later.
            mContainer = new WeakReference<>(container);
        }
        return this;
    }

    @Override
    public WkPerformanceFloatingView detach(FrameLayout container) {
        if(mEnFloatingView !=null &&container !=null && ViewCompat.isAttachedToWindow(mEnFloatingView)){
            container.removeView(mEnFloatingView);
        }
        // The reference is cleared only when the current container is detached, so detaching an
        // old activity after a new one attached keeps the new container.
        if(getContainer() == container){
            mContainer = null;
        }
        // The switch is stored as false on every detach, even when nothing was removed.
        PrefsStore.getInstance().commitBoolean("key_debug_performace_floating_switch", false);
        return this;
    }


    @Override
    public WkPerformanceFloatingView remove() {
        // View hierarchy changes must run on the UI thread; until the posted runnable runs,
        // getView still returns the old view.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mEnFloatingView == null) {
                    return;
                }
                if (ViewCompat.isAttachedToWindow(mEnFloatingView)) {
                    if (getContainer() != null)
                        getContainer().removeView(mEnFloatingView);
                }
                mEnFloatingView = null;
            }
        });
        return this;
    }


    private void ensureFloatingView(Activity activity) {
        // Serialises concurrent add calls so only one view is built.
        synchronized (this) {
            if (mEnFloatingView != null) {
                return;
            }
            mWkDebugView = new WkDebugPerformanceFloatView(activity,mLayoutId);
            mEnFloatingView = mWkDebugView;
            mEnFloatingView.setLayoutParams(mLayoutParams);
            mEnFloatingView.setMagnetViewListener(new MagnetViewListener() {
                @Override
                public void onRemove(FloatingMagnetView magnetView) {
                }

                @Override
                public void onClick(FloatingMagnetView magnetView) {

                }

                @Override
                public void onLongClick(FloatingMagnetView magnetView) {

                }

            });
            // Only added if a container was recorded earlier; otherwise the next attach adds it.
            addViewToWindow(mEnFloatingView);
            PrefsStore.getInstance().commitBoolean("key_debug_performace_floating_switch", true);
        }
    }

    private void addViewToWindow(View view) {
        if (getContainer() == null) {
            return;
        }

        getContainer().addView(view);
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) return null;
        try {
            // A cast failure or any other exception is caught and yields null, which attach treats
            // like a missing container.
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.TOP;
        // Places the view 13 px from the left and 500 px from the top, keeping the default right
        // and bottom margins.
        params.setMargins(13, 500, params.rightMargin, params.bottomMargin);
        return params;
    }

    private FrameLayout getContainer() {
        if (mContainer == null) return null;
        // Null once the referenced layout has been garbage-collected, which callers handle like no
        // container.
        return mContainer.get();
    }


}
