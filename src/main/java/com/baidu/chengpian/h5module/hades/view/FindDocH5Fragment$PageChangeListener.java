/*
 * Keeps FindDocH5Fragment in step with its ViewPager. When a page is selected, it records the new
 * position in the fragment, calls getCurrentFragment, and points the nested scroll layout's helper
 * at the item fragment for that page. The two scroll callbacks do nothing beyond the interception
 * checks.
 */
package com.baidu.chengpian.h5module.hades.view;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import tab.TabChangeHost;

public class FindDocH5Fragment$PageChangeListener implements ViewPager.OnPageChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Shared fragment whose currentPosition, itemFragments and nestedScrollLayout are read and
     * written here.
     */
    public FindDocH5Fragment fragment;

    public FindDocH5Fragment$PageChangeListener(FindDocH5Fragment findDocH5Fragment) {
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
    public void onPageScrollStateChanged(int state) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, state) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{state},
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$21", "onPageScrollStateChanged", "V",
                    "I")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048577, this, new Object[]{position, positionOffset, positionOffsetPixels}) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{position, positionOffset, positionOffsetPixels},
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$21", "onPageScrolled", "V", "IFI")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048578, this, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{position},
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$21", "onPageSelected", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Logs the old position, since currentPosition has not been updated yet.
            Logger.d("--onPage--", "onPageSelected -- position:" + position + "mCardPosition" + this.fragment.currentPosition);
            // Stored before getCurrentFragment is called, so if that method reads currentPosition
            // it sees the new page.
            this.fragment.currentPosition = position;
            this.fragment.getCurrentFragment();
            // The entry at position must exist in itemFragments and implement
            // TabChangeHost.OnTabSelectedListener; otherwise the lookup or the cast throws.
            this.fragment.nestedScrollLayout.getHelper().setCurrentListener((TabChangeHost.OnTabSelectedListener) this.fragment.itemFragments.get(position));
        }
    }
}
