/*
 * Captures two booleans, two function slots and two ints at construction. Each time it is invoked
 * with a composer and a flags object, it forwards all eight values to
 * CommonSimpleDialog.showCommonSimpleDialog. The values go out in constructor order, so if a
 * caller swaps two same-typed arguments, such as dismissible and collapsible, the code still
 * compiles but the delegate receives them swapped. The static $ic interceptor is checked before
 * the delegate.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;
import composablefunctions.TernaryFunction;

public final class SettingsWidgetStyledBody implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean dismissible;
    public final NullaryFunction contentSlot;
    public final boolean collapsible;
    public final TernaryFunction actionSlot;
    public final int widthDp;
    public final int heightDp;

    public SettingsWidgetStyledBody(boolean dismissible, NullaryFunction contentSlot, boolean collapsible, TernaryFunction actionSlot, int widthDp, int heightDp) {
        this.dismissible = dismissible;
        this.contentSlot = contentSlot;
        this.collapsible = collapsible;
        this.actionSlot = actionSlot;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // A Titan hotfix hook may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
            if (result != null) {
                return result.objValue;
            }
        }
        // The Composer and Integer casts run before the delegate, so a wrong argument type fails
        // here with ClassCastException.
        return CommonSimpleDialog.showCommonSimpleDialog(this.dismissible, this.contentSlot, this.collapsible, this.actionSlot, this.widthDp, this.heightDp, (Composer) composer, (Integer) changedFlags);
    }
}
