/*
 * Wraps a NestedScrollLayout in the pull-to-refresh base so that a refresh can only start from a
 * vertical pull at the top edge. createRefreshableView builds the inner view by inflating the
 * layout named by inflateLayout and picking out its scrollableLayout view. isReadyForPullStart
 * then asks that view whether its head is at the top, while a pull from the end is never allowed.
 * Each scroll change of this view is passed on, after the base handling, to at most one registered
 * listener. Apart from the constructors, any method can be cut short by a hook: a non-null result
 * from the static $ic hook, or a true answer from MagiRain.interceptMethod, makes the method
 * return that result instead of running its own body.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.find.ui.NestedScrollLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class PullToRefreshNestedView extends PullToRefreshBase {
    /**
     * Shared by all instances; while it is null, methods go straight to the MagiRain check.
     */
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    /**
     * Single listener slot: setting a new listener replaces the old one, and null turns the
     * callbacks off.
     */
    public OnScrollChangedListener scrollListener;

    public interface OnScrollChangedListener {
        /**
         * Receives the vertical scroll offset t from onScrollChanged, widened from int to float.
         */
        void changed(float scrollY);
    }

    public PullToRefreshNestedView(Context context) {
        super(context);
    }

    public PullToRefreshNestedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createRefreshableView(Context context, AttributeSet attrs) {
        if (MagiRain.interceptMethod(this, new Object[]{context, attrs}, "com/baidu/chengpian/h5module/hades/view/widget/PullToRefreshNestedView", "createRefreshableView", "Landroid/view/View;", "Landroid/content/Context;Landroid/util/AttributeSet;")) {
            return (View) MagiRain.doReturnElseIfBody();
        }
        // isReadyForPullStart casts mRefreshableView to NestedScrollLayout, which holds only when
        // that field is the view returned here.
        return createNestedScrollLayout(context, attrs);
    }

    public NestedScrollLayout createNestedScrollLayout(Context context, AttributeSet attrs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, context, attrs);
            if (result != null) {
                return (NestedScrollLayout) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{context, attrs}, "com/baidu/chengpian/h5module/hades/view/widget/PullToRefreshNestedView", "createRefreshableView", "Lcom/baidu/chengpian/h5module/find/ui/NestedScrollLayout;", "Landroid/content/Context;Landroid/util/AttributeSet;")) {
            return (NestedScrollLayout) MagiRain.doReturnElseIfBody();
        }
        // Inflates with no parent root, then looks up the scrollableLayout id inside the inflated
        // tree; if the layout has no view with that id, findViewById yields null and so does this
        // method.
        return (NestedScrollLayout) View.inflate(context, inflateLayout(), null).findViewById(R.id.scrollableLayout);
    }

    /**
     * Public and not final, so a subclass can swap the layout, provided the new layout still holds
     * a NestedScrollLayout with id scrollableLayout.
     */
    public int inflateLayout() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/hades/view/widget/PullToRefreshNestedView", "inflateLayout", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        return R.layout.find_doc_nested_scroll_layout;
    }

    @Override
    public PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (PullToRefreshBase.Orientation) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/hades/view/widget/PullToRefreshNestedView", "getPullToRefreshScrollDirection", "Lcom/baidu/chengpian/uniformcomponent/ui/widget/pulltorefresh/PullToRefreshBase$Orientation;", "")) {
            return (PullToRefreshBase.Orientation) MagiRain.doReturnElseIfBody();
        }
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    @Override
    public boolean isFlingerReset() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/hades/view/widget/PullToRefreshNestedView", "isFlingerReset", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        return true;
    }

    @Override
    public boolean isReadyForPullEnd() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/hades/view/widget/PullToRefreshNestedView", "isReadyForPullEnd", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // A pull from the bottom edge never starts, so only the top-edge refresh is enabled.
        return false;
    }

    @Override
    public boolean isReadyForPullStart() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/hades/view/widget/PullToRefreshNestedView", "isReadyForPullStart", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // A pull-to-refresh may begin only while the nested layout reports its head at the top.
        return ((NestedScrollLayout) mRefreshableView).isHeadTop();
    }

    @Override // android.view.View
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIIII(1048583, this, l, t, oldl, oldt) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(oldl), Integer.valueOf(oldt)}, "com/baidu/chengpian/h5module/hades/view/widget/PullToRefreshNestedView", "onScrollChanged", "V", "IIII")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The base handling runs first, so the listener sees the state after the base class
            // has reacted.
            super.onScrollChanged(l, t, oldl, oldt);
            OnScrollChangedListener listener = this.scrollListener;
            if (listener != null) {
                // Only t, this view's own vertical scroll origin, is reported: a change from t=0
                // to t=240 calls changed(240.0f), and a purely horizontal move still triggers a
                // call with the unchanged t.
                listener.changed(t);
            }
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, listener) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{listener}, "com/baidu/chengpian/h5module/hades/view/widget/PullToRefreshNestedView", "setOnScrollChangedListener", "V", "Lcom/baidu/chengpian/h5module/hades/view/widget/PullToRefreshNestedView$OnScrollChangedListener;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // With no hook result this plain assignment runs; passing null clears the listener.
            this.scrollListener = listener;
        }
    }
}
