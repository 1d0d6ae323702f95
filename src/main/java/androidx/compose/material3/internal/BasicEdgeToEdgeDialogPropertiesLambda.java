/*
 * Bundles a DialogWrapper, a content function, DialogProperties, a LayoutDirection and two flags
 * into a no-argument function. Each invoke hands all six to BasicEdgeToEdgeDialog_androidKt.d and
 * returns the result. Nothing is read from outside at call time, so the values passed are those
 * stored at construction, and changing any of them needs a new instance.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.DialogProperties;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class BasicEdgeToEdgeDialogPropertiesLambda implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DialogWrapper dialogWrapper;
    public final Function0 content;
    public final DialogProperties properties;
    /**
     * A snapshot of the direction at construction. A later direction change is not seen by an
     * existing instance.
     */
    public final LayoutDirection layoutDirection;
    public final boolean enabled;
    public final boolean secure;

    public BasicEdgeToEdgeDialogPropertiesLambda(DialogWrapper dialogWrapper, Function0 content, DialogProperties properties, LayoutDirection layoutDirection, boolean enabled, boolean secure) {
        this.dialogWrapper = dialogWrapper;
        this.content = content;
        this.properties = properties;
        this.layoutDirection = layoutDirection;
        this.enabled = enabled;
        this.secure = secure;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // enabled and secure are adjacent booleans, so swapping them would compile. Keep this
        // order in step with the helper's parameters.
        return BasicEdgeToEdgeDialog_androidKt.d(this.dialogWrapper, this.content, this.properties, this.layoutDirection, this.enabled, this.secure);
    }
}
