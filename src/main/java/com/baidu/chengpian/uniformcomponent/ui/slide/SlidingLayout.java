package com.baidu.chengpian.uniformcomponent.ui.slide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds one panel (its first child) that can be dragged to the right to close the page. The
 * listener hears the slide offset (0 = in place, 1 = fully out) and when the panel settles open
 * (slid out) or closed (back in place). Sliding is off until setValidSlide(true).
 */
public class SlidingLayout extends FrameLayout {

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelOpened(View panel);

        void onPanelClosed(View panel);
    }

    private final ViewDragHelper dragHelper;
    private boolean validSlide;
    private int sliderFadeColor = 0xCCCCCCCC;
    private float slideOffset;
    private PanelSlideListener panelSlideListener;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        setWillNotDraw(false);
    }

    public void setValidSlide(boolean validSlide) {
        this.validSlide = validSlide;
    }

    public void setSliderFadeColor(int color) {
        this.sliderFadeColor = color;
        invalidate();
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        this.panelSlideListener = listener;
    }

    private View getPanel() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!validSlide) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!validSlide) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View panel = getPanel();
        if (panel != null && slideOffset > 0 && Color.alpha(sliderFadeColor) > 0) {
            int alpha = (int) (Color.alpha(sliderFadeColor) * (1 - slideOffset));
            canvas.save();
            canvas.clipRect(0, 0, panel.getLeft(), getHeight());
            canvas.drawColor((alpha << 24) | (sliderFadeColor & 0x00FFFFFF));
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return validSlide && child == getPanel();
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            View panel = getPanel();
            if (validSlide && panel != null) {
                dragHelper.captureChildView(panel, pointerId);
            }
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            slideOffset = getWidth() == 0 ? 0 : (float) left / getWidth();
            invalidate();
            if (panelSlideListener != null) {
                panelSlideListener.onPanelSlide(changedView, slideOffset);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            boolean open = xvel > 0 || (xvel == 0 && slideOffset > 0.5f);
            dragHelper.settleCapturedViewAt(open ? getWidth() : 0, releasedChild.getTop());
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            View panel = getPanel();
            if (state == ViewDragHelper.STATE_IDLE && panel != null && panelSlideListener != null) {
                if (slideOffset >= 1f) {
                    panelSlideListener.onPanelOpened(panel);
                } else if (slideOffset <= 0f) {
                    panelSlideListener.onPanelClosed(panel);
                }
            }
        }
    }
}
