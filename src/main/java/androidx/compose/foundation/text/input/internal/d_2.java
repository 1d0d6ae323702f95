/*
 * Adapts a ComposeInputMethodManager into a NotifyImeListener. Each onChange passes the manager,
 * both TextFieldCharSequence values and the boolean, in that order, to
 * AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$1.a.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class d_2 implements TextFieldState.NotifyImeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ComposeInputMethodManager $imm;

    public d_2(ComposeInputMethodManager composeInputMethodManager) {
        this.$imm = composeInputMethodManager;
    }

    @Override
    public final void onChange(TextFieldCharSequence textFieldCharSequence, TextFieldCharSequence textFieldCharSequence2, boolean z) {
        Interceptable interceptable = $ic;
        // An installed hotfix may handle the call in place of this method.
        if (interceptable == null || interceptable.invokeLLZ(1048576, this, textFieldCharSequence, textFieldCharSequence2, z) == null) {
            AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$1.a(this.$imm, textFieldCharSequence, textFieldCharSequence2, z);
        }
    }
}
