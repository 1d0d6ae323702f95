/*
 * Wraps one arbitrary value in an immutable holder. The constructor stores it as given, null
 * included, and does nothing else.
 */
package androidx.lifecycle.viewmodel.compose;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import delegates.PropertyBase;

public final class SavedStateValueHolder implements PropertyBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Object value;

    public SavedStateValueHolder(Object value) {
        this.value = value;
    }
}
