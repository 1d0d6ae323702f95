/*
 * Reacts to a ViewPager page change by telling the fragment which page is now selected and then
 * asking it to refresh its tab state. Only onPageSelected is overridden; scroll and scroll-state
 * callbacks keep the empty defaults of SimpleOnPageChangeListener.
 */
package com.baidu.cpnewworks.fragment;

import androidx.viewpager.widget.ViewPager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MyWorksTabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpNewMyWorksTabFragment fragment;

    public MyWorksTabPageChangeListener(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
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

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, position) == null) {
            // The superclass runs first, then handlePageSelected with the new position, then
            // refreshTabState, so the refresh happens after the fragment has recorded the new
            // position.
            super.onPageSelected(position);
            CpNewMyWorksTabFragment.handlePageSelected(this.fragment, position);
            CpNewMyWorksTabFragment.refreshTabState(this.fragment);
        }
    }
}
