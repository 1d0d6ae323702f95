/*
 * Packages a composer, a parent change list, a slot reader and a movable-content reference as a
 * no-argument function; running it hands all four to GapComposer.f. The constructor takes its
 * parameters in the same order the call uses, which differs from the field declaration order. Any
 * change to either the constructor or the call must keep those positions matched.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.composer.gapbuffer.SlotReader;
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class GapComposerRecomposeAction implements NullaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final GapComposer composer;
    public final MovableContentStateReference contentReference;
    public final ChangeList parentChangeList;
    public final SlotReader reader;

    public GapComposerRecomposeAction(GapComposer composer, ChangeList parentChangeList, SlotReader reader, MovableContentStateReference contentReference) {
        this.composer = composer;
        this.parentChangeList = parentChangeList;
        this.reader = reader;
        this.contentReference = contentReference;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        // When the interceptor supplies a result, GapComposer.f is not called, so the reader and
        // change list are left untouched on that call. Otherwise its return value is passed back
        // unchanged.
        return invokeV != null ? invokeV.objValue : GapComposer.f(this.composer, this.parentChangeList, this.reader, this.contentReference);
    }
}
