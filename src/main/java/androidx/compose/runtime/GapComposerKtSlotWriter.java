/*
 * Binds a RememberManager and a SlotWriter into a two-argument function. Each invoke hands both,
 * plus its own arguments, to GapComposerKt.handleSlotValue and returns what that returns. The
 * static interceptor is checked before delegation and can replace the result.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class GapComposerKtSlotWriter implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final RememberManager rememberManager;

    public final SlotWriter slotWriter;

    public GapComposerKtSlotWriter(RememberManager rememberManager, SlotWriter slotWriter) {
        this.rememberManager = rememberManager;
        this.slotWriter = slotWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj, obj2);
            if (result != null) {
                return result.objValue;
            }
        }
        // The first argument is cast to Integer, so a non-Integer throws ClassCastException, while
        // the second is passed through uncast.
        return GapComposerKt.handleSlotValue(this.rememberManager, this.slotWriter, (Integer) obj, obj2);
    }
}
