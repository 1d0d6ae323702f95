/*
 * Bundles a SavedStateHandle, a Compose Saver and a zero-argument function into one immutable
 * object. The constructor only assigns the three final fields, so each value, null included, is
 * kept exactly as passed.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import delegates.PropertyMarker;

public final class SavedStateHandleSaverHolder implements PropertyMarker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SavedStateHandle savedStateHandle;
    public final Saver saver;
    /**
     * This function is stored here but never called in this class.
     */
    public final NullaryFunction ownerProvider;

    public SavedStateHandleSaverHolder(SavedStateHandle savedStateHandle, Saver saver, NullaryFunction ownerProvider) {
        this.savedStateHandle = savedStateHandle;
        this.saver = saver;
        this.ownerProvider = ownerProvider;
    }
}
