/*
 * Supplies a Bundle to a SavedStateRegistry when state is saved. The Bundle is built from a Saver
 * and a value that are both fixed at construction.
 */
package androidx.lifecycle.viewmodel.compose;

import android.os.Bundle;

import androidx.compose.runtime.saveable.Saver;
import androidx.savedstate.SavedStateRegistry;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SavedStateValueProvider implements SavedStateRegistry.SavedStateProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Saver saver;
    public final Object value;

    public SavedStateValueProvider(Saver saver, Object value) {
        this.saver = saver;
        this.value = value;
    }

    @Override
    public final Bundle saveState() {
        // An installed interceptor may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // The interceptor's object is cast to Bundle, so an objValue of any other type
                // throws ClassCastException.
                return (Bundle) result.objValue;
            }
        }
        // On the default path, the saver and value are passed unchanged to
        // SavedStateHandleSaverKt.a, whose result is returned as the Bundle.
        return SavedStateHandleSaverKt.a(this.saver, this.value);
    }
}
