package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet behaviour whose sheet hides once it is let go after being dragged down by more
 * than a set share of its peek height.
 */
public class WKBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private float hideThreshold = 0.5f;
    private float lastSlideOffset;
    private BottomSheetCallback callback;

    public WKBottomSheetBehavior() {
        super();
        init();
    }

    public WKBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setHideable(true);
        addBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == STATE_SETTLING && -lastSlideOffset > hideThreshold) {
                    setState(STATE_HIDDEN);
                }
                if (newState == STATE_HIDDEN) {
                    lastSlideOffset = 0f;
                }
                if (callback != null) {
                    callback.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                lastSlideOffset = slideOffset;
                if (callback != null) {
                    callback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
    }

    /**
     * The behaviour of a sheet inside a CoordinatorLayout, put in place when the layout gave it
     * none of this kind. A view outside a CoordinatorLayout gets one that stays detached.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> WKBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
            if (lp.getBehavior() instanceof WKBottomSheetBehavior) {
                return (WKBottomSheetBehavior<V>) lp.getBehavior();
            }
            WKBottomSheetBehavior<V> behavior = new WKBottomSheetBehavior<>();
            lp.setBehavior(behavior);
            return behavior;
        }
        return new WKBottomSheetBehavior<>();
    }

    /**
     * The single callback the sheet's owner listens with; it hears every state change and slide.
     */
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    /**
     * Share of the peek height (0 to 1) the sheet must be dragged down by to hide on release.
     */
    public void setHideThreshold(float hideThreshold) {
        this.hideThreshold = hideThreshold;
    }
}
