/*
 * Listens to the pager of WkMessageListActivity and hides that activity's hint view once the
 * second page is selected. The two scroll callbacks do nothing beyond offering the call to $ic.
 */
package com.baidu.wkcircle.message.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkMessageListActivity activity;

    /**
     * Keeps the activity so that page changes can reach its hint view through the static
     * getHintView accessor. The assignment is skipped when the $ic init hook takes over.
     */
    public PageChangeListener(WkMessageListActivity wkMessageListActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {wkMessageListActivity};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.activity = wkMessageListActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        Interceptable interceptable = $ic;
        // Only the $ic check runs here, and no scroll state is acted on.
        if (interceptable == null || interceptable.invokeI(1048576, this, state) == null) {
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048577, this, new Object[]{Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)}) == null) {
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048578, this, position) == null) {
            // Positions are zero-based, so 1 is the second page. The view is only hidden here and
            // nothing in this listener shows it again, so going back to page 0 leaves it gone.
            if (position == 1) {
                WkMessageListActivity.getHintView(this.activity).setVisibility(View.GONE);
            }
        }
    }
}
