/*
 * Closes over a LazyListItemProviderImpl and an item index, so that a two-argument function of
 * Composer and Integer can reach LazyListItemProviderImpl.a with all four values. The static
 * interceptor is checked before that call.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class m_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyListItemProviderImpl itemProvider;
    public final int itemIndex;

    public m_2(LazyListItemProviderImpl lazyListItemProviderImpl, int i) {
        this.itemProvider = lazyListItemProviderImpl;
        this.itemIndex = i;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, obj, obj2);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        // Arguments are cast, not checked: anything other than a Composer and an Integer throws
        // ClassCastException before the provider is reached.
        return LazyListItemProviderImpl.a(this.itemProvider, this.itemIndex, (Composer) obj, (Integer) obj2);
    }
}
