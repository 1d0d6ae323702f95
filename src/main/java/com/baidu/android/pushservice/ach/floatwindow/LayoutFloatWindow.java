/*
 * Builds the concrete float window from an inflated layout. The constructor stores the context,
 * asks canShow for a boolean, and inflates the layout id that AchLayoutResolver.routeTag returns
 * for that boolean into rootView. bindData then passes the window data to the hook or to a
 * delegated call.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;

import com.baidu.android.pushservice.manageach.AchLayoutResolver;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 悬浮框。
 */
public class LayoutFloatWindow extends FloatWindowBase {
    // Titan hotfix hook: when set, it may take over the calls below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LayoutFloatWindow(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = context;
            // If the hook takes over the constructor, neither context nor rootView is assigned, so
            // later calls see them as null.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // The context is stored before canShow is called, so the field is already set when canShow
        // and its delegated call run.
        this.context = context;
        final boolean completeButton = canShow(context);
        // Inflating with a null parent returns the layout's root view unattached to any parent.
        rootView = LayoutInflater.from(context).inflate(AchLayoutResolver.routeTag(completeButton), null);
    }

    @Override
    public void bindData(PushFloatWindowData data) {
        Interceptable interceptable = $ic;
        // bindData runs the delegated call with this window and the data unless the hook handles
        // it.
        if (interceptable == null || interceptable.invokeL(1048576, this, data) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16090, this, data);
            return;
        }
    }

}
