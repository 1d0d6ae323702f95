/*
 * Captures a recomposer and eight collections so they can be handed, together with a Long
 * argument, to Recomposer$runRecomposeAndApplyChanges$2.a as a one-argument function. The
 * constructor stores references only, so the sets and lists stay shared with the code that built
 * this object. Whatever the static call does to them is visible there as well. The constructor's
 * parameter order matches the call's argument order, not the order in which the fields are
 * declared.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;
import java.util.Set;

import composablefunctions.UnaryFunction;

public final class RecomposerFrameApplier implements UnaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final List observedStates;
    public final MutableScatterSet lateScopes;
    public final Set completedScopes;
    public final List removedValues;
    public final Recomposer recomposer;
    public final MutableScatterSet movableScopes;
    public final MutableScatterSet invalidScopes;
    public final MutableScatterSet pendingScopes;
    public final List changedValues;

    public RecomposerFrameApplier(Recomposer recomposer, MutableScatterSet invalidScopes, MutableScatterSet pendingScopes, List changedValues, List removedValues, MutableScatterSet lateScopes, List observedStates, MutableScatterSet movableScopes, Set completedScopes) {
        this.recomposer = recomposer;
        this.invalidScopes = invalidScopes;
        this.pendingScopes = pendingScopes;
        this.changedValues = changedValues;
        this.removedValues = removedValues;
        this.lateScopes = lateScopes;
        this.observedStates = observedStates;
        this.movableScopes = movableScopes;
        this.completedScopes = completedScopes;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, p1) : null;
        // p1 must be a Long or null, or the cast throws before any collection is passed on. When
        // the interceptor supplies a result, none of the collections reach the static call.
        return invokeL != null ? invokeL.objValue : Recomposer$runRecomposeAndApplyChanges$2.a(this.recomposer, this.invalidScopes, this.pendingScopes, this.changedValues, this.removedValues, this.lateScopes, this.observedStates, this.movableScopes, this.completedScopes, (Long) p1);
    }
}
