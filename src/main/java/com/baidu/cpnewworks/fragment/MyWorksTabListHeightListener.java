/*
 * Sizes the fragment's pager view from the measured height of its content view on each global
 * layout pass. The pager gets the content height minus 117 dp. The listener never removes itself,
 * so the height is recomputed and reapplied on every layout pass while it stays registered.
 */
package com.baidu.cpnewworks.fragment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MyWorksTabListHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpNewMyWorksTabFragment fragment;

    public MyWorksTabListHeightListener(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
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

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (CpNewMyWorksTabFragment.getContentView(this.fragment) != null) {
                int height = CpNewMyWorksTabFragment.getContentView(this.fragment).getHeight();
                // A height of 0 means the content view has not been measured yet, so nothing
                // changes. The scroll view must also be non-null, although only the pager is
                // resized.
                if (height != 0 && CpNewMyWorksTabFragment.getScrollView(this.fragment) != null) {
                    // Example: a 2000 px content view on a density-3 device, where 117 dp is 351
                    // px, gives a pager height of 1649 px.
                    int pagerHeight = height - DeviceUtils2.dpToPxGlobal(117.0f);
                    if (CpNewMyWorksTabFragment.getPagerView(this.fragment) != null) {
                        ViewGroup.LayoutParams layoutParams = CpNewMyWorksTabFragment.getPagerView(this.fragment).getLayoutParams();
                        layoutParams.height = pagerHeight;
                        // The params object is set again so the view requests a new layout with
                        // the changed height.
                        CpNewMyWorksTabFragment.getPagerView(this.fragment).setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }
}
