/*
 * Supplies a pull-to-refresh LoadingLayout whose animated child is expected to be a
 * WKDrawableLoadingView, plus a WKTextView for status text. The base hooks map onto that view:
 * onPullImpl clamps the pull scale and resizes it, refreshingImpl starts it, and resetImpl stops
 * it only for PULL_FROM_START. The public setters forward dark mode, colour, request flag, smooth
 * callback and vertical placement to the same view, and the text methods act on statusText. Each
 * method that casts mLoadingView first checks that it is a WKDrawableLoadingView and returns
 * quietly otherwise; as elsewhere, a non-null result from the static $ic hook replaces a method's
 * body.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class WKDrawableLoadingLayout extends LoadingLayout {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    /**
     * Found in initChildView and returned by getLoadStatusView; setRefreshStatus, setTipTextColor
     * and showStatusTv each skip their work while it is null.
     */
    public WKTextView statusText;

    public WKDrawableLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        // Goes through this class's hideAllViews override, which defers to the base version.
        hideAllViews();
    }

    /**
     * Clamps the pull ratio into 0 to 1: for example -0.2 gives 0, 0.4 gives 0.4 and 1.3 gives 1.
     * NaN fails both comparisons and comes back unchanged.
     */
    public static float getProgress(float scaleOfLayout) {
        InterceptResult invokeF;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeF = interceptable.invokeF(65537, null, scaleOfLayout)) == null) {
            if (scaleOfLayout <= 0.0f) {
                return 0.0f;
            }
            if (scaleOfLayout >= 1.0f) {
                return 1.0f;
            }
            return scaleOfLayout;
        }
        return invokeF.floatValue;
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public int getDefaultDrawableResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // 0 is not a valid resource id, so no default drawable is named for this layout.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? 0 : invokeV.intValue;
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public View getLoadStatusView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.statusText : (View) invokeV.objValue;
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public int getLoadingLayout() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // initChildView expects the ids pull_to_refresh_animate and pull_to_refresh_tv inside this
        // layout.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? R.layout.wk_refresh_loading_layout : invokeV.intValue;
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void hideAllViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            super.hideAllViews();
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void initChildView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // If pull_to_refresh_animate is absent, mLoadingView is null and the setVisibility
            // call below throws NullPointerException.
            this.mLoadingView = this.mInnerLayout.findViewById(R.id.pull_to_refresh_animate);
            // The loading view is forced visible whatever the layout file or hideAllViews set.
            this.mLoadingView.setVisibility(View.VISIBLE);
            // The cast throws ClassCastException if the view with this id is not a WKTextView; a
            // missing id leaves statusText null, which the text methods tolerate.
            this.statusText = (WKTextView) this.mInnerLayout.findViewById(R.id.pull_to_refresh_tv);
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void onLoadingDrawableSet(Drawable imageDrawable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, imageDrawable) == null) {
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void onPullImpl(float scaleOfLayout) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(1048582, this, scaleOfLayout) == null) {
            View view = this.mLoadingView;
            // The pull ratio is clamped before it reaches the view, so a scale of 1.5 arrives at
            // setScale as 1.0 and a negative one as 0.
            if (view == null || !(view instanceof WKDrawableLoadingView)) {
                return;
            }
            ((WKDrawableLoadingView) view).setScale(getProgress(scaleOfLayout));
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void pullToRefreshImpl() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void refreshingImpl() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            // The animation starts only on entering the refreshing state; pulling only resizes the
            // view.
            View view = this.mLoadingView;
            if (view == null || !(view instanceof WKDrawableLoadingView)) {
                return;
            }
            ((WKDrawableLoadingView) view).start();
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void releaseToRefreshImpl() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void resetImpl() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            LogUtils.log("------------------stopLoading---------nested:-----mMode：" + this.mMode);
            View view = this.mLoadingView;
            // Only the PULL_FROM_START header stops its animation; for any other mode the view is
            // left as it is.
            if (view == null || this.mMode != PullToRefreshBase.Mode.PULL_FROM_START || !(view instanceof WKDrawableLoadingView)) {
                return;
            }
            ((WKDrawableLoadingView) view).stopLoading();
        }
    }

    public void setIsDark(boolean isDark) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048587, this, isDark) == null) {
            // Dark mode is forwarded unchanged, and nothing happens until initChildView has set a
            // WKDrawableLoadingView.
            View view = this.mLoadingView;
            if (view == null || !(view instanceof WKDrawableLoadingView)) {
                return;
            }
            ((WKDrawableLoadingView) view).setIsDark(isDark);
        }
    }

    public void setLayoutPosition(boolean atBottom) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048588, this, atBottom) == null) {
            // No null or type check here: mLoadingView must exist and its layout params must be
            // RelativeLayout.LayoutParams, or this throws.
            RelativeLayout.LayoutParams layoutPram = (RelativeLayout.LayoutParams) this.mLoadingView.getLayoutParams();
            if (!atBottom) {
                layoutPram.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                // Centring is removed next so it does not compete with the bottom alignment.
                layoutPram.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutPram.removeRule(RelativeLayout.CENTER_VERTICAL);
            }
            // Setting the params again makes the view pick up the changed rules on the next layout
            // pass.
            this.mLoadingView.setLayoutParams(layoutPram);
        }
    }

    public void setRefreshStatus(String content) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048589, this, content) == null) {
            TextView textView = this.statusText;
            // Ignored until statusText has been found in initChildView.
            if (textView != null) {
                textView.setText(content);
            }
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void setRefreshingColor(int content) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048590, this, content) == null) {
            View view = this.mLoadingView;
            if (view == null || !(view instanceof WKDrawableLoadingView)) {
                return;
            }
            // Codes map 1 to white, 2 to red and 3 to blue; any other value, 0 included, falls
            // back to white. These 1 to 3 codes are not the 4, 6 and 8 constants that
            // WKDrawableFooterLoadView keeps.
            switch (content) {
                case 1:
                    ((WKDrawableLoadingView) view).setWhiteLoadingBg();
                    return;
                case 2:
                    ((WKDrawableLoadingView) view).setRedLoadingBg();
                    return;
                case 3:
                    ((WKDrawableLoadingView) view).setBlueLoadingBg();
                    return;
                default:
                    ((WKDrawableLoadingView) view).setWhiteLoadingBg();
                    return;
            }
        }
    }

    public void setRequestParams(boolean isRequest) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048591, this, isRequest) == null) {
            // The flag is passed through unchanged; nothing is stored on this layout.
            View view = this.mLoadingView;
            if (view == null || !(view instanceof WKDrawableLoadingView)) {
                return;
            }
            ((WKDrawableLoadingView) view).setRequestParams(isRequest);
        }
    }

    public void setSmoothCallBack(WKDrawableLoadingView.SmoothCallBack smoothCallBack) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048592, this, smoothCallBack) == null) {
            // The callback is handed to the loading view as is; this layout keeps no reference of
            // its own.
            View view = this.mLoadingView;
            if (view == null || !(view instanceof WKDrawableLoadingView)) {
                return;
            }
            ((WKDrawableLoadingView) view).setSmoothCallBack(smoothCallBack);
        }
    }

    public void setTipTextColor(int color) {
        Interceptable interceptable = $ic;
        // color is a packed ARGB colour value as TextView.setTextColor takes it, not a resource
        // id.
        if (interceptable == null || interceptable.invokeI(1048593, this, color) == null) {
            TextView textView = this.statusText;
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    public void showStatusTv() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048594, this) == null) {
            // Only raises visibility; the text itself is set separately through setRefreshStatus.
            View view = this.statusText;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
