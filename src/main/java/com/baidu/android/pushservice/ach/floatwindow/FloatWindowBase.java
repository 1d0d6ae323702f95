/*
 * Forms the shared base of the push float windows. It holds the context, layout params, root view
 * and controller, and answers the FloatWindow calls: applying data, checking whether data is
 * displayable, giving the view and layout params, and setting the listener. Every method reads the
 * Titan hook $ic once into a local and returns the hook's answer when it gives a non-null
 * InterceptResult. Otherwise the work goes, with this and the arguments, to a static method of
 * A15740ea32593d70ade99228e59f86e4ae6014993 under that method's own constant key. Subclasses such
 * as LayoutFloatWindow assign context and rootView in their own constructors.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Locale;

/**
 * 悬浮窗基类
 */
public abstract class FloatWindowBase implements FloatWindow {
    // Titan hotfix hook: when set, it may take over the calls below.
    public static Interceptable $ic;
    /**
     * Per-instance holder for the Titan runtime; being transient, it is left out of Java
     * serialization.
     */
    public transient FieldHolder $fh;

    public FloatWindowBase() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Bit 1 of the returned flag means the hook runs the constructor body itself, so the
            // normal path is skipped.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public int applyData(Context context, PushFloatWindowData data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult means the hook declined, so control falls through to the
            // delegated call; a non-null one supplies the int result directly.
            InterceptResult result = interceptable.invokeLL(1048576, this, context, data);
            if (result != null) {
                return result.intValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16099, this, context, data);
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                // The hook's object result is cast without a check, so it must be a LayoutParams
                // or null, otherwise a ClassCastException is thrown here.
                return (WindowManager.LayoutParams) result.objValue;
            }
        }
        return (WindowManager.LayoutParams) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16121, this, null);
    }

    /**
     * Private helper that takes a resource name, an int type and a resource package and returns an
     * int, from the hook or from the delegated call.
     */
    private int resolveResId(String resName, int type, String resPack) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLIL(65537, this, resName, type, resPack);
            if (result != null) {
                return result.intValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16097, this, resName, type, resPack);
    }

    /**
     * LayoutFloatWindow's constructor calls this, and the boolean result chooses the layout passed
     * to AchLayoutResolver.routeTag, so in that subclass it runs before rootView is assigned.
     */
    public boolean canShow(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048583, this, context);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16124, this, context);
    }

    /**
     * Returns a Locale for the given context; only a null InterceptResult falls through to the
     * delegated call.
     */
    private Locale getLocale(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, this, context);
            if (result != null) {
                return (Locale) result.objValue;
            }
        }
        return (Locale) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16100, this, context);
    }

    /**
     * An InterceptResult whose objValue is null is returned as a null title; only a null
     * InterceptResult reaches the delegated call.
     */
    public String getTitleText(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return (String) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16125, this, context);
    }

    /**
     * The view and cornerRadius go unchanged to the hook or to the delegated call; for void
     * methods a non-null InterceptResult only signals that the call was handled.
     */
    public void setRoundCorners(View v, final int cornerRadius) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048579, this, v, cornerRadius) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16128, this, v, cornerRadius);
            return;
        }
    }

    /**
     * Shared window state: LayoutFloatWindow's constructor assigns context and rootView, and if
     * the hook takes over that constructor both stay null.
     */
    public Context context;
    public WindowManager.LayoutParams layoutParams;
    public View rootView;

    public FloatWindowController listener;

    /**
     * Get contentview
     */
    @Override
    public View getView() {
        // Gives the window's content view; a non-null InterceptResult supplies it, otherwise the
        // delegated call does.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (View) result.objValue;
            }
        }
        return (View) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16126, this, null);
    }

    /**
     * isDisplayable and shouldShow both take the same data type and return a boolean, but each
     * uses its own hook key and delegated call, so changing one does not change the other.
     */
    @Override
    public boolean isDisplayable(PushFloatWindowData data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048584, this, data);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16123, this, data);
    }

    /**
     * The delegated call runs only when the hook is absent or returns null for the given
     * controller.
     */
    @Override
    public void setListener(FloatWindowController listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, listener) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16127, this, listener);
            return;
        }
    }

    public boolean shouldShow(PushFloatWindowData data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048581, this, data);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16122, this, data);
    }

}
