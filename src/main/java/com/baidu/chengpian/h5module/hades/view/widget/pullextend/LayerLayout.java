/*
 * Base FrameLayout for the pullable layers. Every constructor ends in init, which asks the
 * subclass for a loading view, adds it to fill the layout and passes it to bindView. It tracks the
 * current and previous state, and setState shifts the current state into the previous one before
 * dispatching. RESET calls onReset, EXPEND calls onArrivedListHeight, and any other state does
 * nothing. Subclasses supply sizes and the foreground root and scroll views, and they forward
 * reset clicks to the ResetListener.
 */
package com.baidu.chengpian.h5module.hades.view.widget.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class LayerLayout extends FrameLayout {

    public ILayerLayout.State currentState = ILayerLayout.State.NONE;//当前的状态
    public ILayerLayout.State preState = ILayerLayout.State.NONE;//之前的状态
    public ResetListener mResetLayout;
    public StateLayout mStateLayout;

    public LayerLayout(Context context) {
        this(context, null);
    }

    public LayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化加载状态布局
     */
    public void init(Context context, AttributeSet attrs) {

        // This runs inside the constructor, before any subclass field initializers, so subclass
        // overrides of these hooks cannot rely on initialized fields. A null view skips both
        // adding the view and calling bindView.
        View loadingView = createLoadingView(context, attrs);
        if (loadingView == null) return;
        addView(loadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bindView(loadingView);
    }

    public abstract View createLoadingView(Context context, AttributeSet attrs);

    public abstract void scaleViewRoot(float rate);

    public void bindView(View loadingView) {
    }

    public abstract int getContentHeight();

    public abstract int getListSize();

    public void onPull(int offset) {
    }

    public abstract void onUpPull(int offset);

    public void onReset() {
    }

    public void onArrivedListHeight() {
    }

    public abstract View getUpView();

    public abstract void clickReset();

    public abstract View getFgViewRoot();

    public abstract View getFgChildScrollView();

    public abstract void showUpView();

    public ILayerLayout.State getPreState() {
        return preState;
    }

    public ILayerLayout.State getState() {
        return currentState;
    }

    public void setState(ILayerLayout.State currentState) {
        // The old state must be saved before it is overwritten. Setting the same state twice
        // leaves both fields equal and runs that state's callback again.
        this.preState = this.currentState;
        this.currentState = currentState;
        onStateChanged(currentState, preState);
    }

    public void onStateChanged(ILayerLayout.State currentState, ILayerLayout.State preState) {
        switch (currentState) {
            case RESET:
                onReset();
                break;
            case EXPEND:
                onArrivedListHeight();
                break;
            case NONE:
                break;
            default:
                break;
        }
    }

    public void setmResetLayout(ResetListener mResetLayout) {
        this.mResetLayout = mResetLayout;
    }

    public void setStateLayout(StateLayout mStateLayout) {
    }


    public void restListSize(int width) {
    }

    /**
     * Set through setmResetLayout and invoked by subclasses from clickReset, as BotLayerView does
     * whenever one has been set.
     */
    public interface ResetListener {
        void onResetClicked();
    }

    public interface StateLayout {
    }
}
