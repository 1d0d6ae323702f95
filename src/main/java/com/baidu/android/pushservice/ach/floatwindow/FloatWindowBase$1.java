/*
 * Defines a view outline provider that keeps a FloatWindowBase and an int passed to its
 * constructor. When the framework asks for the outline of a view, the Titan hook gets the first
 * chance to answer. Otherwise this instance, the view and the outline are handed to a static
 * method of A15740ea32593d70ade99228e59f86e4ae6014993.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FloatWindowBase$1 extends ViewOutlineProvider {
    // Titan hotfix hook: when set, it may take over the calls below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both fields are public and set only by the normal constructor path; getOutline's delegated
     * call receives this instance, so it can read them.
     */
    public FloatWindowBase base;
    public int radius;

    public FloatWindowBase$1(FloatWindowBase base, int radius) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = base;
            args[1] = radius;
            // If the hook sets bit 1 of the returned flag, it runs the constructor body itself and
            // returns early, so base and radius stay at their defaults.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.base = base;
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Interceptable interceptable = $ic;
        // A non-null InterceptResult means the hook has handled the outline, so the delegated call
        // is skipped; a missing hook or a null result sends the work to the delegated call.
        if (interceptable == null || interceptable.invokeLL(1048576, this, view, outline) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16101, this, view, outline);
            return;
        }
    }
}
