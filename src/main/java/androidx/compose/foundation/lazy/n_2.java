/*
 * Acts as a two-argument function of Composer and Integer that carries four captured values: the
 * item provider, item index, key and slot index. It forwards them in that order, followed by the
 * two call arguments, to LazyListItemProviderImpl.b. When the static interceptor is set and yields
 * a non-null result, that result is returned instead.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class n_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyListItemProviderImpl itemProvider;
    public final int itemIndex;
    public final Object key;
    public final int slotIndex;

    public n_2(LazyListItemProviderImpl lazyListItemProviderImpl, int i, Object obj, int i2) {
        this.itemProvider = lazyListItemProviderImpl;
        this.itemIndex = i;
        // The key is stored as a plain Object; the constructor accepts null, and the value is
        // passed through unchanged.
        this.key = obj;
        this.slotIndex = i2;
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
        return LazyListItemProviderImpl.b(this.itemProvider, this.itemIndex, this.key, this.slotIndex, (Composer) obj, (Integer) obj2);
    }
}
