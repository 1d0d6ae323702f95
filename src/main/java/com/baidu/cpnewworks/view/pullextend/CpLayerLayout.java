/*
 * Abstract frame for a pull-out layer: construction inflates the subclass's content through
 * createLoadingView, adds it full size and hands it to bindView. State moves through setState,
 * which records the previous state and dispatches RESET to onReset and EXPEND to
 * onArrivedListHeight, ignoring other states. Because init runs inside this constructor, subclass
 * overrides of createLoadingView and bindView run before the subclass's own field initializers.
 */
package com.baidu.cpnewworks.view.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.chengpian.uniformcomponent.utils.LogUtil;

public abstract class CpLayerLayout extends FrameLayout {
    public ICpLayerLayout.State state = ICpLayerLayout.State.NONE;

    /**
     * Starts equal to state, so both read NONE until the first setState.
     */
    public ICpLayerLayout.State preState = state;


    public CpLayerLayout(Context context) {
        this(context, null);
    }

    public CpLayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpLayerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void bindView(View view) {
    }

    /**
     * 各种不同状态之间的切换操作
     */
    public void setState(ICpLayerLayout.State state) {
        // preState is updated before the dispatch so handlers calling getPreState see the state
        // being left; with no equality check, setting the same state again reruns its handler.
        ICpLayerLayout.State oldState = this.state;
        this.preState = oldState;
        this.state = state;
        onStateChanged(state, oldState);
    }

    public abstract void onUpPull(int dis);

    public void restListSize(int listSize) {
    }

    public ICpLayerLayout.State getPreState() {
        return preState;
    }

    public ICpLayerLayout.State getState() {
        return state;
    }

    public interface StateLayout {

    }

    public StateLayout mStateLayout;

    public void setStateLayout(StateLayout mStateLayout) {
    }

    public interface ResetListener {

        void onResetClicked();
    }

    public ResetListener mResetLayout;

    /**
     * Subclasses forward clickReset to this listener, which may be null.
     */
    public void setmResetLayout(ResetListener resetLayout) {
        this.mResetLayout = resetLayout;
    }

    public abstract void clickReset();


    public abstract View createLoadingView(Context context, AttributeSet attrs);

    /**
     * 滑动显示二楼区域view high
     */
    public abstract int getContentHeight();

    public abstract View getFgChildScrollView();

    /**
     * 获取二楼fragment view
     */
    public abstract View getFgViewRoot();

    public abstract int getListSize();


    public abstract View getUpView();

    public void init(Context context, AttributeSet attrs) {
        View contentView = createLoadingView(context, attrs);
        // A null content view leaves the layout empty and skips bindView.
        if (contentView == null) {
            return;
        }
        // MATCH_PARENT on both axes supplies the layout params that inflating without a parent
        // leaves out.
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bindView(contentView);
    }

    /**
     * 状态切换到 EXPEND 时调用
     */
    public void onArrivedListHeight() {
    }

    public void onPull(int offset) {
    }

    /**
     * 状态切换到 RESET 时调用
     */
    public void onReset() {
    }

    public abstract void showUpView();

    public abstract void scaleViewRoot(float h);

    public void onStateChanged(ICpLayerLayout.State curState, ICpLayerLayout.State preState) {
        LogUtil.print("二楼状态：" + curState);
        // A null state throws NullPointerException here, after state and preState have already
        // changed.
        switch (curState) {
            case RESET:
                onReset();
                break;
            case EXPEND:
                onArrivedListHeight();
                break;
            default:
                break;
        }
    }
}
