/*
 * Opens search when the user touches the search box on the find page. On the first touch event of
 * a gesture on h5_search_edit_text, it starts the search service with an empty query, logs two
 * click statistics, notifies the app service and consumes the event. Any other view or action is
 * returned as unhandled.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import services.ServiceLocator;

import statistics.StatisticsHelper;


public class FindDocH5Fragment$SearchTouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Supplies the context used to start search.
     */
    public FindDocH5Fragment fragment;

    public FindDocH5Fragment$SearchTouchListener(FindDocH5Fragment findDocH5Fragment) {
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
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        // A non-null result from $ic replaces the whole handler, and its booleanValue is returned.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, view, motionEvent);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{view, motionEvent},
                "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$1", "onTouch", "Z",
                "Landroid/view/View;Landroid/view/MotionEvent;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // Only the first event of a gesture opens search, so one tap fires once and not again on
        // move or up. Other views and actions return false and keep their normal handling.
        if (view.getId() != R.id.h5_search_edit_text || motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Starts with an empty query string; the third argument is passed as "1" unchanged.
        ServiceLocator.getInstance().getSearchService().startSearch(this.fragment.getContext(), "", "1");
        StatisticsHelper.logEvent("search_click", R.string.stat_search_click);
        BdStatisticsService.getInstance().reportEvent("search_click", "act_id", 5163, "type", 0);
        ServiceLocator.getInstance().getAppService().onSearchClick();
        // Returning true consumes the down event, so the view's own onTouchEvent does not receive
        // it.
        return true;
    }
}
