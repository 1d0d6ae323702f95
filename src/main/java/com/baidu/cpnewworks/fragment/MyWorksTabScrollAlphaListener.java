/*
 * Fades header elements as the nested scroll view scrolls vertically. The fade view's alpha falls
 * by one unit for every 100 dp of scroll. The header alpha falls across the fragment's threshold
 * distance and is clamped to stay within 0 to 1.
 */
package com.baidu.cpnewworks.fragment;

import androidx.core.widget.NestedScrollView;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MyWorksTabScrollAlphaListener implements NestedScrollView.OnScrollChangeListener {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpNewMyWorksTabFragment fragment;

    public MyWorksTabScrollAlphaListener(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {cpNewMyWorksTabFragment};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fragment = cpNewMyWorksTabFragment;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{nestedScrollView, Integer.valueOf(scrollX), Integer.valueOf(scrollY), Integer.valueOf(oldScrollX), Integer.valueOf(oldScrollY)}) == null) {
            // Only the vertical offset matters; scrollX and the old offsets are ignored.
            float scrollOffset = scrollY * 1.0f;
            // Progress toward the fragment's threshold; with a 50 dp threshold at density 2 (100
            // px), scrollY 40 gives 0.4.
            float headerProgress = scrollOffset / DeviceUtils2.dpToPxGlobal(CpNewMyWorksTabFragment.getScrollThresholdDp(this.fragment));
            // Unlike the header value this is not clamped; at density 2, scrollY 300 gives 1.5, so
            // 1 - 1.5 = -0.5 is what reaches setAlpha.
            float fadeRatio = scrollOffset / DeviceUtils2.dpToPxGlobal(100.0f);
            // Clamped to 0..1, so the header alpha 1 - max stays in 0..1; continuing the example,
            // 0.4 gives header alpha 0.6, and any scroll past the threshold gives 0.
            float max = Math.max(0.0f, Math.min(1.0f, headerProgress));
            if (CpNewMyWorksTabFragment.getFadeView(this.fragment) != null) {
                CpNewMyWorksTabFragment.getFadeView(this.fragment).setAlpha(1.0f - fadeRatio);
            }
            CpNewMyWorksTabFragment.setHeaderAlpha(this.fragment, 1.0f - max);
        }
    }
}
