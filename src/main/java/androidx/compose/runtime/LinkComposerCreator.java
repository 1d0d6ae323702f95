/*
 * Snapshots five values at construction: a LinkComposer, a ChangeList, a SlotTableReader, a long
 * version and a MovableContentStateReference. When invoked, it replays them as arguments to
 * LinkComposer.runCreator and returns its result. The static interceptor is queried first and can
 * supply the result in place of that call.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.composer.linkbuffer.SlotTableReader;
import androidx.compose.runtime.composer.linkbuffer.changelist.ChangeList;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class LinkComposerCreator implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final LinkComposer composer;

    public final ChangeList changeList;

    public final SlotTableReader reader;

    /**
     * Stored as a primitive long, so the value seen by runCreator is the one given at
     * construction; later changes to the source of that number do not reach it.
     */
    public final long version;

    public final MovableContentStateReference reference;

    public LinkComposerCreator(LinkComposer composer, ChangeList changeList, SlotTableReader reader, long version, MovableContentStateReference reference) {
        this.composer = composer;
        this.changeList = changeList;
        this.reader = reader;
        this.version = version;
        this.reference = reference;
    }

    @Override
    public final Object invoke() {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return LinkComposer.runCreator(this.composer, this.changeList, this.reader, this.version, this.reference);
    }
}
