/*
 * Abstract frame layout that serves as the base for a pull-to-extend layer. On construction it
 * asks the subclass for a loading view, fills the frame with it and passes it to bindView.
 * setState records the previous and new state, then calls onStateChanged, which routes EXPEND to
 * onArrivedListHeight and RESET to onReset. The remaining hooks are empty for subclasses to
 * override.
 */
package com.baidu.cp.user.widget.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public abstract class CpLayerLayout extends FrameLayout {
    public ICpLayerLayout.State preState = ICpLayerLayout.State.NONE;
    public ICpLayerLayout.State currentState = ICpLayerLayout.State.NONE;
    public ResetCallback mResetLayout;
    public StateLayout mStateLayout;
    public CpLayerLayout(Context context) {
        this(context, null);
    }

    public CpLayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpLayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs before any subclass field initializers or constructor body, so subclass
        // createLoadingView and bindView implementations cannot rely on their own fields yet.
        init(context, attrs);
    }

    /**
     * 绑定视图
     */
    public void bindView(View normalView) {
    }

    public ICpLayerLayout.State getPreState() {
        return preState;
    }

    public ICpLayerLayout.State getState() {
        return currentState;
    }

    public abstract int getListSize();

    public abstract int getContentHeight();

    public abstract void onUpPull(int pull);

    public abstract void showUpView();

    public abstract View createLoadingView(Context context, AttributeSet attributeSet);

    public abstract void clickReset();

    public void init(Context context, AttributeSet attributeSet) {
        View view = createLoadingView(context, attributeSet);
        // A null loading view leaves the frame empty and skips bindView.
        if (view == null) return;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bindView(view);
    }

    /**
     * 上拉
     */
    public void onPull(int pull) {
    }

    /**
     * 到达上拉顶部
     */
    public void onArrivedListHeight() {
    }

    public void onReset() {

    }

    public void onStateChanged(ICpLayerLayout.State newState, ICpLayerLayout.State oldState) {

        LogUtils2.log("二楼状态：" + newState);
        switch (newState) {
            case EXPEND:
                onArrivedListHeight();
                break;
            case RESET:
                onReset();
            default:

        }
    }

    public void restListSize(int restListSize) {

    }

    public void setState(ICpLayerLayout.State state) {
        // The old currentState must be saved before it is overwritten so onStateChanged gets the
        // true previous state; for example, NONE then EXPEND yields preState NONE and currentState
        // EXPEND.
        preState = currentState;
        currentState = state;
        onStateChanged(state, preState);
    }

    public void setStateLayout(StateLayout stateLayout) {

    }

    public void setmResetLayout(ResetCallback mResetLayout) {
        this.mResetLayout = mResetLayout;
    }

    public interface ResetCallback {
        void execute();
    }

    public interface StateLayout {

    }
}
