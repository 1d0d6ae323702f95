package com.baidu.chengpian.uniformcomponent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class ActivityUtils {

    /**
     * A filled rectangle of the given colour with corners of the given radius in pixels.
     */
    public static android.graphics.drawable.GradientDrawable createRoundRectDrawable(int color, float radius) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * A rectangle outlined in the stroke colour, filled with the fill colour, with corners of the
     * given radius in pixels; the outline is 1dp wide.
     */
    public static android.graphics.drawable.GradientDrawable createStrokeDrawable(Context context, int strokeColor, int fillColor, float radius) {
        android.graphics.drawable.GradientDrawable drawable = createRoundRectDrawable(fillColor, radius);
        drawable.setStroke(Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)), strokeColor);
        return drawable;
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // Throws on null, unlike isActivityResumed.
        return activity.isDestroyed();
    }

    /**
     * Not null, not finishing and not destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityResumed(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (activity.isFinishing()) { // 是否正在销毁
            return false;
        }

        if (isActivityDestroyed(activity)) { // 是否已销毁
            return false;
        }

        // Lifecycle state comes first. Window focus is only a fallback and can be false while the
        // activity is resumed, for example when a dialog holds focus.
        if (activity instanceof LifecycleOwner) {
            return ((LifecycleOwner)activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        } else {
            return isWindowFocused(activity);
        }

    }

    public static boolean isWindowFocused(Activity activity) {
        try {
            Window window = activity.getWindow();
            if (window == null) {
                return false;
            }
            View decorView = window.getDecorView();
            if (decorView == null) {
                return false;
            }

            return decorView.hasWindowFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Adds FLAG_ACTIVITY_NEW_TASK when the intent is started from a context that is no activity. */
    public static void prepareIntent(Intent intent, Context context) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /** True for a null context, or an Activity that is finishing or destroyed. */
    public static boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }
        return context instanceof Activity && !isActivityAlive((Activity) context);
    }

    public static void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Draws the view in grey (gray true) or in its own colours (gray false). */
    public static void updateViewState(View view, boolean gray) {
        if (view == null) {
            return;
        }
        android.graphics.Paint paint = null;
        if (gray) {
            android.graphics.ColorMatrix matrix = new android.graphics.ColorMatrix();
            matrix.setSaturation(0f);
            paint = new android.graphics.Paint();
            paint.setColorFilter(new android.graphics.ColorMatrixColorFilter(matrix));
        }
        view.setLayerType(gray ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE, paint);
    }
}
