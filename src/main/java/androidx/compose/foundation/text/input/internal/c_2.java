/*
 * Supplies an InputConnection on request by holding everything one text input session needs. It
 * passes all of it, with the incoming EditorInfo, to
 * AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3.a. As a
 * PlatformTextInputMethodRequest, this class defines createInputConnection as its only method. All
 * ten captured values are fixed at construction, so every connection built by one instance works
 * over the same field state, layout state, input method manager, callbacks and configuration.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.input.ImeOptions;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;
import functions.UnaryFunction;

public final class c_2 implements PlatformTextInputMethodRequest {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CursorAnchorInfoController $cursorAnchorInfoController;
    public final ComposeInputMethodManager $imm;
    public final ImeOptions $imeOptions;
    public final UnaryFunction $onImeAction;
    public final UnaryFunction $onSessionEdit;
    public final NullaryFunction $onSessionStart;
    public final ReceiveContentConfiguration $receiveContentConfiguration;
    public final TextLayoutState $textLayoutState;
    public final ViewConfiguration $viewConfiguration;
    public final TransformedTextFieldState $value;

    /**
     * Parameter order differs from field order: the first UnaryFunction becomes $onSessionEdit and
     * the last becomes $onImeAction. Swapping them at a call site compiles but swaps the edit and
     * IME-action callbacks. Likewise, the NullaryFunction becomes $onSessionStart.
     */
    public c_2(TransformedTextFieldState transformedTextFieldState, ImeOptions imeOptions, ReceiveContentConfiguration receiveContentConfiguration, ComposeInputMethodManager composeInputMethodManager, UnaryFunction unaryFunction, CursorAnchorInfoController cursorAnchorInfoController, TextLayoutState textLayoutState, NullaryFunction nullaryFunction, ViewConfiguration viewConfiguration, UnaryFunction unaryFunction2) {
        this.$value = transformedTextFieldState;
        this.$imeOptions = imeOptions;
        this.$receiveContentConfiguration = receiveContentConfiguration;
        this.$imm = composeInputMethodManager;
        this.$onSessionEdit = unaryFunction;
        this.$cursorAnchorInfoController = cursorAnchorInfoController;
        this.$textLayoutState = textLayoutState;
        this.$onSessionStart = nullaryFunction;
        this.$viewConfiguration = viewConfiguration;
        this.$onImeAction = unaryFunction2;
    }

    @Override
    public final InputConnection createInputConnection(EditorInfo editorInfo) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, editorInfo)) == null) ? AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3.a(this.$value, this.$imeOptions, this.$receiveContentConfiguration, this.$imm, this.$onSessionEdit, this.$cursorAnchorInfoController, this.$textLayoutState, this.$onSessionStart, this.$viewConfiguration, this.$onImeAction, editorInfo) : (InputConnection) invokeL.objValue;
    }
}
