/*
 * Bundles two no-argument actions into a one-argument callback that receives a
 * TextContextMenuSession. Each invoke casts its argument to that type and passes both actions,
 * then the session, to SelectionManager_androidKt.k, returning its result.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.UnaryFunction;

public final class y1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The actions keep constructor order: the first argument becomes a and is passed first to k.
     * Swapping the constructor arguments therefore swaps their positions in that call.
     */
    public final NullaryFunction a;
    public final NullaryFunction b;

    public y1_2(NullaryFunction firstAction, NullaryFunction secondAction) {
        this.a = firstAction;
        this.b = secondAction;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed patch may supply the result instead of the default call.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? SelectionManager_androidKt.k(this.a, this.b, (TextContextMenuSession) obj) : invokeL.objValue;
    }
}
