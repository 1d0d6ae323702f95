/*
 * Adapts an activity-result callback so that each delivered result is forwarded, together with the
 * held Compose State, to a helper function, unless a static interceptor handles it first.
 */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ActivityResultStateCallback implements ActivityResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final State state;

    public ActivityResultStateCallback(State state) {
        this.state = state;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object it) {
        Interceptable interceptable = $ic;
        // The default forwarding runs when $ic is null or its invokeL returns null; a non-null
        // return skips it.
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            ActivityResultRegistryKt$rememberLauncherForActivityResult$1$1.a(this.state, it);
        }
    }
}
