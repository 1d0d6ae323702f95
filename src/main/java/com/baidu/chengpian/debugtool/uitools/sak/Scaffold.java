package com.baidu.chengpian.debugtool.uitools.sak;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.chengpian.debugtool.uitools.sak.layer.LayerRoot;

/**
 * Adds a {@link LayerRoot} on top of each activity's decor view when the activity is resumed and
 * reports it to the listener.
 */
public class Scaffold implements Application.ActivityLifecycleCallbacks {

    public interface OnLayerRootListener {
        /** A new root was put over an activity. */
        void onAddLayerRoot(LayerRoot root);

        /** The root is shown again; its layers should follow the config. */
        void enableIfNeeded(LayerRoot root);
    }

    public OnLayerRootListener mListener;

    public Scaffold(OnLayerRootListener listener) {
        mListener = listener;
    }

    public void setOnLayerRootListener(OnLayerRootListener listener) {
        mListener = listener;
    }

    public static LayerRoot findLayerRoot(ViewGroup decor) {
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View child = decor.getChildAt(i);
            if (child instanceof LayerRoot) {
                return (LayerRoot) child;
            }
        }
        return null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        View decor = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        if (!(decor instanceof ViewGroup)) {
            return;
        }
        ViewGroup decorGroup = (ViewGroup) decor;
        LayerRoot root = findLayerRoot(decorGroup);
        if (root == null) {
            root = new LayerRoot(activity);
            decorGroup.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mListener != null) {
                mListener.onAddLayerRoot(root);
            }
        } else {
            // Keeps the root above views that were added to the decor after it.
            root.bringToFront();
        }
        if (mListener != null) {
            mListener.enableIfNeeded(root);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
