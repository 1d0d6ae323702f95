/*
 * Click handler tied to a PacketArrivedFloatWindow. It keeps the window in owner and sends each
 * click through the Titan interceptor. It falls back to the
 * A15740ea32593d70ade99228e59f86e4ae6014993 helper when the interceptor is absent or returns null.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.view.View;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PacketArrivedClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PacketArrivedFloatWindow owner;

    public PacketArrivedClickListener(PacketArrivedFloatWindow window) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = window;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Flag bit 1 means the interceptor built the object, so owner is not set by this
            // constructor.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        owner = window;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // With no interceptor, invokeL is never called because the check short-circuits. Otherwise
        // a non-null result from invokeL replaces the default click handling.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16089, this, v);
        }
    }
}
