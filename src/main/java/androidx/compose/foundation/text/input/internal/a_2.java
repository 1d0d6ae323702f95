/*
 * Turns a LegacyTextInputMethodRequest into a call of
 * AndroidLegacyPlatformTextInputServiceAdapter.a, using five values captured at construction: a
 * TextFieldValue, the adapter, the ImeOptions and two callback functions. The request is always
 * passed last, after the captured values.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class a_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AndroidLegacyPlatformTextInputServiceAdapter $adapter;
    public final ImeOptions $imeOptions;
    public final UnaryFunction $onImeAction;
    public final UnaryFunction $onEditCommand;
    public final TextFieldValue $value;

    /**
     * unaryFunction becomes $onImeAction and unaryFunction2 becomes $onEditCommand. Both have the
     * type UnaryFunction, so swapping them at a call site compiles and silently swaps the two
     * callbacks.
     */
    public a_2(TextFieldValue textFieldValue, AndroidLegacyPlatformTextInputServiceAdapter androidLegacyPlatformTextInputServiceAdapter, ImeOptions imeOptions, UnaryFunction unaryFunction, UnaryFunction unaryFunction2) {
        this.$value = textFieldValue;
        this.$adapter = androidLegacyPlatformTextInputServiceAdapter;
        this.$imeOptions = imeOptions;
        this.$onImeAction = unaryFunction;
        this.$onEditCommand = unaryFunction2;
    }

    @Override
    public final Object invoke(Object legacyTextInputMethodRequest) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, legacyTextInputMethodRequest)) == null) ? AndroidLegacyPlatformTextInputServiceAdapter.a(this.$value, this.$adapter, this.$imeOptions, this.$onImeAction, this.$onEditCommand, (LegacyTextInputMethodRequest) legacyTextInputMethodRequest) : invokeL.objValue;
    }
}
