package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the inspection layers over one activity. It takes no touches, and redraws its layers when
 * the activity's views are laid out or scrolled.
 */
public class LayerRoot extends FrameLayout {

    public final List<Layer> mLayers = new ArrayList<>();
    public final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            invalidateLayers();
        }
    };
    public final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            invalidateLayers();
        }
    };

    public LayerRoot(Context context) {
        super(context);
        setClickable(false);
        setFocusable(false);
        addLayer(new ViewIdLayer(context));
        addLayer(new BorderLayer(context));
        addLayer(new WidthHeightLayer(context));
        addLayer(new GridLayer(context));
        addLayer(new PaddingLayer(context));
        addLayer(new MarginLayer(context));
        addLayer(new TextColorLayer(context));
        addLayer(new TextSizeLayer(context));
        addLayer(new BackgroundColorLayer(context));
        addLayer(new ViewClassLayer(context));
        addLayer(new ActivityNameLayer(context));
        addLayer(new FragmentNameLayer(context));
        addLayer(new BitmapSizeLayer(context));
        addLayer(new UpdateFlashLayer(context));
    }

    public void addLayer(Layer layer) {
        mLayers.add(layer);
        addView(layer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public List<Layer> getLayers() {
        return mLayers;
    }

    public void invalidateLayers() {
        for (Layer layer : mLayers) {
            if (layer.isEnable()) {
                layer.invalidate();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        return false;
    }
}
