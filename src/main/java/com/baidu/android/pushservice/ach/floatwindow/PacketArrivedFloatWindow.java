/*
 * Floating banner window for a packet-arrived notification that inflates its own layout into the
 * inherited rootView. Each override first asks the Titan interceptor and returns the interceptor's
 * answer when one is given. Otherwise the A15740ea32593d70ade99228e59f86e4ae6014993 helper
 * supplies the layout params, the displayability check or the show behaviour.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.pushservice.R;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PacketArrivedFloatWindow extends FloatWindowBase {
    // Titan hot-fix interceptor, may replace any method body at runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * None of these view fields is assigned in the constructor, so they read null until other code
     * sets them.
     */
    public ImageView closeView;
    public ImageView iconView;
    public ImageView largeIconView;
    public TextView appNameView;
    public TextView timeView;
    public TextView titleView;
    public TextView contentView;
    public TextView actionView;

    public PacketArrivedFloatWindow(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When flag bit 1 is set, the interceptor supplies the constructor body and the layout
            // is not inflated here.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(
                R.layout.bd_push_notification_banner_packet_arrived, null);
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // A non-null result is taken as the answer, and its objValue is cast to LayoutParams.
            // A null result falls through to the default.
            if (result != null) {
                return (WindowManager.LayoutParams) result.objValue;
            }
        }
        // body is provided by the protection SDK
        return (WindowManager.LayoutParams) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16092, this, null);
    }

    @Override
    public boolean isDisplayable(PushFloatWindowData data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, data);
            // For this boolean method the interceptor's answer is read from booleanValue rather
            // than objValue.
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Reached when there is no interceptor or when it returned null for this call.
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16091, this, data);
    }

    @Override
    public void show(PushFloatWindowData data) {
        Interceptable interceptable = $ic;
        // Unlike the two value-returning methods, show only tests the InterceptResult for null,
        // since it has no return value to read.
        if (interceptable == null || interceptable.invokeL(1048578, this, data) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16086, this, data);
        }
    }
}
