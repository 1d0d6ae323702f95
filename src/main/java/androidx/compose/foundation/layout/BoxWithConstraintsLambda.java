/*
 * Captures the arguments of a BoxWithConstraints call so the call can be replayed later as a
 * two-argument function of composer and changed value. invoke passes the six captured values, then
 * the composer and the changed value, to BoxWithConstraintsKt.b. A set static interceptor may
 * return its own result instead.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BoxWithConstraintsLambda implements composablefunctions.BinaryFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final Modifier modifier;
	public final Alignment alignment;
	public final boolean propagateMinConstraints;
	public final composablefunctions.TernaryFunction content;
	/**
	 * Both flag ints are handed on unchanged and in declaration order, ahead of the composer.
	 */
	public final int changedFlags;
	public final int changedFlags2;

	public BoxWithConstraintsLambda(Modifier modifier, Alignment alignment, boolean propagateMinConstraints, composablefunctions.TernaryFunction content, int changedFlags, int changedFlags2) {
		this.modifier = modifier;
		this.alignment = alignment;
		this.propagateMinConstraints = propagateMinConstraints;
		this.content = content;
		this.changedFlags = changedFlags;
		this.changedFlags2 = changedFlags2;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLL(1048576, this, composerObj, changedObj);
			if (result != null) {
				return result.objValue;
			}
		}
		Composer composer = (Composer) composerObj;
		// changedObj must be an Integer or null; any other type makes the cast throw
		// ClassCastException.
		return BoxWithConstraintsKt.b(this.modifier, this.alignment, this.propagateMinConstraints, this.content, this.changedFlags, this.changedFlags2, composer, (Integer) changedObj);
	}
}
