/*
 * Captures a derived state, an IntRef, an object-to-int map and a count so that a later
 * one-argument call can pass them, with that call's argument, to DerivedSnapshotState.a. The
 * constructor stores references rather than copies. The IntRef and the mutable map are therefore
 * shared with whoever built this object, and changes made through either side are visible to the
 * other.
 */
package androidx.compose.runtime;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.runtime.internal.IntRef;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class DerivedStateRecalculator implements UnaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int changedCount;
    public final DerivedSnapshotState derivedState;
    public final MutableObjectIntMap dependencies;
    public final IntRef scopeRef;

    public DerivedStateRecalculator(DerivedSnapshotState derivedState, IntRef scopeRef, MutableObjectIntMap dependencies, int changedCount) {
        this.derivedState = derivedState;
        this.scopeRef = scopeRef;
        this.dependencies = dependencies;
        this.changedCount = changedCount;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, p1) : null;
        // p1 is passed uncast, so any object, including null, reaches the static call.
        // changedCount is the int fixed at construction and is the same on every call.
        return invokeL != null ? invokeL.objValue : DerivedSnapshotState.a(this.derivedState, this.scopeRef, this.dependencies, this.changedCount, p1);
    }
}
