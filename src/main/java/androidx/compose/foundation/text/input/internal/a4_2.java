/*
 * Wraps a real NotifyImeListener and a TransformedTextFieldState into another NotifyImeListener.
 * Each onChange passes both captured objects, then the two TextFieldCharSequence values and the
 * boolean, unchanged and in that order, to the static TransformedTextFieldState.c.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class a4_2 implements TextFieldState.NotifyImeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TextFieldState.NotifyImeListener $realListener;
    public final TransformedTextFieldState $transformedState;

    public a4_2(TextFieldState.NotifyImeListener notifyImeListener, TransformedTextFieldState transformedTextFieldState) {
        this.$realListener = notifyImeListener;
        this.$transformedState = transformedTextFieldState;
    }

    @Override
    public final void onChange(TextFieldCharSequence textFieldCharSequence, TextFieldCharSequence textFieldCharSequence2, boolean z) {
        Interceptable interceptable = $ic;
        // An installed hotfix may handle the call in place of this method.
        if (interceptable == null || interceptable.invokeLLZ(1048576, this, textFieldCharSequence, textFieldCharSequence2, z) == null) {
            TransformedTextFieldState.c(this.$realListener, this.$transformedState, textFieldCharSequence, textFieldCharSequence2, z);
        }
    }
}
