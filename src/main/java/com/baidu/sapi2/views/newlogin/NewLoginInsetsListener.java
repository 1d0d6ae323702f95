/*
 * Window-insets listener that stores a top padding value and an anchor view when it is built. It
 * passes them, with the view and insets Android supplies, to NewLoginUtil.applyWindowInsets and
 * returns whatever insets that helper produces.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;
import android.view.WindowInsets;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewLoginInsetsListener implements View.OnApplyWindowInsetsListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final View anchorView;
    public final int paddingTop;

    public NewLoginInsetsListener(int paddingTop, View anchorView) {
        this.paddingTop = paddingTop;
        this.anchorView = anchorView;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult from the $ic hook means its objValue is cast and returned
        // instead, and the helper is not called.
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, view, windowInsets)) == null) {
            return NewLoginUtil.applyWindowInsets(this.paddingTop, this.anchorView, view, windowInsets);
        }
        return (WindowInsets) invokeLL.objValue;
    }
}
