package com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.constant.RefreshState;

import app.refresh.RefreshComponent;
import app.refresh.RefreshFooter;
import app.refresh.RefreshKernel;
import app.refresh.RefreshLayoutHost;

import app.state2.ScreenMode;

/**
 * Base of headers and footers. Built around another view, it shows that view and hands every
 * callback to it when it is a RefreshComponent itself; built as a view of its own, it does nothing
 * until a subclass overrides the callbacks.
 */
public abstract class SimpleComponent extends RelativeLayout implements RefreshComponent {

    public View mWrappedView;
    public RefreshComponent mWrappedInternal;
    public ScreenMode mSpinnerStyle;

    public SimpleComponent(@NonNull View wrappedView) {
        this(wrappedView, wrappedView instanceof RefreshComponent ? (RefreshComponent) wrappedView : null);
    }

    public SimpleComponent(@NonNull View wrappedView, RefreshComponent wrappedInternal) {
        super(wrappedView.getContext(), null, 0);
        this.mWrappedView = wrappedView;
        this.mWrappedInternal = wrappedInternal;
    }

    public SimpleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean hasInternal() {
        return mWrappedInternal != null && mWrappedInternal != this;
    }

    @NonNull
    @Override
    public View getView() {
        return mWrappedView == null ? this : mWrappedView;
    }

    @NonNull
    @Override
    public ScreenMode getSpinnerStyle() {
        if (mSpinnerStyle != null) {
            return mSpinnerStyle;
        }
        if (hasInternal()) {
            return mWrappedInternal.getSpinnerStyle();
        }
        return ScreenMode.PORTRAIT;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (hasInternal()) {
            mWrappedInternal.setPrimaryColors(colors);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        if (hasInternal()) {
            mWrappedInternal.onInitialized(kernel, height, maxDragHeight);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (hasInternal()) {
            mWrappedInternal.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayoutHost layout, int height, int maxDragHeight) {
        if (hasInternal()) {
            mWrappedInternal.onReleased(layout, height, maxDragHeight);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayoutHost layout, int height, int maxDragHeight) {
        if (hasInternal()) {
            mWrappedInternal.onStartAnimator(layout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayoutHost layout, boolean success) {
        if (hasInternal()) {
            return mWrappedInternal.onFinish(layout, success);
        }
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (hasInternal()) {
            mWrappedInternal.onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return hasInternal() && mWrappedInternal.isSupportHorizontalDrag();
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return hasInternal() && mWrappedInternal.autoOpen(duration, dragRate, animationOnly);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayoutHost layout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        if (hasInternal()) {
            mWrappedInternal.onStateChanged(layout, oldState, newState);
        }
    }

    /**
     * For footers: hands the flag to the wrapped footer; true when it shows the no-more-data look.
     */
    public boolean setNoMoreData(boolean noMoreData) {
        return hasInternal() && mWrappedInternal instanceof RefreshFooter
                && ((RefreshFooter) mWrappedInternal).setNoMoreData(noMoreData);
    }
}
