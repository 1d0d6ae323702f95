/*
 * Handles clicks for a LayoutFloatWindow. The constructor stores the window it acts for. On a
 * click, the Titan hook gets the first chance to answer, and otherwise this listener and the
 * clicked view are handed to a static method of A15740ea32593d70ade99228e59f86e4ae6014993.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.view.View;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LayoutFloatWindow$1 implements View.OnClickListener {
    // Titan hotfix hook: when set, it may take over the calls below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LayoutFloatWindow floatWindow;

    public LayoutFloatWindow$1(LayoutFloatWindow floatWindow) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = floatWindow;
            // When bit 1 of the flag is set, the hook builds the object itself and floatWindow
            // stays null.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.floatWindow = floatWindow;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // The delegated call receives this listener, so it can reach the public floatWindow field;
        // it runs only when the hook is absent or returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16095, this, v);
            return;
        }
    }

}
