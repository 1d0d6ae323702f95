/*
 * Reports a statistic when a tab title in the pager tab strip is clicked once, sending the clicked
 * tab's page title as the type value. It only reads the fragment's item fragments and does not
 * change the selected page.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FindDocH5Fragment$TitleItemClickListener implements PagerSlidingTabStrip.OnPagerTitleItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Its itemFragments list supplies the title for the clicked position.
     */
    public FindDocH5Fragment fragment;

    public FindDocH5Fragment$TitleItemClickListener(FindDocH5Fragment findDocH5Fragment) {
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
    public void onSingleClickItem(int position) {
        Interceptable interceptable = $ic;
        // A non-null invokeI result from $ic, or true from MagiRain.interceptMethod, skips the
        // report.
        if (interceptable == null || interceptable.invokeI(1048576, this, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{position},
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$22", "onSingleClickItem", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // position must index an existing item fragment; an index outside itemFragments makes
            // get throw before anything is reported.
            BdStatisticsService.getInstance().reportEvent("find_show_label_view_click", "act_id", 5834, "type", this.fragment.itemFragments.get(position).getPageTitle());
        }
    }
}
