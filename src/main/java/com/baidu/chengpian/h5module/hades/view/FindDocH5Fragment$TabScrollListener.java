/*
 * Shows or hides the two shape views at the ends of the tab strip as it scrolls horizontally. On
 * each scroll change, it compares the scroll position with the strip's content width and sets the
 * visibility of the fragment's slidingLeftShape and slidingRightShape.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FindDocH5Fragment$TabScrollListener implements PagerSlidingTabStrip.ScrollViewListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Owns the two shape views this listener toggles.
     */
    public FindDocH5Fragment fragment;

    public FindDocH5Fragment$TabScrollListener(FindDocH5Fragment findDocH5Fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = findDocH5Fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = findDocH5Fragment;
    }

    @Override
    public void onScrollChanged(HorizontalScrollView horizontalScrollView, int x, int y, int oldX, int oldY) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048576, this, new Object[]{horizontalScrollView, x, y, oldX, oldY}) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{horizontalScrollView, x, y, oldX, oldY},
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$23", "onScrollChanged", "V",
                    "Landroid/widget/HorizontalScrollView;IIII")) {
                MagiRain.doElseIfBody();
                return;
            }
            View slidingRightShape;
            // Uses the view's current scroll value rather than the x argument.
            int scrollX = horizontalScrollView.getScrollX();
            // The right end is reached when visible width plus scroll equals the content width;
            // with no child, the target is 0. With width 300 and content 800, scrollX 500 hides
            // the right shape, scrollX 200 shows both, and scrollX 0 hides the left one.
            if (horizontalScrollView.getWidth() + scrollX == (horizontalScrollView.getChildAt(0) != null ? horizontalScrollView.getChildAt(0).getMeasuredWidth() : 0)) {
                slidingRightShape = this.fragment.slidingRightShape;
            } else {
                // Despite its name, the local variable now holds the left shape, which is hidden
                // below unless the strip is scrolled partway.
                slidingRightShape = this.fragment.slidingLeftShape;
                if (scrollX != 0) {
                    slidingRightShape.setVisibility(View.VISIBLE);
                    this.fragment.slidingRightShape.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // At the right end only the right shape changes, and at scrollX 0 only the left one
            // does, so the other shape keeps its previous visibility.
            slidingRightShape.setVisibility(View.INVISIBLE);
        }
    }
}
