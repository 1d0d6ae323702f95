/*
 * Carries the inputs of a dialog call so a composable body can be replayed: a Function0, a
 * modifier, DialogProperties, two flags, a three-argument content function and two ints. invoke
 * takes a Composer and an Integer and passes them, after the eight captured values, to
 * BasicEdgeToEdgeDialog_androidKt.c.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicEdgeToEdgeDialogModifierLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function0 content;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final boolean enabled;
    /**
     * Like enabled, this is a fixed primitive snapshot taken when the instance is built.
     */
    public final boolean secure;
    /**
     * Typed Function3, so it takes one more argument than the Function2 content slots elsewhere.
     * Here it is only stored and forwarded.
     */
    public final Function3 dialogContent;
    public final int changed;
    public final int changedMask;

    public BasicEdgeToEdgeDialogModifierLambda(Function0 content, Modifier modifier, DialogProperties properties, boolean enabled, boolean secure, Function3 dialogContent, int changed, int changedMask) {
        this.content = content;
        this.modifier = modifier;
        this.properties = properties;
        this.enabled = enabled;
        this.secure = secure;
        this.dialogContent = dialogContent;
        // changed and changedMask are forwarded untouched, as the two arguments just ahead of the
        // Composer.
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, o, o1);
            if (result != null) {
                return result.objValue;
            }
        }
        // The order is content, modifier, properties, enabled, secure, dialogContent, then the two
        // ints. Swapping enabled and secure, or the two ints, would still compile, so keep this
        // order aligned with the helper by hand.
        return BasicEdgeToEdgeDialog_androidKt.c(this.content, this.modifier, this.properties, this.enabled, this.secure, this.dialogContent, this.changed, this.changedMask, (Composer) o, (Integer) o1);
    }
}
