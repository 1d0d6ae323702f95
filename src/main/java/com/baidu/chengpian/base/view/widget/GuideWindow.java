package com.baidu.chengpian.base.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window built with {@link Builder}: shown at a place on the screen or under an anchor,
 * optionally dimming the page behind it, optionally dismissing itself after a delay.
 */
public class GuideWindow extends PopupWindow {

    private static final float DIM_ALPHA = 0.5f;

    private final Context context;
    private boolean transparentBackground;
    private boolean dimmed;
    private PopupWindow.OnDismissListener userDismissListener;
    private final Runnable autoDismiss = this::dismiss;

    GuideWindow(Context context, View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        if (contentView != null && contentView.getLayoutParams() != null) {
            setWidth(contentView.getLayoutParams().width);
            setHeight(contentView.getLayoutParams().height);
        }
        super.setOnDismissListener(() -> {
            View view = getContentView();
            if (view != null) {
                view.removeCallbacks(autoDismiss);
            }
            setPageAlpha(1f);
            if (userDismissListener != null) {
                userDismissListener.onDismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.userDismissListener = listener;
    }

    public boolean isWindowShow() {
        return isShowing();
    }

    /**
     * Shows the window and, when dimBackground is set and the background is not transparent,
     * darkens the page behind it until it is dismissed.
     */
    public GuideWindow showAtLocation(View parent, int gravity, int x, int y, boolean dimBackground) {
        if (parent == null || parent.getWindowToken() == null && !parent.isAttachedToWindow()) {
            return this;
        }
        try {
            super.showAtLocation(parent, gravity, x, y);
        } catch (RuntimeException e) {
            return this;
        }
        if (dimBackground && !transparentBackground) {
            setPageAlpha(DIM_ALPHA);
        }
        return this;
    }

    public GuideWindow showAtLocationWithAutoDismiss(View parent, int gravity, int x, int y, long delayMillis) {
        showAtLocation(parent, gravity, x, y, false);
        View view = getContentView();
        if (isShowing() && view != null) {
            view.postDelayed(autoDismiss, delayMillis);
        }
        return this;
    }

    private void setPageAlpha(float alpha) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        if (alpha < 1f) {
            dimmed = true;
        } else if (!dimmed) {
            return;
        } else {
            dimmed = false;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private Drawable background;
        private boolean focusable;
        private boolean touchable = true;
        private boolean outsideTouchable;
        private boolean transparentBackground;
        private int animationStyle = -1;
        private PopupWindow.OnDismissListener dismissListener;
        private View.OnTouchListener touchInterceptor;
        private GuideWindow window;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setColorDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * True keeps the page behind the window undimmed even when a show call asks to dim it.
         */
        public Builder setTransparentBackground(boolean transparentBackground) {
            this.transparentBackground = transparentBackground;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setTouchInterceptor(View.OnTouchListener touchInterceptor) {
            this.touchInterceptor = touchInterceptor;
            return this;
        }

        /**
         * Builds the window without showing it.
         */
        public GuideWindow getGuidWindow() {
            if (window == null) {
                window = new GuideWindow(context, contentView);
                window.transparentBackground = transparentBackground;
                window.setBackgroundDrawable(background);
                window.setFocusable(focusable);
                window.setTouchable(touchable);
                window.setOutsideTouchable(outsideTouchable);
                if (animationStyle != -1) {
                    window.setAnimationStyle(animationStyle);
                }
                window.setOnDismissListener(dismissListener);
                if (touchInterceptor != null) {
                    window.setTouchInterceptor(touchInterceptor);
                }
            }
            return window;
        }

        public GuideWindow showAtLocation(View parent, int gravity, int x, int y) {
            return getGuidWindow().showAtLocation(parent, gravity, x, y, false);
        }

        public GuideWindow showAtLocation(View parent, int gravity, int x, int y, boolean dimBackground) {
            return getGuidWindow().showAtLocation(parent, gravity, x, y, dimBackground);
        }

        public GuideWindow showAtLocationWithAutoDismiss(View parent, int gravity, int x, int y, long delayMillis) {
            return getGuidWindow().showAtLocationWithAutoDismiss(parent, gravity, x, y, delayMillis);
        }

        public GuideWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
            GuideWindow guideWindow = getGuidWindow();
            if (anchor != null && anchor.isAttachedToWindow()) {
                guideWindow.showAsDropDown(anchor, xOff, yOff, gravity);
            }
            return guideWindow;
        }
    }
}
